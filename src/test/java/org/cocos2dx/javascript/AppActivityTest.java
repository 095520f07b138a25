/*
 * Checks that starting the activity initializes the ad SDK and analytics and writes the JLog setup
 * line. It also checks that asking whether an ad can play answers the script through n7ads.canad
 * rather than by a return value.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ad.N7Ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startSetsUpAdsAndAnalyticsAndAnswersTheScript() {
        Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(Logs.of("TTAdSdk").contains("init:0000000,Game"));
        assertTrue(Logs.of("TalkingData").contains("init:00000000000000000000000000000000,default"));
        assertTrue(Logs.of("SDKWrapper").toString().contains("JLog:vinit:"));

        N7Ad.canAdVideo();
        assertEquals("[n7ads.canad(\"\")]", Logs.of("Cocos2dxJS").toString());
    }
}
