/*
 * Stand-in for the bravobit FFmpeg Android wrapper, which is not served here. No ffmpeg binary
 * ships with this build, so it is never supported.
 */
package nl.bravobit.ffmpeg;

import android.content.Context;

public class FFmpeg {
    private static final FFmpeg instance = new FFmpeg();

    public static FFmpeg getInstance(Context context) {
        return instance;
    }

    public boolean isSupported() {
        return false;
    }
}
