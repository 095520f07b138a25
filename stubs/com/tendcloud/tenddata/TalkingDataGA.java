// Small working replacement for the TalkingData game analytics SDK (not served by any registry here):
// only the members that TDLog calls. Each call records the values it was given as one line of the
// Android log under the tag "TalkingData".
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {

    public static void init(Context context, String appId, String channel) {
        record("init:" + appId + "," + channel);
    }

    public static void onEvent(String eventId, Map<String, Object> params) {
        record("onEvent:" + eventId + "," + params);
    }

    static void record(String line) {
        Log.i("TalkingData", line);
    }
}
