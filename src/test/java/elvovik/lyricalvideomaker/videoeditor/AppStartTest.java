package elvovik.lyricalvideomaker.videoeditor;

import static org.junit.Assert.assertEquals;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.scottyab.aescrypt.AESCrypt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.security.GeneralSecurityException;

import elvovik.lyricalvideomaker.videoeditor.download.Utils;
import elvovik.lyricalvideomaker.videoeditor.utils.SharedString;
import elvovik.lyricalvideomaker.videoeditor.utils.SharedUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static final File CONFIG = new File("target/app-start-remoteconfig.properties");

    @After
    public void dropConfig() {
        System.clearProperty("remoteconfig.file");
    }

    /** The remote values as the console holds them: a key and two addresses encrypted under it. */
    static void writeConfig(String key, String api, String media) {
        try (Writer out = new FileWriter(CONFIG)) {
            out.write("Kotlins_apik=" + key + "\nKotlins_apib=" + AESCrypt.encrypt(key, api)
                    + "\nKotlins_apiv=" + AESCrypt.encrypt(key, media) + "\n");
        } catch (IOException | GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void storesTheRemoteValuesOnceAndDecryptsTheAddresses() {
        writeConfig("first-key", "http://127.0.0.1:1/api/", "http://127.0.0.1:1/");
        System.setProperty("remoteconfig.file", CONFIG.getPath());
        RuntimeEnvironment.getApplication().onCreate();
        Wait.until("the remote values", () -> !SharedUtils.get(SharedString.MYGST_APIV).isEmpty());
        assertEquals("first-key", SharedUtils.get(SharedString.MYGST_KEY));
        assertEquals("http://127.0.0.1:1/api/", App.getKotlinAuther_API());
        assertEquals("http://127.0.0.1:1/", Utils.imagevideourl);

        String storedApi = SharedUtils.get(SharedString.MYGST_APIB);
        writeConfig("second-key", "http://127.0.0.1:2/api/", "http://127.0.0.1:2/");
        RuntimeEnvironment.getApplication().onCreate();
        Wait.until("the second fetch", () -> "second-key".equals(FirebaseRemoteConfig.getInstance().getString("Kotlins_apik")));
        Wait.settle(200);
        assertEquals("first-key", SharedUtils.get(SharedString.MYGST_KEY));
        assertEquals(storedApi, SharedUtils.get(SharedString.MYGST_APIB));
        assertEquals("http://127.0.0.1:1/api/", App.getKotlinAuther_API());
    }
}
