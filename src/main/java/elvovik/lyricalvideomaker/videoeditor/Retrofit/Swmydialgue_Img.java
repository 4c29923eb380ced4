/*
 * Wraps the get-update response: "message" goes into responseMsg, and the "data" array becomes a
 * list of Swmydialgue_Model entries, which is null when the key is absent.
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Swmydialgue_Img {
    @SerializedName("message")
    public String responseMsg;
    @SerializedName("data")
    public ArrayList<Swmydialgue_Model> reportData;

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public ArrayList<Swmydialgue_Model> getReportData() {
        return reportData;
    }

    public void setReportData(ArrayList<Swmydialgue_Model> reportData) {
        this.reportData = reportData;
    }
}
