/*
 * Shows a star rating in two stages, and the visibility of the feedback field marks which stage is
 * current. On the first positive tap the stars decide: at STORE_THRESHOLD or above, the dialog
 * opens builder.playstoreUrl and marks the app rated; below it, the feedback field appears and the
 * dialog stays open. The next positive tap needs non-blank text, passes it to the builder's
 * listener and marks the app rated. The negative button only dismisses and leaves the rated flag
 * unchanged. Builder collects the title, button colours, store address and listener.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * Asks for a rating: four stars or more open the store page, fewer ask for feedback. Either
 * submission marks the app as rated, which ends the prompt.
 */
public class xmakerlyricalRatingDialog extends Dialog {
    /**
     * The comparison uses >=, so 4.0 stars goes to the store and 3.5 stars goes to feedback.
     */
    public static final float STORE_THRESHOLD = 4;

    public Builder builder;
    public RatingBar ratingBar;
    public EditText feedback;

    public xmakerlyricalRatingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xmakerlyricaldialog_rating);
        ((TextView) findViewById(R.id.rating_title)).setText(builder.title);
        ratingBar = findViewById(R.id.rating_bar);
        feedback = findViewById(R.id.rating_feedback);
        Button positive = findViewById(R.id.rating_positive);
        Button negative = findViewById(R.id.rating_negative);
        // positiveColor and negativeColor hold color resource ids, which are resolved to colours
        // here.
        positive.setTextColor(ContextCompat.getColor(getContext(), builder.positiveColor));
        negative.setTextColor(ContextCompat.getColor(getContext(), builder.negativeColor));
        negative.setOnClickListener(v -> dismiss());
        positive.setOnClickListener(v -> submit());
    }

    public void submit() {
        // The layout must start with the feedback field hidden; otherwise the first tap skips the
        // star stage.
        if (feedback.getVisibility() != View.VISIBLE) {
            if (ratingBar.getRating() >= STORE_THRESHOLD) {
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.playstoreUrl)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                rated();
            } else {
                feedback.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The text is trimmed, so input of only spaces counts as empty and keeps the dialog open
        // with a prompt.
        String text = feedback.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(getContext(), "Please write your feedback.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The listener is optional; without one the text is dropped, but the app is still marked
        // rated.
        if (builder.formListener != null) {
            builder.formListener.onFormSubmitted(text);
        }
        rated();
    }

    private void rated() {
        // SessionManager reads this flag with a default of false, so until this line runs the app
        // counts as not rated.
        new SessionManager(getContext()).setBooleanData(SessionManager.PREF_APP_RATED, true);
        dismiss();
    }

    public static class Builder {
        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }

        public final Context context;
        public String title;
        /**
         * grey_500 stays in place for any button whose colour setter is never called.
         */
        public int positiveColor = R.color.grey_500;
        public int negativeColor = R.color.grey_500;
        public String playstoreUrl;
        public RatingDialogFormListener formListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder positiveButtonTextColor(int colorRes) {
            positiveColor = colorRes;
            return this;
        }

        public Builder negativeButtonTextColor(int colorRes) {
            negativeColor = colorRes;
            return this;
        }

        public Builder playstoreUrl(String playstoreUrl) {
            this.playstoreUrl = playstoreUrl;
            return this;
        }

        public Builder onRatingBarFormSumbit(RatingDialogFormListener formListener) {
            this.formListener = formListener;
            return this;
        }

        /**
         * The dialog keeps the builder itself and reads its fields in onCreate, so builder changes
         * made before the first show still apply.
         */
        public xmakerlyricalRatingDialog build() {
            return new xmakerlyricalRatingDialog(this);
        }
    }
}
