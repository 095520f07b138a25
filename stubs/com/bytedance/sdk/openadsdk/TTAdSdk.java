// Stand-in for the TT ad SDK (an ad service, not rebuilt here): only the members that AdLG calls.
// init logs the app id and name it was given; every later callback comes on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init:" + config.appId + "," + config.appName);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
