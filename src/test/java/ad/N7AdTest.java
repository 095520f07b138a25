/*
 * Robolectric tests of N7Ad's reward video, full-screen video and banner paths. The test ad SDK
 * posts every load and play to the main looper, so each test idles that looper to run them, then
 * reads the script calls logged under the JS bridge tag.
 */
package ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.game.gwaxc.zy.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Logs;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class N7AdTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the ad loads posted while the activity was set up, so an ad is ready when each test
        // starts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void rewardVideoRewardsReloadsOnCloseAndFailsWhenNoneIsReady() {
        N7Ad.showRewardAd("");
        shadowOf(getMainLooper()).idle();
        // The idle above played the first ad and ran its reload, so this show finds an ad, but its
        // play waits for the next idle. The next call finds none ready and reports "not load" at
        // once, which is why that error comes before the second "complete".
        N7Ad.showRewardAd("");
        N7Ad.showRewardAd("");
        shadowOf(getMainLooper()).idle();
        assertEquals("[n7ads.onfinish(\"complete\"), n7ads.onerror(\"not load\"), n7ads.onfinish(\"complete\")]",
                Logs.of("Cocos2dxJS").toString());
    }

    @Test
    public void fullScreenVideoPlaysAndFailsWhenNoneIsReady() {
        N7Ad.showIntersitialAd("");
        N7Ad.showIntersitialAd("");
        shadowOf(getMainLooper()).idle();
        // A played full-screen video sends nothing to the script, only a SDKWrapper line, so the
        // JS log holds just the second call's error.
        assertEquals("[n7ads.onerror(\"not load video\")]", Logs.of("Cocos2dxJS").toString());
        assertTrue(Logs.of("SDKWrapper").contains("ADLightGame:Intersitial:FullVideoAd complete"));
    }

    @Test
    public void centerBannerShowsOneWrapperThatShBannersHides() {
        N7Ad.centerBanner("");
        N7Ad.centerBanner("");
        shadowOf(getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Two calls leave one child in the content view, so the second call adds no second
        // wrapper.
        assertEquals(1, content.getChildCount());
        View wrapper = content.getChildAt(0);
        assertNotNull(wrapper.findViewById(R.id.img_native_dislike));
        assertEquals(View.VISIBLE, wrapper.getVisibility());
        assertTrue(Logs.of("SDKWrapper").toString().contains("ADLightGame:setAdData:view:nativeAd:"));

        // The flag arrives as a string; "false" hides the same wrapper view.
        N7Ad.shBanners("false");
        assertEquals(View.GONE, wrapper.getVisibility());
    }
}
