package elvovik.lyricalvideomaker.videoeditor.utils;

/**
 * Preference keys of the remote values: the key and the two addresses encrypted under it.
 */
public class SharedString {
    public static final String MYGST_KEY = "MYGST_KEY";
    public static final String MYGST_APIB = "MYGST_APIB";
    public static final String MYGST_APIV = "MYGST_APIV";
}
