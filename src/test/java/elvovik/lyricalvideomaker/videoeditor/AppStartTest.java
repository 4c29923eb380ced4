/*
 * Checks that the app's start stores the remote values once and keeps them afterwards. writeConfig
 * runs before the class, so the App.onCreate that Robolectric runs for the test fetches the first
 * key and addresses. The test waits for them and checks the decrypted API and media addresses. It
 * then writes a second config, reruns onCreate and waits for the new fetch. The stored key, the
 * stored API value and the API address must all still be the first ones.
 */
package elvovik.lyricalvideomaker.videoeditor;

import static org.junit.Assert.assertEquals;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elvovik.lyricalvideomaker.videoeditor.download.Utils;
import elvovik.lyricalvideomaker.videoeditor.utils.SharedString;
import elvovik.lyricalvideomaker.videoeditor.utils.SharedUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void writeConfig() {
        Host.writeConfig("first-key", "http://127.0.0.1:1/api/", "http://127.0.0.1:1/");
    }

    @AfterClass
    public static void dropConfig() {
        // Clearing the property keeps this config file from reaching later test classes.
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void storesTheRemoteValuesOnceAndDecryptsTheAddresses() {
        // Polls until the stored media value is non-empty before reading the key and both
        // addresses.
        Wait.until("the remote values", () -> !SharedUtils.get(SharedString.MYGST_APIV).isEmpty());
        assertEquals("first-key", SharedUtils.get(SharedString.MYGST_KEY));
        assertEquals("http://127.0.0.1:1/api/", App.getKotlinAuther_API());
        assertEquals("http://127.0.0.1:1/", Utils.imagevideourl);

        // Kept as stored, so the later check compares the exact stored value rather than a fresh
        // encryption.
        String storedApi = SharedUtils.get(SharedString.MYGST_APIB);
        // The next start fetches other values.
        Host.writeConfig("second-key", "http://127.0.0.1:2/api/", "http://127.0.0.1:2/");
        RuntimeEnvironment.getApplication().onCreate();
        // Waits until remote config itself holds the new key, so the checks below follow a
        // finished second fetch.
        Wait.until("the second fetch", () -> "second-key".equals(FirebaseRemoteConfig.getInstance().getString("Kotlins_apik")));
        // The settle gives any storing step after the fetch time to run, so a late overwrite would
        // fail the asserts.
        Wait.settle(200);
        assertEquals("first-key", SharedUtils.get(SharedString.MYGST_KEY));
        assertEquals(storedApi, SharedUtils.get(SharedString.MYGST_APIB));
        assertEquals("http://127.0.0.1:1/api/", App.getKotlinAuther_API());
    }
}
