/*
 * One category entry from the categories response, with an id, an image value and a name, all as
 * strings, plus a selection string.
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import com.google.gson.annotations.SerializedName;

public class SwCategory_Model {

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    /**
     * This field has no SerializedName, so Gson still maps it by its own name "selection" if that
     * key appears; otherwise it stays null until setSelection is called.
     */
    public String selection;
    @SerializedName("id")
    public String id;

    public String getCatimg() {
        return catimg;
    }

    public void setCatimg(String catimg) {
        this.catimg = catimg;
    }

    @SerializedName("catimg")
    public String catimg;
    @SerializedName("catname")
    public String catname;

    public String getId() {
        return id;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setId(String id) {
        this.id = id;
    }
}
