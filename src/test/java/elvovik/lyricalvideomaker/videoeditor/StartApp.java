/*
 * Launches the main screen through Host against a server started for the class, waits a second,
 * and prints the categories and grid rows, naming null rows as ad slots. It then draws the window
 * into a bitmap and writes it as a PNG. The qualifiers fix a 360 by 640 dp screen at xhdpi, where
 * one dp is two pixels, so the image is 720 by 1280. NATIVE graphics mode makes the drawing
 * produce real pixels.
 */
package elvovik.lyricalvideomaker.videoeditor;

import static org.robolectric.annotation.GraphicsMode.Mode.NATIVE;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import elvovik.lyricalvideomaker.videoeditor.Retrofit.SwCategory_Model;
import elvovik.lyricalvideomaker.videoeditor.Retrofit.SwVideo_Model;

/**
 * The start: runs the app under Robolectric against the content server's stand-in, prints what
 * the main screen shows and saves a screenshot to target/main-screen.png.
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void startServer() throws IOException {
        System.out.println("Content server at " + Host.startServer().mediaAddress());
    }

    @AfterClass
    public static void stopServer() {
        Host.stopServer();
    }

    @Test
    public void start() throws IOException {
        SwagActivityMain main = Host.launch();
        // A second gives the category and video answers time to reach the screen.
        Wait.settle(1000);
        System.out.println("Categories:");
        for (SwCategory_Model category : SwagActivityMain.categories) {
            System.out.println("  " + category.getCatname());
        }
        System.out.println("Videos:");
        for (SwVideo_Model video : main.videos) {
            // The grid keeps null entries where ads go.
            System.out.println(video == null ? "  (ad slot)" : "  " + video.getVname());
        }
        View screen = main.getWindow().getDecorView();
        // The decor view's size follows from the qualifiers, so the bitmap is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
