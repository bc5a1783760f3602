/*
 * Holds an optional app-wide hook that BackRest calls with each answer's code before netDone.
 */
package com.bralavo.altsdk.net;

public class MyNetCall {
    static MyNetGrobl myNetGrobl;

    public static void setMyNetGrobl(MyNetGrobl myNetGrobl) {
        MyNetCall.myNetGrobl = myNetGrobl;
    }

    public interface MyNetGrobl {
        void groblError(int code);
    }
}
