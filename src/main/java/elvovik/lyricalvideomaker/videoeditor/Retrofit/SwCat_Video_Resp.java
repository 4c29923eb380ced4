/*
 * Gson target for the videos-by-category response. It holds the page's video list in "data", plus
 * "message", "ids" and "next_page" as raw strings for the caller to read when paging.
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SwCat_Video_Resp {
    @SerializedName("data")
    public ArrayList<SwVideo_Model> data;

    /**
     * Reads the "message" field.
     */
    public String getResponseMsg() {
        return message;
    }

    public void setResponseMsg(String responseMsg) {

    }
    @SerializedName("message")
    public String message;

    @SerializedName("ids")
    public String ids;

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    /**
     * Kept as text, not a number, so any parsing or end-of-list check is left to the caller.
     */
    @SerializedName("next_page")
    public String next_page;

    public ArrayList<SwVideo_Model> getData() {
        return data;
    }

    public void setData(ArrayList<SwVideo_Model> data) {
        this.data = data;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
