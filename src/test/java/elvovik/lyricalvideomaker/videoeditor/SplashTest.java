/*
 * Builds the splash screen and checks that it shows its logo. With no server address it shows a
 * waiting toast, retries after RETRY_DELAY_MS with the same toast, and stays open.
 */
package elvovik.lyricalvideomaker.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void showsTheLogoAndWaitsForTheRemoteValues() {
        xmakerlyricalActivitySplash splash = Robolectric.buildActivity(xmakerlyricalActivitySplash.class).setup().get();
        assertNotNull(((ImageView) splash.findViewById(R.id.splash_logo)).getDrawable());
        assertEquals("Waiting for the server address...", ShadowToast.getTextOfLatestToast());

        // Clearing the toast first means the check below can only pass if the retry showed the
        // toast again.
        ShadowToast.reset();
        ShadowLooper.idleMainLooper(xmakerlyricalActivitySplash.RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
        assertEquals("Waiting for the server address...", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
    }
}
