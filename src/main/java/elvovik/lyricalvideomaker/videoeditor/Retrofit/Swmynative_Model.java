/*
 * One native ad entry, with the same seven keys as Swhomeadd_Model but without Expose annotations.
 * Gson therefore fills these fields even when it is set to exclude unannotated fields. The
 * lowercase accessors return or replace each field directly, with no checks.
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import com.google.gson.annotations.SerializedName;

public class Swmynative_Model
{
    @SerializedName("id")
    public String id;
    @SerializedName("ads")
    public String ads;
    @SerializedName("adsicon")
    public String adsicon;
    @SerializedName("adtitle")
    public String adtitle;
    @SerializedName("addes")
    public String addes;
    /**
     * All the ad attributes, including the type, are plain strings, so any branching on them
     * compares text.
     */
    @SerializedName("adstype")
    public String adstype;
    @SerializedName("adsurl")
    public String adsurl;

    public String getId()
    {
        return id;
    }
    public void setId(String id)
    {
        this.id = id;
    }
    public String getads() {
        return ads;
    }
    public void setads(String ads) {
        this.ads = ads;
    }
    public String getadsicon() {
        return adsicon;
    }
    public void setadsicon(String adsicon) {
        this.adsicon = adsicon;
    }
    public String getadtitle() {
        return adtitle;
    }
    public void setadtitle(String adtitle)
    {
        this.adtitle = adtitle;
    }
    public String getaddes() {
        return addes;
    }
    public void setaddes(String addes) {
        this.addes = addes;
    }
    public String getadstype() {
        return adstype;
    }
    public void setadstype(String adstype) {
        this.adstype = adstype;
    }
    public String getadsurl() {
        return adsurl;
    }
    public void setadsurl(String adsurl) {
        this.adsurl = adsurl;
    }
}
