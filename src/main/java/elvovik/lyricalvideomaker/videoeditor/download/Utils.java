package elvovik.lyricalvideomaker.videoeditor.download;

/**
 * Server addresses and the preference keys under which the login's answer is stored.
 */
public class Utils {
    /**
     * The media server's address, ending in "/"; App.getKotlinAuther_API sets it.
     */
    public static String imagevideourl;
    /**
     * This app's id on its server.
     */
    public static String appId = "1";

    public static final String Mainbase = "Mainbase";
    public static final String BaseU01 = "BaseU01";
    public static final String BaseV03 = "BaseV03";
    public static final String BaseA04 = "BaseA04";
    public static final String Access_Token = "Access_Token";
}
