/*
 * Drives the app's main screen under Robolectric against a server that Host starts once for the
 * class; the tests edit that server's JSON data to set up each case. startServer keeps a deep copy
 * of the server's starting data, and restoreData writes those keys back after every test, so edits
 * such as setting "must" or trimming "ads" do not carry into later tests. Each test starts the app
 * with Host.launch. It then waits with Wait.until or Wait.settle for network answers before
 * checking adapters, dialogs, toasts and the intents that Host.nextStarted pops in order.
 */
package elvovik.lyricalvideomaker.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import elvovik.lyricalvideomaker.videoeditor.Retrofit.SwVideo_Model;
import elvovik.lyricalvideomaker.videoeditor.download.Utils;
import elvovik.lyricalvideomaker.videoeditor.utils.SharedUtils;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Snapshot of the server data as it was before any test ran; restoreData reads it after every
     * test.
     */
    static JsonObject originalData;

    @BeforeClass
    public static void startServer() throws IOException {
        // The deep copy keeps later in-place edits to Host.server.data from reaching the snapshot.
        originalData = Host.startServer().data.deepCopy();
    }

    @AfterClass
    public static void stopServer() {
        Host.stopServer();
    }

    @After
    public void restoreData() {
        for (String key : originalData.keySet()) {
            // JsonObject.add replaces the existing value under the key. Copying again leaves the
            // snapshot untouched for the next restore, even if a test edits the restored value.
            Host.server.data.add(key, originalData.get(key).deepCopy());
        }
    }

    @Test
    public void startLogsInStoresTheTokenAndBasesAndOpensTheMainScreen() {
        // Launching logs in, so the stored access token must be one the server issued, and the
        // base names come from the login answer.
        Host.launch();
        assertTrue(Host.server.issued.contains(SharedUtils.get(Utils.Access_Token)));
        assertEquals("media", SharedUtils.get(Utils.Mainbase));
        assertEquals("u01", SharedUtils.get(Utils.BaseU01));
        assertEquals("v03", SharedUtils.get(Utils.BaseV03));
        assertEquals("a04", SharedUtils.get(Utils.BaseA04));
    }

    @Test
    public void categoryStripShowsTheServersCategories() {
        SwagActivityMain main = Host.launch();
        // Four categories, with "Devotional" last at index 3; a later test uses it as the category
        // with no videos.
        assertEquals(4, main.all_category.getAdapter().getItemCount());
        assertEquals("Love", ((TextView) Host.row(main.all_category, 0).findViewById(R.id.cat_title)).getText().toString());
        assertEquals("Devotional", ((TextView) Host.row(main.all_category, 3).findViewById(R.id.cat_title)).getText().toString());
    }

    @Test
    public void firstCategoryFillsTheGridWithAnAdSlotAfterEveryFive() {
        SwagActivityMain main = Host.launch();
        // Seven rows come from six videos plus a null ad slot: videos 1 to 5 sit at indexes 0 to
        // 4, the slot at 5 and video 6 at 6.
        assertEquals(7, main.all_videos.getAdapter().getItemCount());
        assertNull(main.videos.get(5));
        assertEquals("Love Lyrics 6", main.videos.get(6).getVname());
        assertEquals("Love Lyrics 1", ((TextView) Host.row(main.all_videos, 0).findViewById(R.id.video_name)).getText().toString());
        assertEquals(View.GONE, main.no_data.getVisibility());
    }

    @Test
    public void tapOnACategoryLoadsItsVideosAndAnEmptyOneShowsNoData() {
        SwagActivityMain main = Host.launch();
        Host.row(main.all_category, 1).findViewById(R.id.cat_img).performClick();
        // Checks both the selected id and the first row's name, because the grid keeps the old
        // category's rows until the new answer arrives.
        Wait.until("the Sad videos", () -> "2".equals(SwagActivityMain.selectedCat) && main.videos.get(0).getVname().startsWith("Sad"));
        assertEquals(4, main.videos.size());

        // The fourth category has no videos, so the "no data" view replaces the grid.
        Host.row(main.all_category, 3).findViewById(R.id.cat_img).performClick();
        Wait.until("no data", () -> main.no_data.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.all_videos.getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsEachNextPageOnceUntilTheLast() {
        SwagActivityMain main = Host.launch();
        Host.row(main.all_videos, 0);
        StringBuilder changes = new StringBuilder();
        // Change events are recorded too, so any row refresh would show up in the string and fail
        // the exact match below.
        main.videoAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changes.append("changed ").append(start).append('+').append(count).append(' ');
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                changes.append("inserted ").append(start).append('+').append(count).append(' ');
            }
        });
        // A scroll far past the end reaches the last row and asks for the next page.
        main.all_videos.scrollBy(0, 100000);
        // The finger moves on at the end before the page arrives.
        main.all_videos.scrollBy(0, -1);
        main.all_videos.scrollBy(0, 1);
        Wait.until("page two", () -> main.videos.size() > 7);
        // Gives a second request time to land, so the size check below would catch a page loaded
        // twice.
        Wait.settle(300);
        // Six more videos and one ad slot, the server leaving out the ids sent with the request.
        assertEquals(14, main.videos.size());
        // The first row of page two follows directly after the first page's seven rows.
        assertEquals("Love Lyrics 7", main.videos.get(7).getVname());

        main.all_videos.scrollBy(0, 100000);
        // Page three adds three rows, 14 to 17; fifteen videos over three pages plus two ad slots
        // give the 17 rows.
        Wait.until("page three", () -> main.videos.size() > 14);
        assertEquals(17, main.videos.size());
        assertEquals("Love Lyrics 15", main.videos.get(16).getVname());
        // A next page of "0" marks the last page.
        assertEquals("0", main.nextPage);
        // The ranges match the size steps 7 to 14 and 14 to 17, each added after the rows already
        // there.
        assertEquals("each page's rows are added after the earlier ones", "inserted 7+7 inserted 14+3 ", changes.toString());

        // Past the last page, a scroll to the end sends no request: the size stays 17 and the
        // load-more frame stays hidden.
        main.all_videos.scrollBy(0, 100000);
        Wait.settle(300);
        assertEquals(17, main.videos.size());
        assertEquals(View.GONE, main.loadMoreFrame.getVisibility());
    }

    /**
     * The server's update entry names a newer version, so the dialog appears; it can be cancelled
     * and shows the "yes" button.
     */
    @Test
    public void updateDialogShowsForANewerVersionAndItsButtonOpensThePackage() {
        SwagActivityMain main = Host.launch();
        Wait.until("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.yes).getVisibility());
        assertEquals("Update Now", ((Button) dialog.findViewById(R.id.rate)).getText().toString());

        // The rate button opens the store page for the app's own package.
        dialog.findViewById(R.id.rate).performClick();
        Intent update = Host.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("market://details?id=elvovik.lyricalvideomaker.videoeditor", update.getDataString());
    }

    @Test
    public void aRequiredUpdateCannotBeClosedAndTheSameVersionShowsNoDialog() {
        // A "must" of "true" makes the update required: the dialog cannot be cancelled and the
        // "yes" button is hidden.
        Host.server.data.getAsJsonObject("update").addProperty("must", "true");
        Host.launch();
        Wait.until("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.yes).getVisibility());

        // Dismissing and resetting the dialog shadows means getLatestDialog returns null unless
        // the second launch shows a new dialog.
        dialog.dismiss();
        ShadowDialog.reset();
        // With "1.0" as the newest version, no update is offered and no dialog appears.
        Host.server.data.getAsJsonObject("update").addProperty("newversionname", "1.0");
        Host.launch();
        Wait.settle(300);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anUpdateWithoutItsMustFieldCanBeClosed() {
        // Without a "must" field the update counts as optional.
        Host.server.data.getAsJsonObject("update").remove("must");
        Host.launch();
        Wait.until("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.yes).getVisibility());
    }

    /**
     * The server lists six ads; the gift list skips the first two, so four rows remain and the
     * first row is the third ad.
     */
    @Test
    public void giftListShowsTheAdsLessTheFirstTwoAndOpensThem() {
        SwagActivityMain main = Host.launch();
        main.giftButton.performClick();
        Wait.until("the gift list", () -> main.giftDialog.isShowing());
        RecyclerView list = main.giftDialog.findViewById(R.id.addlist);
        assertEquals(4, list.getAdapter().getItemCount());
        View first = Host.row(list, 0);
        assertEquals("Sponsored App 3", ((TextView) first.findViewById(R.id.iv_ads_title)).getText().toString());
        // The install button opens that ad's store link.
        first.findViewById(R.id.iv_ads_install).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sponsored3", Host.nextStarted(main).getDataString());

        // The popup layout opens the share-to-win screen.
        main.giftDialog.findViewById(R.id.myPopLay).performClick();
        assertEquals(xmakerlyricalShare_Win.class.getName(), Host.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void giftListWithTwoEntriesOrFewerSaysThereIsNoData() {
        // Cutting the list to two leaves nothing once the first two are skipped, so a toast is
        // shown in place of the dialog.
        JsonArray ads = Host.server.data.getAsJsonArray("ads");
        while (ads.size() > 2) {
            ads.remove(ads.size() - 1);
        }
        SwagActivityMain main = Host.launch();
        main.giftButton.performClick();
        Wait.until("the answer", () -> "No data available.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.giftDialog.isShowing());
    }

    @Test
    public void moreMenuAndInstagramButtonStartTheirIntents() {
        SwagActivityMain main = Host.launch();
        // Each menu action starts one intent, checked in the order the actions run.
        main.moreButton.performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();

        menu.performIdentifierAction(R.id.album, 0);
        assertEquals(xmakerlyricalActivityAlbum.class.getName(), Host.nextStarted(main).getComponent().getClassName());
        menu.performIdentifierAction(R.id.share_app, 0);
        Intent share = Host.nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps an ACTION_SEND intent in a chooser.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        menu.performIdentifierAction(R.id.rate_app, 0);
        assertEquals("http://play.google.com/store/apps/details?id=elvovik.lyricalvideomaker.videoeditor", Host.nextStarted(main).getDataString());
        menu.performIdentifierAction(R.id.privacy, 0);
        assertEquals("https://sites.google.com/view/example-site/home", Host.nextStarted(main).getDataString());

        main.instaButton.performClick();
        assertEquals("https://www.instagram.com/example/", Host.nextStarted(main).getDataString());
    }

    @Test
    public void tapOnAVideoPreviewsItOnALoopAndSaveDownloadsItIntoTheAlbum() {
        SwagActivityMain main = Host.launch();
        View first = Host.row(main.all_videos, 0);
        first.performClick();
        // The second tap must start nothing; only one preview intent is queued.
        first.performClick();
        Intent previewIntent = Host.nextStarted(main);
        assertNull("a second tap is ignored", shadowOf(main).getNextStartedActivity());
        assertEquals(xmakerlyricalPreviewVideo_Activity.class.getName(), previewIntent.getComponent().getClassName());

        // The preview is built from the intent the main screen started, so it plays the first
        // row's video.
        xmakerlyricalPreviewVideo_Activity preview = Robolectric.buildActivity(xmakerlyricalPreviewVideo_Activity.class, previewIntent).setup().get();
        SwVideo_Model video = main.videos.get(0);
        assertEquals(video.getVurl(), shadowOf(preview.videoView).getVideoURIString());
        assertTrue(preview.videoView.isPlaying());
        MediaPlayer player = new MediaPlayer();
        // Calling the stored prepared listener by hand with a new player shows that the listener
        // turns looping on.
        shadowOf(preview.videoView).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());

        // Saving downloads the video and opens the save screen with the local file path in
        // "videourl".
        preview.saveButton.performClick();
        Intent saved = Host.nextStarted(preview);
        assertEquals(SwagActivitySaveVideo.class.getName(), saved.getComponent().getClassName());
        File file = new File(saved.getStringExtra("videourl"));
        assertTrue(file.getName().endsWith(".mp4"));
        // The download must match, byte for byte in length, the file the server serves.
        assertEquals(new File("stubs/contentserver/media/song.mp4").length(), file.length());
        // A new album screen lists the downloaded file first.
        xmakerlyricalActivityAlbum album = Robolectric.buildActivity(xmakerlyricalActivityAlbum.class).setup().get();
        assertEquals(file.getPath(), album.videoPaths.get(0));
    }

    @Test
    public void aFailedDownloadSaysSo() {
        Host.launch();
        // A video whose URL is "missing.mp4" makes the download fail.
        SwVideo_Model missing = new SwVideo_Model();
        missing.setVurl("missing.mp4");
        // The preview reads its video from this static field, so it is set before the activity is
        // built without an intent.
        xmakerlyricalPreviewVideo_Activity.video = missing;
        xmakerlyricalPreviewVideo_Activity preview = Robolectric.buildActivity(xmakerlyricalPreviewVideo_Activity.class).setup().get();
        preview.saveButton.performClick();
        Wait.until("the failure", () -> "Download failed. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(preview).getNextStartedActivity());
        // The save button is enabled again after the failure, so the user can retry.
        assertTrue(preview.saveButton.isEnabled());
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesTheMainScreen() {
        SwagActivityMain main = Host.launch();
        // The first back press only shows the exit toast.
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // 2100 ms is past the two-second window, so the next press starts the count again and
        // shows the toast instead of closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press within the window finishes the screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aBannerThatFailsToLoadShowsTheAdvertiseText() {
        SwagActivityMain main = Host.launch();
        assertEquals(View.VISIBLE, main.advertiseText.getVisibility());
        xmakerlyricalActivityAlbum album = Robolectric.buildActivity(xmakerlyricalActivityAlbum.class).setup().get();
        Intent saved = new Intent(main, SwagActivitySaveVideo.class).putExtra("videourl", "/sdcard/none.mp4");
        SwagActivitySaveVideo save = Robolectric.buildActivity(SwagActivitySaveVideo.class, saved).setup().get();
        // Gives the album and save screens time to get their banner failures before their
        // advertise text is checked.
        Wait.settle(100);
        assertEquals(View.VISIBLE, album.advertiseText.getVisibility());
        assertEquals(View.VISIBLE, save.advertiseText.getVisibility());
    }
}
