package elvovik.lyricalvideomaker.videoeditor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences store for the app's saved values. init must run before any get or set.
 */
public class SharedUtils {
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("swag_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or "" when none is stored.
     */
    public static String get(String key) {
        return preferences.getString(key, "");
    }

    public static void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String getPref(String key) {
        return get(key);
    }
}
