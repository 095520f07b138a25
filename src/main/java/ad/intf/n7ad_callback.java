package ad.intf;

/**
 * Receives the ad events that an n7ad_interface reports.
 */
public interface n7ad_callback {
    void adsStart(String info);

    void adsFinish(String info);

    void adsError(String info);

    void adsClick(String info);
}
