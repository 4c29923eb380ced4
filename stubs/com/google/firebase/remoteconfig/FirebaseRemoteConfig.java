/*
 * Stand-in for Firebase Remote Config, which is not served here; it stands for the remote-config
 * server too. A fetch reads the values from the properties file that the system property
 * "remoteconfig.file" names; without that file the fetch task fails.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private volatile Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Completes with true once the fetched values are active, or fails when none can be read. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        new Thread(() -> {
            String file = System.getProperty("remoteconfig.file", "");
            try (InputStream in = new FileInputStream(file)) {
                Properties fetched = new Properties();
                fetched.load(in);
                active = fetched;
                result.setResult(true);
            } catch (IOException e) {
                result.setException(e);
            }
        }).start();
        return result.getTask();
    }

    /** The active value of key, or "" when it has none. */
    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
