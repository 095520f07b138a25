/*
 * Static entry points for the JS side, forwarding to one n7ad_interface implementation that vinit2
 * creates. Every entry checks that vinit2 has run, so calls made earlier do nothing. The show and
 * banner calls are posted to the app activity's UI thread; canAdVideo and the lifecycle calls run
 * on the caller's thread. _cb_ turns ad events into the JS events n7ads.onstart, onfinish, onerror
 * and onclick.
 */
package ad;

import ad.intf.n7ad_callback;
import ad.intf.n7ad_interface;

import android.content.Context;
import android.widget.Toast;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKWrapper;

public class N7Ad {


    private static n7ad_interface __interface;

    /**
     * Each method logs the event and forwards its info string unchanged to the matching JS event.
     */
    private static n7ad_callback _cb_ = new n7ad_callback() {
        @Override
        public void adsStart(String info) {
            SDKWrapper.n7jlog("ads_start:" + info);
            SDKWrapper.n7calltojs("n7ads.onstart",  info);
        }

        @Override
        public void adsFinish(String info) {
            SDKWrapper.n7jlog("ads_finish:" + info);
            SDKWrapper.n7calltojs("n7ads.onfinish", info);
        }

        @Override
        public void adsError(String info) {
            SDKWrapper.n7jlog("ads_error:" + info);
            SDKWrapper.n7calltojs("n7ads.onerror", info);
        }

        @Override
        public void adsClick(String info) {
            SDKWrapper.n7jlog("ads_click:" + info);
            SDKWrapper.n7calltojs("n7ads.onclick", info);
        }
    };


    //创建具体的广告实现
    public static void vinit2(Context ctx) {
        // Calling this again replaces the implementation and initialises the SDK again; the
        // context must be an Activity because AdLG casts it.
        __interface = new AdLG(ctx, _cb_);
    }

    public static void onResume() {
        // Exceptions from onResume are swallowed, while onPause and onDestroy let them propagate.
        try {
            if (__interface != null) {
                __interface.onResume();
            }
        } catch(Exception e) { }
    }

    public static void onPause() {
        if(__interface != null) {
            __interface.onPause();
        }
    }

    public static void onDestroy() {
        if(__interface != null) {
            __interface.onDestroy();
        }
    }


    public static void shBanners(final String data) {
        if(__interface != null) {
            SDKWrapper.getAppActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // parseBoolean yields true only for "true" in any letter case; any other
                    // string, including null, hides the banners.
                    __interface.shBanners(Boolean.parseBoolean(data));
                }
            });
        }
    }

    public static void showRewardAd(final String data) {
        if(__interface != null) {
            SDKWrapper.getAppActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    __interface.showRewardAd(data);
                }
            });
        }
    }

    public static void showIntersitialAd(final String data) {
        if(__interface != null) {
            SDKWrapper.getAppActivity().runOnUiThread(new Runnable() {
                public void run() {
                    __interface.showIntersitialAd();
                }
            });
        }
    }

    public static void canAdVideo() {
        if(__interface != null) {
            // Runs on the calling thread and discards the returned array; JS always receives
            // n7ads.canad with an empty payload.
            __interface.canAdVideo();
            SDKWrapper.n7calltojs("n7ads.canad", "");
        }
    }

    public static void centerBanner(final String data) {
        if(__interface != null) {
            SDKWrapper.n7jlog("js:call:centerBanner");
            final AppActivity activity = SDKWrapper.getAppActivity();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        __interface.centerBanner(data);
                    } catch(Exception e) {
                        // An exception while building or showing the banner is caught on the UI
                        // thread and shown as a short toast instead of escaping the runnable.
                        Toast.makeText(activity, "N7Ad:error:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }
}
