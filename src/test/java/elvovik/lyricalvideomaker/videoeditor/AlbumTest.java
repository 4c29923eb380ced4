/*
 * Robolectric tests of the album screen, run against files written into a "Lyrical Video Maker"
 * folder on external storage. saveVideo writes zero-filled files, so each test controls both how
 * many videos exist and how large they are. The tests then build xmakerlyricalActivityAlbum and
 * check its row count, its empty-state toast, the position of ad slots and what a tap opens.
 */
package elvovik.lyricalvideomaker.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Writes size zero bytes. Sizes 2048 and 4096 pass the album's filter and 100 does not, as the
     * first test expects.
     */
    static File saveVideo(String name, int size) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "Lyrical Video Maker");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void listsTheSavedVideosOverOneKilobyte() throws IOException {
        saveVideo("a.mp4", 2048);
        saveVideo("b.mp4", 4096);
        saveVideo("tiny.mp4", 100);
        xmakerlyricalActivityAlbum album = Robolectric.buildActivity(xmakerlyricalActivityAlbum.class).setup().get();
        // Three files are written and the 100-byte one is left out, which gives two rows.
        assertEquals(2, album.videoList.getAdapter().getItemCount());
    }

    @Test
    public void saysSoWhenThereIsNoCreation() {
        Robolectric.buildActivity(xmakerlyricalActivityAlbum.class).setup();
        assertEquals("No Any Creation Found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapOnACreationOpensItAndAnAdSlotStandsAfterEveryThree() throws IOException {
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mp4", "d.mp4"}) {
            saveVideo(name, 2048);
        }
        xmakerlyricalActivityAlbum album = Robolectric.buildActivity(xmakerlyricalActivityAlbum.class).setup().get();
        // Four videos plus one ad slot give five rows: a, b, c, null, d, with the null at index 3.
        assertEquals(5, album.videoList.getAdapter().getItemCount());
        assertNull(album.gridItems.get(3));

        // Host.row waits until row 0 is laid out, so the click reaches a bound holder with its
        // listener.
        Host.row(album.videoList, 0).performClick();
        Intent opened = shadowOf(album).getNextStartedActivity();
        assertEquals(SwagActivitySaveVideo.class.getName(), opened.getComponent().getClassName());
        // The extra carries the same path that the grid holds at position 0.
        assertEquals(album.gridItems.get(0), opened.getStringExtra("videourl"));
    }
}
