/*
 * Wraps one ad SDK behind n7ad_interface to serve reward videos, full-screen videos (used as
 * interstitials) and one bottom banner, and reports outcomes to the JS side through
 * SDKWrapper.n7calltojs. The constructor initialises the SDK and then preloads one reward video
 * and one full-screen video. Each load is asynchronous and parks its ad in a field that the
 * matching show method consumes and clears. Closing an ad starts the next load. The banner is
 * built lazily on the first centerBanner call, and bindBanner runs both from there and from the
 * load callback, whichever finds the view and the ad present.
 */
package ad;

import ad.intf.n7ad_callback;
import ad.intf.n7ad_interface;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.game.gwaxc.zy.R;

import java.util.List;

import org.cocos2dx.javascript.SDKWrapper;

public class AdLG implements n7ad_interface {

    /**
     * Prefix on every log line that message writes, so this class's output can be filtered.
     */
    private static String TAG = "ADLightGame:";
    private TTAdNative mTTAdNative;
    private Activity activity = null;
    private n7ad_callback _cb_;
    /**
     * The one reward ad ready to show; null means none is loaded yet or the last one was already
     * shown.
     */
    private TTRewardVideoAd mRewardVideoAd;
    /**
     * Same rule as mRewardVideoAd, for the full-screen video shown as an interstitial.
     */
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    /**
     * The only banner this class manages; the constructor argument becomes its ad slot id.
     */
    public BannerCfg mCenterBanner = new BannerCfg("945086624");

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException. SDK
     * init has to come first because both loads use mTTAdNative. The loads sit in a try so an
     * exception while requesting doesn't abort construction.
     */
    public AdLG(Context context, n7ad_callback callback) {
        activity = (Activity) context;
        _cb_ = callback;
        __initLG();
        try {
            __loadIntersitial();
            __loadVideo();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the app id and app name from string resources. The SDK gets the application context,
     * while the native loader is bound to the activity.
     */
    private void __initLG() {
        String appId = activity.getResources().getString(R.string.AD_LG_APPID);
        String appName = activity.getResources().getString(com.ansen.http.R.string.app_name);
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(appName)
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程，true支持
                .build();
        TTAdSdk.init(activity.getApplicationContext(), config);
        // Must follow TTAdSdk.init, since the ad manager is obtained from the initialised SDK.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    private void message(String msg) {
        message(msg, null);
    }

    /**
     * Builds the log line from the prefix, an optional tag and the text, e.g. tag "video" and text
     * "showRewardAd" give "ADLightGame:video:showRewardAd".
     */
    private void message(String msg, String tag) {
        if(tag == null) {
            msg = TAG + msg;
        } else {
            msg = TAG + tag + ":" + msg;
        }
        SDKWrapper.n7jlog(msg);
    }

    /**
     * Starts an asynchronous request and returns at once; the ad only becomes usable when
     * onRewardVideoAdLoad stores it. The slot carries the user id from SDKWrapper along with the
     * reward name and amount.
     */
    private void __loadVideo() {
        // 创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946397303") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(2) //请求广告数量为1到2条
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(SDKWrapper.getUserId())//用户id
                .setOrientation(TTAdConstant.VERTICAL) //设置期望视频播放的方向，为TTAdConstant.HORIZONTAL或TTAdConstant.VERTICAL
                .build();
        message("loadvideo:" + adSlot.getCodeId(), "video");
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                message("loadRewardVideoAd.onError:" + code + "," + message, "video");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                message("loadRewardVideoAd.onRewardVideoAdLoad", "video");
                // Each successful load overwrites the field, so only the latest ad is kept.
                mRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
                message("loadRewardVideoAd.onRewardVideoCached", "video");
            }
        });
    }

    /**
     * With no ad loaded, this starts a load and reports an error to JS straight away, so JS must
     * call again later rather than wait for this call. The listener is attached fresh on every
     * show, just before showing.
     */
    @Override
    public void showRewardAd(String data) {
        if (mRewardVideoAd == null) {
            message("not load video", "video");
            __loadVideo();
            SDKWrapper.n7calltojs("n7ads.onerror", "not load");
            return;
        }
        mRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                message("rewardVideoAd show", "video");
            }

            @Override
            public void onAdVideoBarClick() {
                message("rewardVideoAd bar click", "video");
            }

            @Override
            public void onAdClose() {
                message("rewardVideoAd close", "video");
                // Preloads the next ad as this one closes, so the following show normally finds
                // one ready.
                __loadVideo();
            }

            @Override
            public void onVideoComplete() {
                //播放完毕
                message("rewardVideoAd complete", "video");
            }

            @Override
            public void onVideoError() {
                message("onVideoError", "video");
                // A playback error reports onerror to JS but does not reload here; the next load
                // comes from onAdClose or from a show that finds no ad.
                SDKWrapper.n7calltojs("n7ads.onerror", "error");
            }

            // Only a verified reward sends onfinish. A failed verify, a skip or a video error sends
            // onerror instead, so JS gets no success event for those.
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                //奖励校验回调，rewardVerify若为true则有效，otherwise无效
                message("verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName, "video");
                if (rewardVerify) {
                    SDKWrapper.n7calltojs("n7ads.onfinish", "complete");
                } else {
                    SDKWrapper.n7calltojs("n7ads.onerror", "not verify");
                }
            }

            @Override
            public void onSkippedVideo() {
                SDKWrapper.n7calltojs("n7ads.onerror", "Skipped");
            }
        });
        mRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
        message("showRewardAd", "video");
        // The field is cleared right after showing, so a second call before the reload finishes
        // takes the not-loaded branch instead of showing the same ad again.
        mRewardVideoAd.showRewardVideoAd(activity);
        mRewardVideoAd = null;
    }

    /**
     * Requests the full-screen video used as the interstitial; as with the reward video, the ad
     * lands in its field only when the load callback fires.
     */
    private void __loadIntersitial() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946397294") //广告位id
                .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //开始请求
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only the SDK's message text is logged; the error code is not included.
                message(message, "Intersitial");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                message("onRewardVideoAdLoad", "Intersitial");
                mTTFullScreenVideoAd = ad;
            }

            @Override
            public void onFullScreenVideoCached() {
                message("onFullScreenVideoCached", "Intersitial");
            }
        });
    }

    @Override
    public void showIntersitialAd() {
        // The ad is reloaded on close. If a show still finds no ad, a new load starts here and
        // that call itself fails.
        if (mTTFullScreenVideoAd == null) {
            __loadIntersitial();
            message("showIntersitialAd fail", "Intersitial");
            SDKWrapper.n7calltojs("n7ads.onerror", "not load video");
            return;
        }
        message("showIntersitialAd", "Intersitial");
        // The listener only logs events and reloads on close; unlike the reward ad, nothing is
        // sent to JS on show or close.
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                message("FullVideoAd show", "Intersitial");
            }

            @Override
            public void onAdVideoBarClick() {
                message("FullVideoAd bar click", "Intersitial");
            }

            @Override
            public void onAdClose() {
                message("FullVideoAd close", "Intersitial");
                __loadIntersitial();
            }

            @Override
            public void onVideoComplete() {
                message("FullVideoAd complete", "Intersitial");
            }

            @Override
            public void onSkippedVideo() {
                message("FullVideoAd skipped", "Intersitial");
            }
        });
        mTTFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        // Cleared after showing for the same reason as the reward ad.
        mTTFullScreenVideoAd = null;
    }

    /**
     * Requests one express ad for cfg's slot id. The first ad in the result goes into cfg and
     * bindBanner is called. An empty list, a null list or a null first entry leaves cfg unchanged,
     * so later bindBanner calls keep returning early. A load error is only logged.
     */
    private void __loadBanner(BannerCfg cfg) {
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(cfg.codeid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 257) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();
        //请求模板广告，加载到后缓存到cfg
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                message("load error : " + code + ", " + message, "Banner");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Guards against the callback delivering nothing before ads.get(0) is read.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                message("onNativeAdLoad:" + ads.size(), "banner");
                TTNativeExpressAd ad = ads.get(0);
                if(ad == null) {
                    return;
                }
                cfg.__bannerAd = ad;
                bindBanner(cfg);
            }
        });
    }

    @Override
    public int[] canAdVideo() {
        // Always empty; N7Ad.canAdVideo discards the result and signals JS on its own.
        return new int[0];
    }

    @Override
    public void centerBanner(String data) {
        // The null wrapper marks the first call, so the layout, view and load are each set up
        // once. The wrapper must exist before createBannerView, which inflates into it and adds
        // the view to it. The load comes last, so its callback finds the view in place.
        if(mCenterBanner.__bannerWrapper == null) {
            mCenterBanner.__bannerWrapper = getBannerLayout(mCenterBanner);
            mCenterBanner.__bannerView = createBannerView(mCenterBanner);
            __loadBanner(mCenterBanner);
        }
        // Later calls rebind with whatever ad is cached and make the existing wrapper visible
        // again.
        bindBanner(mCenterBanner);
        mCenterBanner.__bannerWrapper.setVisibility(View.VISIBLE);
    }

    @Override
    public void shBanners(boolean sh) {
        // Before the first centerBanner call there is no wrapper, and the call does nothing.
        if(mCenterBanner.__bannerWrapper != null) {
            mCenterBanner.__bannerWrapper.setVisibility(sh ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A width of MATCH_PARENT means full width, anchored to the bottom. Otherwise width and height
     * are used as given, placed by the left and top margins. The wrapper is added to the content
     * view but starts GONE, so nothing shows until it is made visible.
     */
    private FrameLayout getBannerLayout(BannerCfg cfg) {
        // The activity's content view is the parent, so the banner overlays the game's own view.
        ViewGroup decorView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams ;
        if(cfg.width == FrameLayout.LayoutParams.MATCH_PARENT) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, cfg.height);
        } else {
            layoutParams = new FrameLayout.LayoutParams(cfg.width, cfg.height);
        }
        if(cfg.width == FrameLayout.LayoutParams.MATCH_PARENT) {
            layoutParams.gravity = Gravity.BOTTOM;
        }
        // Only left and top margins are applied; right and bottom are fixed at zero.
        layoutParams.setMargins(cfg.left,cfg.top,0,0);
        FrameLayout frameLayout = new FrameLayout(activity);
        decorView.addView(frameLayout, layoutParams);

        // Hidden at creation; centerBanner makes it visible right after setup.
        frameLayout.setVisibility(View.GONE);
        return frameLayout;
    }

    private static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Inflating with the wrapper as parent but attachToRoot false gives the view layout params
     * taken from the wrapper; it is then added to the wrapper explicitly. A null result leaves
     * cfg's view null, and bindBanner then never gets past its guard.
     */
    private View createBannerView(BannerCfg cfg) {
        View nativeAdView = LayoutInflater.from(activity).inflate(R.layout.native_ad, cfg.__bannerWrapper, false);
        if(nativeAdView == null) {
            return null;
        }
        cfg.__bannerWrapper.addView(nativeAdView);
        message("createBannerView:" + cfg.codeid);
        return nativeAdView;
    }

    /**
     * Reads the default display's size in pixels, width first, then height.
     */
    public static int[] getWindowSize(Activity context) {
        WindowManager window = context.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        window.getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getWindowWidth(Activity context) {
        return getWindowSize(context)[0];
    }

    /**
     * Does nothing until both the view and the loaded ad exist in cfg. A width of MATCH_PARENT is
     * resolved to the window width in pixels.
     */
    private void bindBanner(BannerCfg cfg) {
        View nativeAdView = cfg.__bannerView;
        TTNativeExpressAd nativeAd = cfg.__bannerAd ;
        if(nativeAdView == null || nativeAd == null) {
            return;
        }
        int width = cfg.width;
        int height = cfg.height;
        if(width == FrameLayout.LayoutParams.MATCH_PARENT) {
            // bindBanner uses this pixel width in place of the MATCH_PARENT marker.
            width = getWindowWidth(activity);
        }
        ImageView imgDislike = nativeAdView.findViewById(R.id.img_native_dislike);
        message("setAdData:view:nativeAd:" + width + "," + height);
    }

    /**
     * Per-banner state. width and height default to MATCH_PARENT and are passed straight to
     * LayoutParams.
     */
    public static class BannerCfg {
        /**
         * Set by centerBanner; null until the first call.
         */
        private View __bannerView =  null;
        private FrameLayout __bannerWrapper = null;
        /**
         * Filled by the load callback in __loadBanner; null until a load succeeds.
         */
        private TTNativeExpressAd __bannerAd = null;
        public BannerCfg(String code) {
            codeid = code;
        }
        /**
         * Field initialisers run before the constructor body, so this default is always replaced
         * by the code passed to the constructor.
         */
        private String codeid = "945086626";
        public  int width = FrameLayout.LayoutParams.MATCH_PARENT;
        public  int height = FrameLayout.LayoutParams.MATCH_PARENT;
        /**
         * Used as the left and top margins of the wrapper in getBannerLayout.
         */
        public  int left = 0;
        public  int top = 0;
        public  int fillet = 0;
    }
}
