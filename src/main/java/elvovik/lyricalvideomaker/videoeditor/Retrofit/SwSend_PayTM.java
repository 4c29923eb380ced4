/*
 * Gson target for the preq.php POST reply, with two string fields read from the capitalised keys
 * "ResponseMsg" and "Result".
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SwSend_PayTM
{
    @SerializedName("ResponseMsg")
    @Expose
    public String ResponseMsg;
    /**
     * Kept as a string, so any success check compares text rather than a boolean or number.
     */
    @SerializedName("Result")
    @Expose
    public String Result;

    /**
     * 
     * @return
     *     The ResponseMsg
     */
    public String getResponseMsg() {
        return ResponseMsg;
    }

    /**
     *
     * @param ResponseMsg
     *     The ResponseMsg
     */
    public void setResponseMsg(String ResponseMsg) {
        this.ResponseMsg = ResponseMsg;
    }

    /**
     *
     * @return
     *     The Result
     */
    public String getResult() {
        return Result;
    }

    /**
     *
     * @param Result
     *     The Result
     */
    public void setResult(String Result) {
        this.Result = Result;
    }

}
