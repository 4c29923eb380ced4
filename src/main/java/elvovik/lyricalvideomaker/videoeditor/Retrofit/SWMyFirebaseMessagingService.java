/*
 * Turns each Firebase Cloud Messaging data message into a system notification. When a message
 * arrives, its "title" becomes the notification text, and its "custom" value is passed to the
 * splash activity as an extra that is delivered when the notification is tapped. On Android O and
 * later, the channel is created before posting, and each post uses a time-derived ID, so new
 * notifications add to earlier ones instead of replacing them.
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import elvovik.lyricalvideomaker.videoeditor.R;
import elvovik.lyricalvideomaker.videoeditor.xmakerlyricalActivitySplash;

public class SWMyFirebaseMessagingService extends FirebaseMessagingService
{
    public int notificationId;

    public MediaPlayer player;

    @Override

    public void onNewToken(String s) {
        sendRegistrationToServer(s);
    }

    private void sendRegistrationToServer(String token) {
    }

    public static final String TAG = "MyFirebaseMsgService";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every message, whatever its payload, goes straight to sendNotification; nothing is
        // filtered here.
        sendNotification(remoteMessage);
    }

    public void sendNotification(RemoteMessage remoteMessage)
    {
        if (remoteMessage.getData() != null) {

            Intent intent = new Intent(this, xmakerlyricalActivitySplash.class);
            // NEW_TASK together with CLEAR_TASK starts the splash screen in a fresh task and drops
            // any activities already in it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("isOrderArrived", true);

            // If the payload has no "custom" key, get returns null and the extra is stored as
            // null.
            intent.putExtra("mOrder", remoteMessage.getData().get("custom"));

            // Each message gets its own request code, so FLAG_UPDATE_CURRENT does not hand an
            // older notification's PendingIntent the newest message's extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_channel_01")
                    .setSmallIcon(R.drawable.logo)  //a resource for your custom small icon
                    .setLargeIcon(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.logo), 128, 128, false))
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(remoteMessage.getData().get("title"))
                    .setContentIntent(pendingIntent);

            notificationBuilder.setAutoCancel(true);  //so the notification disappers after beeing clicked

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channels exist only from API 26. Calling createNotificationChannel again with an
            // existing ID does not create a duplicate channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setChannelId("my_channel_01");

                NotificationChannel notificationChannel = new NotificationChannel("my_channel_01", "My New Channel", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Channel description");
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The cast keeps only the low 32 bits of the millisecond clock, so the ID may be
            // negative; two posts in different milliseconds get different IDs.
            notificationManager.notify((int) System.currentTimeMillis() /* ID of notification */, notificationBuilder.build());
        }

    }

}
