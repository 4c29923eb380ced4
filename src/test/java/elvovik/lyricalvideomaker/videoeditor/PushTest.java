/*
 * Starts the push messaging service with an intent whose "title" and "custom" extras form a
 * message. It then checks that exactly one notification was posted, that its text is the title,
 * and that tapping it opens the splash screen with "isOrderArrived" set and the "custom" value
 * passed on as "mOrder".
 */
package elvovik.lyricalvideomaker.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import elvovik.lyricalvideomaker.videoeditor.Retrofit.SWMyFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aPushMessagePostsANotificationThatOpensTheSplash() {
        Intent message = new Intent().putExtra("title", "New lyrical videos").putExtra("custom", "order-7");
        // startCommand passes flags 0 and start id 1, which hands the message intent to the
        // service.
        Robolectric.buildService(SWMyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New lyrical videos", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent inside the notification's PendingIntent shows what a tap would open.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(xmakerlyricalActivitySplash.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("isOrderArrived", false));
        assertEquals("order-7", opens.getStringExtra("mOrder"));
    }
}
