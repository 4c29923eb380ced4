package elvovik.lyricalvideomaker.videoeditor.Retrofit;

/**
 * One entry of the video call's "data" array; nothing reads a field of it yet.
 */
public class SwOption_Model {
}
