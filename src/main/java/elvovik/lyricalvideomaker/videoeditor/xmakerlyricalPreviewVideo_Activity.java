/*
 * Plays the video held in the static field on a loop. Save downloads the file on a worker thread
 * into a timestamped .mp4 inside a folder named after the app on external storage. The save button
 * is disabled for the download and re-enabled on the main thread by whichever ending runs. On
 * success the saved path is handed to SwagActivitySaveVideo; on failure the partial file is
 * deleted and a toast is shown. The static video must be set before the activity starts, because
 * onCreate reads it at once.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import elvovik.lyricalvideomaker.videoeditor.Retrofit.SwVideo_Model;

/**
 * Plays the video tapped in the grid on a loop; save downloads it into the album folder and
 * opens it in SwagActivitySaveVideo.
 */
public class xmakerlyricalPreviewVideo_Activity extends AppCompatActivity {
    /**
     * The video to preview, kept by the grid's tap: the activity is started without extras.
     */
    public static SwVideo_Model video;

    public VideoView videoView;
    public Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmakerlyricalpreview_activity);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        videoView = findViewById(R.id.preview_video);
        videoView.setVideoURI(Uri.parse(video.getVurl()));
        // Looping is set in the prepared listener because the MediaPlayer exists only once the
        // video has been prepared.
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        videoView.start();
        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button stops a second tap from starting a parallel download until
                // the current one ends.
                saveButton.setEnabled(false);
                // The URL is read on the main thread before the worker starts, so a later change
                // to the static video does not affect a running download.
                String url = video.getVurl();
                new Thread(() -> download(url)).start();
            }
        });
    }

    /**
     * Runs off the main thread; the outcome is handed back to it.
     */
    private void download(String url) {
        File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        // The name comes from the current time in milliseconds, so saves made in different
        // milliseconds never overwrite each other.
        File file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        try {
            // The result of mkdirs is ignored; if the folder cannot be made, opening the
            // FileOutputStream fails and the catch handles it.
            dir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200, redirects included, becomes an IOException, so the error
            // path removes the file.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // try-with-resources closes both streams before the UI step, so the file is complete
            // when the save screen opens it.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            runOnUiThread(() -> {
                Intent intent = new Intent(this, SwagActivitySaveVideo.class);
                intent.putExtra("videourl", file.getPath());
                startActivity(intent);
                saveButton.setEnabled(true);
            });
        } catch (Exception e) {
            // Deletes whatever was written before the failure; if the file was never created,
            // delete just returns false.
            file.delete();
            runOnUiThread(() -> {
                Toast.makeText(this, "Download failed. Please try again.", Toast.LENGTH_SHORT).show();
                saveButton.setEnabled(true);
            });
        }
    }
}
