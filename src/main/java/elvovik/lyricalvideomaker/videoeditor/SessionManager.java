package elvovik.lyricalvideomaker.videoeditor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept across sessions, such as whether the user has rated the app.
 */
public class SessionManager {
    public static final String PREF_APP_RATED = "pref_app_rated";
    public SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("swag_session", Context.MODE_PRIVATE);
    }

    public boolean getBooleanData(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
