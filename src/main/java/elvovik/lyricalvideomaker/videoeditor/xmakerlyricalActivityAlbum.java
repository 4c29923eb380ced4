/*
 * Lists the app's saved videos. It scans a folder named after the app in external storage for .mp4
 * files larger than 1024 bytes, inserts a null slot before every third video, and hands the result
 * to Album_Adapter in a two-column staggered grid. If nothing is found, only a toast is shown and
 * no adapter is set. The screen also loads an adaptive banner, whose listener switches between the
 * ad and a fallback text, and an interstitial; if the interstitial fails to load, the helper's
 * fallback is called with callbacks that do nothing.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class xmakerlyricalActivityAlbum extends AppCompatActivity {
    /**
     * get_album clears and refills this same list and returns it, so the assignment in onCreate
     * keeps the same object.
     */
    public ArrayList<String> videoPaths = new ArrayList<String>();
    public RecyclerView videoList;
    public StaggeredGridLayoutManager gridLayoutManager;
    public AdView mAdView;
    public InterstitialAd interstitialAd;

    public RelativeLayout rnl_googleBanner;
    public TextView advertiseText;

    /**
     * Holds the video paths with null slots mixed in; this is the list the grid adapter receives.
     */
    public ArrayList<String> gridItems = new ArrayList<String>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        loadinterstialAd();

        load_banner(getResources().getString(R.string.admob_banner));

        videoList = findViewById(R.id.video_list);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // get_album also creates the folder when it is missing, so an empty result means no
        // matching videos rather than a missing directory.
        videoPaths = get_album();
        if (videoPaths.size() > 0) {

            // Every third video is preceded by a null placeholder slot
            for (int j = 0; j < videoPaths.size(); j++) {
                // For example, seven videos give v0 v1 v2 null v3 v4 v5 null v6, nine items in
                // all; the j != 0 test keeps the list from starting with a null.
                if (j % 3 == 0 && j != 0) {
                    gridItems.add(null);
                }
                gridItems.add(videoPaths.get(j));
            }
            if (gridItems != null && gridItems.size() > 0) {

                Album_Adapter video_list_adapter = new Album_Adapter(xmakerlyricalActivityAlbum.this, gridItems);
                // Two columns, scrolling vertically; the staggered layout lets items in the same
                // row have different heights.
                gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                videoList.setLayoutManager(gridLayoutManager);
                videoList.setAdapter(video_list_adapter);

            }
        } else {
            // With no videos, no adapter is attached, so the list stays empty.
            Toast.makeText(xmakerlyricalActivityAlbum.this, "No Any Creation Found.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Same banner setup as the share screen: the container is cleared, a new AdView is added and
     * loaded, and the listener toggles the fallback text.
     */
    private void load_banner(String admob_banner) {
        rnl_googleBanner = findViewById(R.id.rnl_googleBanner);
        advertiseText = findViewById(R.id.tv_advertise);
        final AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(admob_banner);
        rnl_googleBanner.removeAllViews();
        rnl_googleBanner.addView(mAdView);
        loadBanner(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                advertiseText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                rnl_googleBanner.setVisibility(View.VISIBLE);
                advertiseText.setVisibility(View.GONE);
            }
        });
    }

    private void loadBanner(AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("5F24FF91391A29CE6D7855DCCE2C524B").build();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(getAdSize());
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // For example, 720 px at density 2.0 gives an ad width of 360 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Only the top level of the folder is read; subdirectories are logged and skipped. The order
     * of the results follows listFiles, which guarantees no order.
     */
    public ArrayList<String> get_album() {

        videoPaths.clear();
        File dir = new File(Environment.getExternalStorageDirectory().toString(), getResources().getString(R.string.app_name));
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String pathname = dir.getPath();
        if (!new File(pathname).exists()) {
            new File(pathname).mkdirs();
        }
        // listFiles returns null on an I/O error or when the path is not a directory; the null
        // check below covers both.
        File[] files = new File(pathname).listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    System.out.println("File " + files[i].getName());
                    // contains is case-sensitive and matches ".mp4" anywhere in the name, so
                    // "clip.MP4" is skipped while "clip.mp4.tmp" is included. Files of 1024 bytes
                    // or less are left out.
                    if (files[i].getName().contains(".mp4") && files[i].length() > 1024) {
                        videoPaths.add(files[i].getPath());
                    }
                } else if (files[i].isDirectory()) {
                    System.out.println("Directory " + files[i].getName());
                }
            }
        }
        return videoPaths;
    }


    /**
     * Creates and starts loading the interstitial, then attaches a listener that reacts only to a
     * failed load.
     */
    public void loadinterstialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_init));
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("FCDEC1BE76E1E2CCE0AB6E53BFF1A888").addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("BA6A84BD72156920C1097A8901E6C712").addTestDevice("9BE8707E2ED2397AC39B743D41D8CCFF").build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Both callbacks are empty, so nothing on this screen follows the helper's
                // fallback.
                xmakerlyricalAdmob_Utils.MyListener listener = new xmakerlyricalAdmob_Utils.MyListener() {
                    @Override
                    public void callback(String success) {
                    }

                    @Override
                    public void callback2(String success) {
                    }
                };
                xmakerlyricalAdmob_Utils.ShowFbIntrestitialAds(xmakerlyricalActivityAlbum.this, listener, "");
            }
        });
    }
}
