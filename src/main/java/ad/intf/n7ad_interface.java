package ad.intf;

/**
 * One ad implementation, called by N7Ad.
 */
public interface n7ad_interface {
    void onResume();

    void onPause();

    void onDestroy();

    void showRewardAd(String data);

    void showIntersitialAd();

    int[] canAdVideo();

    void centerBanner(String data);

    void shBanners(boolean sh);
}
