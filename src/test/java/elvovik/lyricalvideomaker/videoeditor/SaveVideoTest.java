/*
 * Drives the save-video screen, which each test opens on a fresh 2048-byte file written by
 * AlbumTest.saveVideo. The tests cover looping playback with tap-to-pause, the share buttons, the
 * home button and the rating dialog that opening the screen shows. The dialog's outcome carries
 * over: after feedback is sent, a later open shows no dialog, while the negative button lets it
 * show again.
 */
package elvovik.lyricalvideomaker.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SaveVideoTest {
    File video;

    @Before
    public void saveAVideo() throws IOException {
        video = AlbumTest.saveVideo("saved.mp4", 2048);
    }

    /**
     * Builds the screen through its whole start, so the video is already playing and the rating
     * dialog is showing.
     */
    SwagActivitySaveVideo open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwagActivitySaveVideo.class).putExtra("videourl", video.getPath());
        return Robolectric.buildActivity(SwagActivitySaveVideo.class, intent).setup().get();
    }

    /**
     * Only a down event at (10, 10) is sent, so the pause/resume toggle must act on touch-down,
     * not on a click.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    /**
     * The rating dialog is the latest dialog after open().
     */
    static xmakerlyricalRatingDialog ratingDialog() {
        return (xmakerlyricalRatingDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void playsTheVideoOnALoopAndATapPausesAndResumes() {
        SwagActivitySaveVideo screen = open();
        assertEquals(video.getPath(), shadowOf(screen.videoView).getVideoURIString());
        assertTrue(screen.videoView.isPlaying());

        // The first tap pauses and shows the status view, and the second resumes. The status view
        // hides itself 2000 ms later.
        tap(screen.videoView);
        assertFalse(screen.videoView.isPlaying());
        assertEquals(View.VISIBLE, screen.playingStatus.getVisibility());
        tap(screen.videoView);
        assertTrue(screen.videoView.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, screen.playingStatus.getVisibility());

        // The completion listener restarts playback, which gives the loop.
        screen.videoView.stopPlayback();
        shadowOf(screen.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(screen.videoView.isPlaying());
    }

    @Test
    public void shareButtonsSendTheFileToTheirAppsOrAskToInstallThem() {
        // The device-style package manager resolves only the WhatsApp share target installed
        // below. Facebook and Instagram are missing, so their buttons show toasts and start
        // nothing.
        Host.resolveActivitiesAsADevice();
        Host.install(new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"), Intent.ACTION_SEND, "video/*");
        SwagActivitySaveVideo screen = open();

        screen.whatsappButton.performClick();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        // The file goes out as a content URI from the app's file provider, with the read grant set
        // so WhatsApp can open it.
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("elvovik.lyricalvideomaker.videoeditor.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/saved.mp4"));
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        screen.facebookButton.performClick();
        assertEquals("Please Install Facebook", ShadowToast.getTextOfLatestToast());
        screen.instaButton.performClick();
        assertEquals("Please Install Instagram", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The "more" button wraps the same stream URI in a chooser.
        screen.moreButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(stream, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeGoesBackToTheMainScreenWhenNoInterstitialLoads() {
        SwagActivitySaveVideo screen = open();
        // Lets the interstitial fail to load, so home goes straight back to the main screen with
        // CLEAR_TOP.
        Wait.settle(100);
        screen.findViewById(R.id.home).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(SwagActivityMain.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void fourStarsOrMoreOpenTheStorePage() {
        SwagActivitySaveVideo screen = open();
        xmakerlyricalRatingDialog dialog = ratingDialog();
        assertTrue(dialog.isShowing());
        // Four stars sends the user to the store page and closes the dialog.
        dialog.ratingBar.setRating(4);
        dialog.findViewById(R.id.rating_positive).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=elvovik.lyricalvideomaker.videoeditor",
                shadowOf(screen).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fewerStarsAskForFeedbackThenTheAppCountsAsRated() {
        open();
        xmakerlyricalRatingDialog dialog = ratingDialog();
        // A one-slot array lets the lambda below record the feedback it receives.
        String[] received = new String[1];
        xmakerlyricalRatingDialog.Builder.RatingDialogFormListener appListener = dialog.builder.formListener;
        // The wrapper records the feedback and still calls the app's own listener, so the app's
        // rated state is still set.
        dialog.builder.formListener = feedback -> {
            received[0] = feedback;
            appListener.onFormSubmitted(feedback);
        };
        dialog.ratingBar.setRating(2);
        dialog.findViewById(R.id.rating_positive).performClick();
        assertEquals(View.VISIBLE, dialog.feedback.getVisibility());

        // The first click only shows the feedback field. A second click with it empty gives a
        // toast, keeps the dialog open and never calls the listener.
        dialog.findViewById(R.id.rating_positive).performClick();
        assertEquals("Please write your feedback.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(received[0]);

        dialog.feedback.setText("More songs please");
        dialog.findViewById(R.id.rating_positive).performClick();
        assertEquals("More songs please", received[0]);
        assertFalse(dialog.isShowing());

        // Once feedback has been sent, opening the screen again shows no rating dialog.
        ShadowDialog.reset();
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theOtherButtonOnlyClosesThePrompt() {
        open();
        // The negative button closes the dialog without marking the app as rated, so the next open
        // shows it again.
        ratingDialog().findViewById(R.id.rating_negative).performClick();
        assertFalse(ratingDialog().isShowing());
        ShadowDialog.reset();
        open();
        assertTrue(ratingDialog().isShowing());
    }
}
