/*
 * Receives OkHttp callbacks on a background thread and re-posts their outcome to the main looper
 * through one shared Handler, so DoInView and the global MyNetCall hook run on the UI thread. A
 * transport failure goes only to netFail; a parsed answer reaches the global hook before netDone
 * gets the mark saved at construction.
 */
package com.bralavo.altsdk.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 解析 {"code","msg","data"}，先交给全局处理，再在主线程回调页面。
 * code 为 0 时 result 是 data，否则是 msg。
 */
public class BackRest implements Callback {
    static Handler handler = new Handler(Looper.getMainLooper());
    String mark;
    DoInView doInView;

    public BackRest(String mark, DoInView doInView) {
        this.mark = mark;
        this.doInView = doInView;
    }

    @Override
    public void onFailure(final Call call, IOException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                doInView.netFail(call);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A body that is not a JSON object throws here on the network thread, and then neither
        // callback runs.
        final JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
        final int code = json.get("code").getAsInt();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (MyNetCall.myNetGrobl != null) {
                    MyNetCall.myNetGrobl.groblError(code);
                }
                doInView.netDone(mark, code, code == 0 ? json.get("data") : json.get("msg").getAsString());
            }
        });
    }

    public interface DoInView {
        void netDone(String mark, int code, Object result);

        void netFail(Call call);
    }
}
