/*
 * One video entry from the category and options responses. Its URL getters build full addresses by
 * joining Utils.imagevideourl, three stored preference values and Utils.appId with slashes, and
 * then append the stored file name. The stored names hold only the tail of each path.
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import com.google.gson.annotations.SerializedName;

import elvovik.lyricalvideomaker.videoeditor.download.Utils;
import elvovik.lyricalvideomaker.videoeditor.utils.SharedUtils;

public class SwVideo_Model {

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    @SerializedName("id")
    public String id;


    @SerializedName("vname")
    public String vname;

    public int getVcount() {
        return vcount;
    }

    public void setVcount(int vcount) {
        this.vcount = vcount;
    }

    /**
     * Mapped to an int, so a non-numeric "vcount" value makes Gson fail the whole parse.
     */
    @SerializedName("vcount")
    public int vcount;

    @SerializedName("vthumb")
    public String vthumb;

    /**
     * A null value returns "" with no prefix. Otherwise every "crt" is replaced by "mp4", and the
     * result is written back into the field; since "mp4" holds no "crt", repeated calls give the
     * same output. For example, "a.crt" becomes ".../appId/a.mp4". An empty value skips the
     * replacement and returns the prefix ending in "/".
     */
    public String getVurl() {
        if (vurl == null)
            return "";
        else if (vurl != null && !vurl.isEmpty())
            vurl = vurl.replace("crt","mp4");
        return Utils.imagevideourl+ SharedUtils.getPref(Utils.Mainbase)+"/"+
                SharedUtils.getPref(Utils.BaseU01)+"/"+SharedUtils.getPref(Utils.BaseV03)+"/"+
                Utils.appId+"/"+vurl ;
    }

    /**
     * Same prefix as getVurl, but with no extension replacement and no change to the field.
     */
    public String getVthumb() {
        if (vthumb == null)
            return "";
        return Utils.imagevideourl+ SharedUtils.getPref(Utils.Mainbase)+"/"+
                SharedUtils.getPref(Utils.BaseU01)+"/"+SharedUtils.getPref(Utils.BaseV03)+"/"+
                Utils.appId+"/"+vthumb ;
    }

    public void setVthumb(String vthumb) {
        this.vthumb = vthumb;
    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }

    /**
     * Follows exactly the same steps as getVurl, applied to purl.
     */
    public String getPurl() {

        if (purl == null)
            return "";
        else if (purl != null && !purl.isEmpty())
            purl = purl.replace("crt","mp4");
        return Utils.imagevideourl+ SharedUtils.getPref(Utils.Mainbase)+"/"+
                SharedUtils.getPref(Utils.BaseU01)+"/"+SharedUtils.getPref(Utils.BaseV03)+"/"+
                Utils.appId+"/"+purl ;
    }

    public void setPurl(String purl) {
        this.purl = purl;
    }

    @SerializedName("purl")
    public String purl;

    @SerializedName("vurl")
    public String vurl;



    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

}
