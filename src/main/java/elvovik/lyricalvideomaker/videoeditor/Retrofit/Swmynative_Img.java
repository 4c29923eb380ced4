/*
 * Wraps the bottomnativeads.php GET response. Unlike the other list wrappers, it reads the
 * capitalised keys "ResponseMsg" and "ReportData" into the message and the Swmynative_Model list.
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Swmynative_Img {
    @SerializedName("ResponseMsg")
    public String responseMsg;
    @SerializedName("ReportData")
    public ArrayList<Swmynative_Model> reportData;

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public ArrayList<Swmynative_Model> getReportData() {
        return reportData;
    }

    public void setReportData(ArrayList<Swmynative_Model> reportData) {
        this.reportData = reportData;
    }
}
