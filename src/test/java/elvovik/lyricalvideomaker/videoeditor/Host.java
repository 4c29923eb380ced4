package elvovik.lyricalvideomaker.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scottyab.aescrypt.AESCrypt;
import com.squareup.picasso.PicassoProvider;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.security.GeneralSecurityException;
import java.security.Security;

import contentserver.ContentServer;

/** The host's part: the content server, the remote values, and what Android does at a start. */
final class Host {
    static final File CONFIG = new File("target/remoteconfig.properties");
    static ContentServer server;

    /**
     * Starts the content server and writes the remote values that point the app at it. Call it
     * from @BeforeClass: App.onCreate fetches the values before a test method runs.
     */
    static ContentServer startServer() throws IOException {
        server = new ContentServer(0, new File("stubs/contentserver"));
        writeConfig(server.secretKey(), server.apiAddress(), server.mediaAddress());
        return server;
    }

    static void stopServer() {
        server.stop();
        System.clearProperty("remoteconfig.file");
    }

    /** The remote values as the console holds them: a key and two addresses encrypted under it. */
    static void writeConfig(String key, String api, String media) {
        // Android's own crypto provider; Robolectric adds it only once a test method runs.
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        try (Writer out = new FileWriter(CONFIG)) {
            out.write("Kotlins_apik=" + key + "\nKotlins_apib=" + AESCrypt.encrypt(key, api)
                    + "\nKotlins_apiv=" + AESCrypt.encrypt(key, media) + "\n");
        } catch (IOException | GeneralSecurityException e) {
            throw new AssertionError(e);
        }
        System.setProperty("remoteconfig.file", CONFIG.getPath());
    }

    /** Starts the launcher, follows it through login, and returns the main screen once loaded. */
    static SwagActivityMain launch() {
        // A new process: its statics start afresh, Android creates the providers, and the user
        // has granted the storage permissions that the main screen asks for.
        SwagActivityMain.selectedCat = "1";
        Robolectric.setupContentProvider(PicassoProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.STORAGE_PERMISSIONS);
        xmakerlyricalActivitySplash splash = Robolectric.buildActivity(xmakerlyricalActivitySplash.class).setup().get();
        Wait.until("the login", splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SwagActivityMain.class.getName(), next.getComponent().getClassName());
        SwagActivityMain main = Robolectric.buildActivity(SwagActivityMain.class, next).setup().get();
        Wait.until("the categories and videos", () -> main.all_category.getAdapter() != null && main.videoAdapter != null);
        return main;
    }

    /** A list's row, once laid out. */
    static View row(RecyclerView list, int position) {
        Wait.until("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next intent that the activity starts, once it has started one. */
    static Intent nextStarted(Activity activity) {
        Wait.until("an activity to start", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Starting an activity resolves as on a device: only what is installed starts, the system
     * chooser among it.
     */
    static void resolveActivitiesAsADevice() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        install(new ComponentName("android", "com.android.internal.app.ChooserActivity"), Intent.ACTION_CHOOSER, null);
    }

    static void install(ComponentName activity, String action, String type) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) {
            try {
                filter.addDataType(type);
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new AssertionError(e);
            }
        }
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(activity);
        packages.addIntentFilterForActivity(activity, filter);
    }
}
