/*
 * Wraps the categories response: Gson copies the "message" text and the "data" array into a list
 * of SwCategory_Model entries.
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SWCategory_Img {
    @SerializedName("message")
    public String responseMsg;
    /**
     * Stays null, not empty, when the "data" key is absent, so iterating it needs a null check.
     */
    @SerializedName("data")
    public ArrayList<SwCategory_Model> reportData;

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public ArrayList<SwCategory_Model> getReportData() {
        return reportData;
    }

    public void setReportData(ArrayList<SwCategory_Model> reportData) {
        this.reportData = reportData;
    }
}
