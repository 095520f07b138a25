/*
 * Starting the game screen stores the activity in SDKWrapper first, then starts ads and analytics
 * with an empty JSON config. Resume, pause and destroy each run the base class step first and then
 * pass the event to N7Ad.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import ad.N7Ad;
import log.JLog;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

/**
 * The game screen: sets up the ads and analytics that the game's script calls.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.setAppActivity(this);
        N7Ad.vinit2(this);
        JLog.vinit(this, new JSONObject());
    }

    @Override
    protected void onResume() {
        super.onResume();
        N7Ad.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        N7Ad.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        N7Ad.onDestroy();
    }
}
