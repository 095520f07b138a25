package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * The bridge between the Java side and the game's script: log lines, calls into JS, and the
 * state that the ads and analytics share.
 */
public class SDKWrapper {
    private static final String TAG = "SDKWrapper";
    private static AppActivity appActivity;
    private static String userId;

    public static void setAppActivity(AppActivity activity) {
        appActivity = activity;
    }

    public static AppActivity getAppActivity() {
        return appActivity;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void onLevelUp(String level) {
        n7jlog("onLevelUp:" + level);
    }

    public static void n7jlog(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Has the engine run fn("data") on its GL thread, with data quoted as a JS string.
     */
    public static void n7calltojs(String fn, String data) {
        final String js = fn + "(" + JSONObject.quote(data) + ")";
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
