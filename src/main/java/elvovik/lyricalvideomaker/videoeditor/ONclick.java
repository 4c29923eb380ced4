/*
 * Click callback that receives the clicked view together with its position.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.view.View;

public interface ONclick {
    public void click_event(View view, int position);
}
