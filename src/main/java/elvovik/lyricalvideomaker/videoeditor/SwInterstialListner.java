package elvovik.lyricalvideomaker.videoeditor;

/**
 * Told by Base_am_interstial_new how a shown interstitial ended.
 */
public interface SwInterstialListner {
    void onAdCloseClick();

    void onAdFailedClick();
}
