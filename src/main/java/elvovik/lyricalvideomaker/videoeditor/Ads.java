/*
 * Plain data holder for ad configuration: one text value per ad unit (Google and Facebook
 * interstitial, banner, native and reward ids, plus a Google app id), an activity flag and a base
 * URL. Every field is public and also has a plain getter and setter, so it can be read or filled
 * either way, and nothing is checked or converted on the way in or out.
 */
package elvovik.lyricalvideomaker.videoeditor;

public class Ads {
    public String gooleInterstitial;
    public String gooleBanner;
    public String gooleNativeAd;
    public String gooleRewardAd;
    public String gooleAppId;
    public String facebookInterstitial;
    public String facebookBanner;
    public String facebookNativeAd;
    public String facebookRewardAd;
    /**
     * Kept as text rather than a boolean, so whoever reads it has to compare the string itself; a
     * missing value stays null.
     */
    public String isActiveAd;
    /**
     * Unlike the other values this is a URL rather than an ad unit id; it is stored as given, with
     * no format check.
     */
    public String baseUrl ;


    public String getBaseUrl() {
        return baseUrl;
    }
    public String getFacebookBanner() {
        return facebookBanner;
    }

    public String getFacebookInterstitial() {
        return facebookInterstitial;
    }

    public String getFacebookNativeAd() {
        return facebookNativeAd;
    }

    public String getFacebookRewardAd() {
        return facebookRewardAd;
    }

    public String getGooleAppId() {
        return gooleAppId;
    }

    public String getGooleBanner() {
        return gooleBanner;
    }

    public String getGooleInterstitial() {
        return gooleInterstitial;
    }

    public String getGooleNativeAd() {
        return gooleNativeAd;
    }

    public String getGooleRewardAd() {
        return gooleRewardAd;
    }

    public String getIsActiveAd() {
        return isActiveAd;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setFacebookBanner(String facebookBanner) {
        this.facebookBanner = facebookBanner;
    }

    public void setFacebookInterstitial(String facebookInterstitial) {
        this.facebookInterstitial = facebookInterstitial;
    }

    public void setFacebookNativeAd(String facebookNativeAd) {
        this.facebookNativeAd = facebookNativeAd;
    }

    public void setFacebookRewardAd(String facebookRewardAd) {
        this.facebookRewardAd = facebookRewardAd;
    }

    public void setGooleAppId(String gooleAppId) {
        this.gooleAppId = gooleAppId;
    }

    public void setGooleBanner(String gooleBanner) {
        this.gooleBanner = gooleBanner;
    }

    public void setGooleInterstitial(String gooleInterstitial) {
        this.gooleInterstitial = gooleInterstitial;
    }

    public void setGooleNativeAd(String gooleNativeAd) {
        this.gooleNativeAd = gooleNativeAd;
    }

    public void setGooleRewardAd(String gooleRewardAd) {
        this.gooleRewardAd = gooleRewardAd;
    }

    public void setIsActiveAd(String isActiveAd) {
        this.isActiveAd = isActiveAd;
    }
}
