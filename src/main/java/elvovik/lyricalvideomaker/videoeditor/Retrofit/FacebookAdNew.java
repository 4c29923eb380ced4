/*
 * Holds one static method that takes a Context; its body performs no work, so calling it has no
 * effect.
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import android.content.Context;

public class FacebookAdNew {

    public static void loadFacebookNew(Context context) {
    }


}
