// Stand-in for the Cocos engine's Java-to-JavaScript bridge (the host engine is not part of this
// project). There is no script engine here: the script it is given is written to the Android log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJS", value);
    }
}
