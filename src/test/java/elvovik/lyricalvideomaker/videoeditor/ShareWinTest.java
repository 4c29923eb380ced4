/*
 * Drives the share-to-win screen, where each of five group cards shares through a chooser aimed at
 * WhatsApp, started for a result. A group is marked done only when its share returns RESULT_OK,
 * and tapping a done group gives a toast. Submitting needs all five groups done plus a name and a
 * PayTM number; it then posts the entry to the server started for the class. The device id sent
 * with it comes from getIMEI, which picks its TelephonyManager call by SDK level.
 */
package elvovik.lyricalvideomaker.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ShareWinTest {

    @BeforeClass
    public static void startServer() throws IOException {
        Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Host.stopServer();
    }

    /**
     * Clicks the card, checks that the chooser started for a result wraps an intent for WhatsApp,
     * and sends back the given result code.
     */
    static void share(xmakerlyricalShare_Win screen, View group, int resultCode) {
        group.performClick();
        ShadowActivity.IntentForResult share = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.whatsapp", share.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getPackage());
        shadowOf(screen).receiveResult(share.intent, resultCode, null);
    }

    @Test
    public void aGroupIsDoneOnlyWhenItsShareReturnsOk() {
        xmakerlyricalShare_Win screen = Robolectric.buildActivity(xmakerlyricalShare_Win.class).setup().get();
        share(screen, screen.group1Card, Activity.RESULT_OK);
        assertEquals(View.VISIBLE, screen.doneIcon1.getVisibility());
        assertEquals(View.GONE, screen.shareIcon1.getVisibility());
        // A cancelled share leaves group two not done.
        share(screen, screen.group2Card, Activity.RESULT_CANCELED);
        assertEquals(View.GONE, screen.doneIcon2.getVisibility());

        // Tapping a group that is already done gives a toast instead of a second share.
        screen.group1Card.performClick();
        assertEquals("Already Share..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submittingNeedsAllFiveSharesAndBothFieldsThenPostsTheEntry() {
        xmakerlyricalShare_Win screen = Robolectric.buildActivity(xmakerlyricalShare_Win.class).setup().get();
        // The banner container holds one child once the banner has failed to load.
        Wait.until("the failed banner's stand-in", () -> ((RelativeLayout) screen.findViewById(R.id.banner_container)).getChildCount() == 1);
        screen.submitCard.performClick();
        assertEquals("Please First Complete Your Task.", ShadowToast.getTextOfLatestToast());

        for (View group : new View[]{screen.group1Card, screen.group2Card, screen.group3Card, screen.group4Card, screen.group5Card}) {
            share(screen, group, Activity.RESULT_OK);
        }
        // A name alone is not enough; the PayTM number is still empty.
        screen.nameField.setText("Asha");
        screen.submitCard.performClick();
        assertEquals("Please Correct Name & PayTM Number", ShadowToast.getTextOfLatestToast());

        // Submission posts to the address in App, so the test waits until that address is set.
        Wait.until("the server address", () -> !TextUtils.isEmpty(App.getKotlinAuther_API()));
        screen.paytmNumberField.setText("9876543210");
        screen.submitCard.performClick();
        // The screen finishes after a successful post.
        Wait.until("the answer", screen::isFinishing);
        assertEquals("Thank you! Your entry has been received.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Host.server.entries.size());
        assertEquals("Asha", Host.server.entries.get(0).get("name").getAsString());
        assertEquals("9876543210", Host.server.entries.get(0).get("mobile").getAsString());
        // The entry carries an "imei" key even when no device id could be read.
        assertTrue(Host.server.entries.get(0).has("imei"));
    }

    @Test
    public void theDeviceIdIsReadWithTheCallThatTheAndroidVersionHas() {
        xmakerlyricalShare_Win screen = Robolectric.buildActivity(xmakerlyricalShare_Win.class).setup().get();
        // Without the phone-state permission getIMEI returns an empty string.
        assertEquals("no phone-state permission", "", screen.getIMEI(screen));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE));
        // Two different values show which call getIMEI used: getImei on newer versions,
        // getDeviceId below.
        phone.setImei("350000000000001");
        phone.setDeviceId("350000000000002");
        assertEquals("350000000000001", screen.getIMEI(screen));
        // Android 6.0 to 7.1 has no getImei().
        int sdk = Build.VERSION.SDK_INT;
        // Setting SDK_INT by reflection makes the screen take the older branch; the finally block
        // restores the real value for other tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            assertEquals("350000000000002", screen.getIMEI(screen));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
