/*
 * Wraps the "data" array of the video options POST as a list of SwOption_Model; the list stays
 * null if the key is absent.
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SwOptions_Response {
    @SerializedName("data")
    public ArrayList<SwOption_Model> ReportData;

    public ArrayList<SwOption_Model> getReportData() {
        return ReportData;
    }

    public void setReportData(ArrayList<SwOption_Model> reportData) {
        ReportData = reportData;
    }

}
