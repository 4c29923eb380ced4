/*
 * Gson target for the ads POST. It reads "message" and a "data" list of Swhomeadd_Model entries,
 * and getResponseMsg returns the message.
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class add_home_Resp {
    @SerializedName("message")
    public String message;



    public String getResponseMsg() {
        return message;
    }

    public void setResponseMsg(String responseMsg) {

    }

    @SerializedName("data")
    public ArrayList<Swhomeadd_Model> data;

    public ArrayList<Swhomeadd_Model> getData() {
        return data;
    }

    public void setData(ArrayList<Swhomeadd_Model> data) {
        this.data = data;
    }

    /**
     * This field has no SerializedName and no accessor; Gson fills it only from a key named
     * exactly "nextpage".
     */
    public String nextpage;
}
