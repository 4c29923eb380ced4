/*
 * Application class that wires up shared preferences, Firebase Remote Config, OneSignal and
 * Firebase topic messaging, and FFmpeg when the process starts. A background fetch of Remote
 * Config copies three encrypted strings into SharedUtils, and each is written only while its
 * stored slot is empty. Later, getKotlinAuther_API decrypts two of those stored strings with the
 * stored key. It publishes one result to Utils.imagevideourl and returns the other.
 * SharedUtils.init must run before both the fetch callback and the decrypt call, because both read
 * and write through it.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.onesignal.OneSignal;
import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

import nl.bravobit.ffmpeg.FFmpeg;

import elvovik.lyricalvideomaker.videoeditor.download.Utils;
import elvovik.lyricalvideomaker.videoeditor.utils.SharedString;
import elvovik.lyricalvideomaker.videoeditor.utils.SharedUtils;

public class App extends MultiDexApplication {

    /**
     * Null until onCreate assigns it, so static callers only get a context after the application
     * has been created.
     */
    public static Context context;
    public static FirebaseRemoteConfig mFirebaseRemoteConfig;
    public static boolean Click;
    /**
     * Both results are cached statically; if decryption throws, they keep whatever they held
     * before, which is null on the first failure.
     */
    public static String messageAfterDecrypt;
    public static String messageAfterDecryptVideoUrl;

    public static Context getAppContext() {
        return App.context;
    }

    /**
     * Reads key and ciphertexts from SharedUtils, so it only yields text after a successful remote
     * fetch has stored them. The two decryptions run in order: if the first throws, the second and
     * the assignment to Utils.imagevideourl are skipped.
     */
    public static String getKotlinAuther_API() {

        try {
            App.messageAfterDecrypt = AESCrypt.decrypt(SharedUtils.get(SharedString.MYGST_KEY), SharedUtils.get(SharedString.MYGST_APIB));
            App.messageAfterDecryptVideoUrl = AESCrypt.decrypt(SharedUtils.get(SharedString.MYGST_KEY), SharedUtils.get(SharedString.MYGST_APIV));

            Utils.imagevideourl = App.messageAfterDecryptVideoUrl;
        } catch (GeneralSecurityException e) {
        }

        // Returns the cached field, not a local value, so after a failure the caller gets the
        // previous result or null.
        return messageAfterDecrypt;
    }

    public static void initializeFirebase() {
        App.mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Uses default settings from an empty builder; no fetch interval or timeout is set here.
        App.mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
    }

    private void setLog(String error, String message) {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come first: the fetch listener below and getKotlinAuther_API both go through
        // SharedUtils.
        SharedUtils.init(App.this);
        FirebaseApp.initializeApp(this);
        initializeFirebase();

        MultiDex.install(this);
        // Store the remote-config values only where nothing is saved yet
        new Thread(() -> {
            try {
                // The thread only starts the asynchronous fetch; the listener runs later, once the
                // task completes, and it does nothing when the task fails.
                mFirebaseRemoteConfig.fetchAndActivate()
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                // The Remote Config parameter names come from string resources, so
                                // renaming a parameter only needs the resource changed.
                                String encryptedVideoUrl = mFirebaseRemoteConfig.getString(App.this.getResources().getString(R.string.Kotlins_apiv));
                                String encryptedApiUrl = mFirebaseRemoteConfig.getString(App.this.getResources().getString(R.string.Kotlins_apib));
                                String apiKey = mFirebaseRemoteConfig.getString(App.this.getResources().getString(R.string.Kotlins_apik));
                                // Each of the three slots is checked on its own, so a value that
                                // is already stored is never replaced by a newer remote value.
                                if (TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_KEY))){
                                    SharedUtils.set(SharedString.MYGST_KEY, apiKey);
                                }

                                if (TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_APIV))){
                                    SharedUtils.set(SharedString.MYGST_APIV, encryptedVideoUrl);
                                }

                                if (TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_APIB))) {
                                    SharedUtils.set(SharedString.MYGST_APIB, encryptedApiUrl);
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

        try {
            // Assigned inside the try block ahead of OneSignal, so getAppContext works even if
            // OneSignal initialisation throws.
            App.context = this;
            OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The topic name is "app" followed by Utils.appId; for an appId of 12 the device
        // subscribes to "app12".
        FirebaseMessaging.getInstance().subscribeToTopic("app" + Utils.appId);
        FFmpeg ffmpeg = FFmpeg.getInstance(this);

        ffmpeg.isSupported();

    }
}
