/*
 * Each request's form body is parsed, its headers are recorded, and its path, form and X-Token
 * header go to the synchronized answer method, which always replies with HTTP 200. Sendcode prints
 * a four-digit code, login matches it and issues a UUID token, and getmoneyconfig returns the
 * terms. Applymoney requires a known token, a listed type_id and a multiple of 100 up to 2000, and
 * accepts only one bill per user.
 */
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the loan server and its SMS gateway: answers the app's form POSTs with {"code","msg","data"}.
 * Run alone: java stubs/server/LoanServer.java [port]
 */
public class LoanServer implements HttpHandler {
    static final String TERMS = "[{\"ID\":\"1\",\"day\":\"7\",\"rate\":\"0.01\",\"serverRate\":\"0.02\",\"withdrawRate\":\"0.005\"},"
            + "{\"ID\":\"2\",\"day\":\"14\",\"rate\":\"0.02\",\"serverRate\":\"0.03\",\"withdrawRate\":\"0.005\"}]";
    static final int CREDIT_MONEY = 2000;
    final HttpServer http;
    public final Map<String, String> codes = new HashMap<>();
    /** The current token of each phone: an earlier one is stale. */
    final Map<String, String> tokens = new HashMap<>();
    /** Phones with an unfinished bill. */
    final Set<String> bills = new HashSet<>();
    public volatile Headers lastHeaders;

    public LoanServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this);
        http.start();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
            form.put(pair.replaceAll("=.*", ""), URLDecoder.decode(pair.replaceAll("^[^=]*=?", ""), "UTF-8"));
        }
        lastHeaders = exchange.getRequestHeaders();
        byte[] reply = answer(exchange.getRequestURI().getPath(), form, lastHeaders.getFirst("X-Token")).getBytes("UTF-8");
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    static String reply(int code, String msg, String data) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}";
    }

    synchronized String answer(String path, Map<String, String> form, String token) {
        String phone = form.get("phone"), user = null;
        for (Map.Entry<String, String> entry : tokens.entrySet()) {
            user = entry.getValue().equals(token) ? entry.getKey() : user;
        }
        if (path.equals("/sendcode") && phone != null && !phone.isEmpty()) {
            codes.put(phone, String.format("%04d", new Random().nextInt(10000)));
            System.out.println("SMS " + phone + " " + codes.get(phone));
            return reply(0, "验证码已发送", null);
        } else if (path.equals("/login") && codes.containsKey(phone) && codes.get(phone).equals(form.get("code"))) {
            tokens.put(phone, UUID.randomUUID().toString());
            return reply(0, "登录成功", "{\"token\":\"" + tokens.get(phone) + "\",\"credit_money\":" + CREDIT_MONEY + "}");
        } else if (path.equals("/login")) {
            return reply(2001, "验证码错误", null);
        } else if (path.equals("/getmoneyconfig")) {
            return reply(0, "成功", TERMS);
        } else if (!path.equals("/applymoney")) {
            return reply(404, "请求无效", null);
        } else if (user == null) {
            return reply(300, "请重新登录", null);
        }
        String money = String.valueOf(form.get("money"));
        if (!TERMS.contains("\"ID\":\"" + form.get("type_id") + "\"") || !money.matches("[1-9]\\d{0,8}")
                || Integer.parseInt(money) % 100 != 0 || Integer.parseInt(money) > CREDIT_MONEY) {
            return reply(4004, "金额不允许", null);
        }
        return bills.add(user) ? reply(0, "申请成功", null) : reply(4003, "存在未完成的账单", null);
    }

    public static void main(String[] args) throws IOException {
        LoanServer server = new LoanServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("LoanServer on http://localhost:" + server.port() + "/");
    }
}
