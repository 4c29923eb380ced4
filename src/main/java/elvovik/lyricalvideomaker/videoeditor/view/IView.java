package elvovik.lyricalvideomaker.videoeditor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The icon of a gift-list row; Picasso loads into it.
 */
public class IView extends AppCompatImageView {
    public IView(Context context) {
        super(context);
    }

    public IView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
