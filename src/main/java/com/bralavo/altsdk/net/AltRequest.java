/*
 * Sends form POSTs through one shared OkHttpClient and hands each answer to a new BackRest. The
 * call is enqueued, so post returns at once; the mark given here comes back in netDone so one
 * DoInView can tell its requests apart.
 */
package com.bralavo.altsdk.net;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AltRequest {
    public static OkHttpClient client = new OkHttpClient();
    static RequestBefore requestBefore;
    static Map<String, String> head = new HashMap<>();

    public static void setRequestBefore(RequestBefore requestBefore) {
        AltRequest.requestBefore = requestBefore;
    }

    public static void setHead(Map<String, String> head) {
        AltRequest.head = head;
    }

    public static void post(String url, Map<String, Object> params, String mark, BackRest.DoInView doInView) {
        // Runs before head is read below, so the hook can refresh the header map for this very
        // request.
        if (requestBefore != null) {
            requestBefore.before();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // A null value is sent as the text "null" here.
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        for (Map.Entry<String, String> entry : head.entrySet()) {
            if (entry.getValue() != null) {
                request.header(entry.getKey(), entry.getValue());
            }
        }
        client.newCall(request.build()).enqueue(new BackRest(mark, doInView));
    }

    public interface RequestBefore {
        void before();
    }
}
