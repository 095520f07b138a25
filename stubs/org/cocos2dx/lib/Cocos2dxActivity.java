// Stand-in for the Cocos engine's activity (the host engine is not part of this project).
// It only gives the game screen a GL-thread entry point; there is no GL thread here, so the
// task runs on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
