package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "data" array from the ads call. Every field is a String, including id and
 * appid, so numeric JSON values arrive as their text. Gson sets the public fields directly by
 * reflection and does not call these setters while parsing. The JSON keys match those of
 * Swmynative_Model, so both classes can read the same object shape.
 */
public class Swhomeadd_Model 
{
    /**
     * A key missing from the JSON leaves its field null, and the getters below return that null
     * unchanged.
     */
    @SerializedName("adsurl")
    @Expose
    public String adsurl;
    @SerializedName("appid")
    @Expose
    public String appid;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("adstype")
    @Expose
    public String adstype;
    @SerializedName("adtitle")
    @Expose
    public String adtitle;
    @SerializedName("addes")
    @Expose
    public String addes;
    @SerializedName("ads")
    @Expose
    public String ads;
    @SerializedName("adsicon")
    @Expose
    public String adsicon;

    /**
     * 
     * @return
     *     The adsurl
     */
    public String getAdsurl() {
        return adsurl;
    }

    /**
     * 
     * @param adsurl
     *     The adsurl
     */
    public void setAdsurl(String adsurl) {
        this.adsurl = adsurl;
    }

    /**
     * 
     * @return
     *     The appid
     */
    public String getAppid() {
        return appid;
    }

    /**
     * 
     * @param appid
     *     The appid
     */
    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The adstype
     */
    public String getAdstype() {
        return adstype;
    }

    /**
     * 
     * @param adstype
     *     The adstype
     */
    public void setAdstype(String adstype) {
        this.adstype = adstype;
    }

    /**
     * 
     * @return
     *     The adtitle
     */
    public String getAdtitle() {
        return adtitle;
    }

    /**
     * 
     * @param adtitle
     *     The adtitle
     */
    public void setAdtitle(String adtitle) {
        this.adtitle = adtitle;
    }

    /**
     * 
     * @return
     *     The addes
     */
    public String getAddes() {
        return addes;
    }

    /**
     * 
     * @param addes
     *     The addes
     */
    public void setAddes(String addes) {
        this.addes = addes;
    }

    /**
     * 
     * @return
     *     The ads
     */
    public String getAds() {
        return ads;
    }

    /**
     * 
     * @param ads
     *     The ads
     */
    public void setAds(String ads) {
        this.ads = ads;
    }

    /**
     * 
     * @return
     *     The adsicon
     */
    public String getAdsicon() {
        return adsicon;
    }

    /**
     * 
     * @param adsicon
     *     The adsicon
     */
    public void setAdsicon(String adsicon) {
        this.adsicon = adsicon;
    }

}
