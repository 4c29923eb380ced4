/*
 * One entry from the get-update response list. It holds a name, an icon value, a package, a
 * version name, a description, a "what" text, a type, a "must" value and an id, all as strings.
 * Gson fills the fields directly, so the all-lowercase accessor names play no part in parsing, and
 * the accessors read and write the fields unchanged.
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import com.google.gson.annotations.SerializedName;

public class Swmydialgue_Model {
    @SerializedName("name")
    public String name;
    @SerializedName("icon_app")
    public String icon_app;
    /**
     * The key is spelled "packag" in the JSON, and the field must keep that exact key to be
     * filled.
     */
    @SerializedName("packag")
    public String packag;
    @SerializedName("newversionname")
    public String newversionname;
    @SerializedName("des")
    public String des;
    @SerializedName("what")
    public String what;
    @SerializedName("type")
    public String type;
    /**
     * Kept as a string, not a boolean, so any check on it has to compare text.
     */
    @SerializedName("must")
    public String must;
    @SerializedName("id")
    public String id;

    public String getname() {
        return name;
    }

    public void setname(String name) {
        this.name = name;
    }

    public String geticon_app() {
        return icon_app;
    }

    public void seticon_app(String icon_app) {
        this.icon_app = icon_app;
    }

    public String getpackag() {
        return packag;
    }

    public void setpackag(String packag) {
        this.packag = packag;
    }

    public String getnewversionname() {
        return newversionname;
    }

    public void setnewversionname(String newversionname) {
        this.newversionname = newversionname;
    }

    public String getdes() {
        return des;
    }

    public void setdes(String des) {
        this.des = des;
    }

    public String getwhat() {
        return what;
    }

    public void setwhat(String what) {
        this.what = what;
    }

    public String gettype() {
        return type;
    }

    public void settype(String type) {
        this.type = type;
    }

    public String getmust() {
        return must;
    }

    public void setmust(String must) {
        this.must = must;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
