/*
 * Plays a finished video from the "videourl" intent extra in a looping VideoView and lets the user
 * share that file as a FileProvider content URI, either to a fixed app package or through a system
 * chooser. On creation it also starts loading an interstitial ad and an adaptive banner, and it
 * shows a rating dialog whenever a stored flag says the app is not yet rated. The home button
 * returns to the main activity with CLEAR_TOP and NEW_TASK. If the interstitial has loaded, that
 * happens once the ad is closed; if not, the helper's fallback is called with shareListener, whose
 * callbacks do the same navigation. The touch, completion, pause and resume handlers keep playback
 * and the overlay in step.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class SwagActivitySaveVideo extends AppCompatActivity {
    public ImageView whatsappButton, facebookButton, instaButton, moreButton, playPauseButton, backButton;
    public VideoView videoView;

    /**
     * Overlay that shows while playback is paused; it is hidden when playback starts in onCreate
     * or onResume, and 2000 ms after a touch resumes it.
     */
    public RelativeLayout playingStatus;
    public SessionManager session;
    /**
     * Created in loadinterstialAd, which onCreate calls before the home listener exists, so the
     * isLoaded check on a home click never sees null.
     */
    public InterstitialAd mInterstitialAd;
    public RelativeLayout rnl_googleBanner;
    public TextView advertiseText;


    /**
     * Passed to the helper when no interstitial has loaded; both callbacks ignore their argument
     * and navigate to the main activity in the same way.
     */
    public xmakerlyricalAdmob_Utils.MyListener shareListener = new xmakerlyricalAdmob_Utils.MyListener() {
        @Override
        public void callback(String success) {
            Intent intent = new Intent(SwagActivitySaveVideo.this, SwagActivityMain.class);
            // CLEAR_TOP drops any activities above an existing main activity instance, so Back
            // from there does not return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        @Override
        public void callback2(String success) {
            Intent intent = new Intent(SwagActivitySaveVideo.this, SwagActivityMain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        // Keeps the display awake while the video loops.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        session = new SessionManager(this);

        // Loading starts here so the interstitial has time to finish before the user can press
        // home.
        loadinterstialAd();
        load_banner(getResources().getString(R.string.admob_banner));
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        FrameLayout homeButton = findViewById(R.id.home);
        // This is checked on every creation, and nothing here sets PREF_APP_RATED, so the dialog
        // appears each time until something else stores the flag.
        if (!session.getBooleanData(SessionManager.PREF_APP_RATED)) {
            showRateDialog();
        }
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    // The listener is attached at click time, so navigation waits until the ad is
                    // closed rather than happening on the click itself.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(SwagActivitySaveVideo.this, SwagActivityMain.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                    mInterstitialAd.show();
                } else {
                    // If no interstitial is loaded, navigation is left to the helper, which
                    // reports back through shareListener.
                    xmakerlyricalAdmob_Utils.ShowFbIntrestitialAds(SwagActivitySaveVideo.this, shareListener, "");

                }
            }
        });
        videoView = findViewById(R.id.vv);
        playPauseButton = findViewById(R.id.play_pause);
        playingStatus = findViewById(R.id.playing_status);
        // Without the extra nothing plays and the overlay keeps its layout visibility, but each
        // share handler still reads the same extra.
        if (getIntent() != null && getIntent().hasExtra("videourl")) {
            try {
                String vidUrl = getIntent().getStringExtra("videourl");

                // The same string is parsed as a URI here and wrapped as a File in each share
                // handler.
                videoView.setVideoURI(Uri.parse(vidUrl));
                // The overlay is hidden because playback starts immediately below.
                playingStatus.setVisibility(View.GONE);
                videoView.requestFocus();
                videoView.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion makes the video loop for as long as the screen is open.
                videoView.start();
            }

        });
        // Each touch toggles playback. Pausing shows the overlay at once, and resuming hides it
        // after 2000 ms unless playback was paused again. Returning false leaves the event
        // unconsumed.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playingStatus.setVisibility(View.VISIBLE);
                    playPauseButton.setImageResource(R.drawable.ic_play_new);
                    return false;
                }
                playPauseButton.setImageResource(R.drawable.ic_pause_new);
                videoView.start();
                // A Handler created without arguments is bound to the current thread's looper,
                // here the main thread, so the delayed visibility change runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If another touch paused playback within the 2000 ms, this check leaves
                        // the overlay visible.
                        if (videoView.isPlaying()) {
                            playingStatus.setVisibility(View.GONE);
                        }
                    }
                }, 2000);
                return false;
            }
        });

        whatsappButton = findViewById(R.id.whatsapp);
        whatsappButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intentShareFile = new Intent(Intent.ACTION_SEND);
                intentShareFile.setType("video/*");
                // The authority is this package name plus ".provider". The content URI lets the
                // receiving app read the file without storage permission, once the grant flag
                // below is added.
                Uri videoURI = FileProvider.getUriForFile(SwagActivitySaveVideo.this, getApplicationContext().getPackageName() + ".provider", new File(getIntent().getStringExtra("videourl")));
                intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentShareFile.putExtra(Intent.EXTRA_STREAM, videoURI);
                // The promotional text ends with a store link built from this app's package name.
                intentShareFile.putExtra(Intent.EXTRA_TEXT, "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                // This restricts the share to one app, started without a chooser (a chooser
                // always resolves), so ActivityNotFoundException means that app is not installed.
                intentShareFile.setPackage("com.whatsapp");
                try {
                    startActivity(intentShareFile);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SwagActivitySaveVideo.this, "Please Install WhatsApp", Toast.LENGTH_LONG).show();
                }
            }
        });

        facebookButton = findViewById(R.id.facebook);
        facebookButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intentShareFile = new Intent(Intent.ACTION_SEND);
                intentShareFile.setType("video/*");
                Uri videoURI = FileProvider.getUriForFile(SwagActivitySaveVideo.this, getApplicationContext().getPackageName() + ".provider", new File(getIntent().getStringExtra("videourl")));
                intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentShareFile.putExtra(Intent.EXTRA_STREAM, videoURI);
                // This handler carries the text in EXTRA_TITLE instead of EXTRA_TEXT; apart from
                // that and the target package, it matches the WhatsApp handler.
                intentShareFile.putExtra(Intent.EXTRA_TITLE, "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                intentShareFile.setPackage("com.facebook.katana");
                try {
                    startActivity(intentShareFile);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SwagActivitySaveVideo.this, "Please Install Facebook", Toast.LENGTH_LONG).show();
                }
            }
        });

        instaButton = findViewById(R.id.insta);
        instaButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intentShareFile = new Intent(Intent.ACTION_SEND);
                intentShareFile.setType("video/*");
                Uri videoURI = FileProvider.getUriForFile(SwagActivitySaveVideo.this, getApplicationContext().getPackageName() + ".provider", new File(getIntent().getStringExtra("videourl")));
                intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentShareFile.putExtra(Intent.EXTRA_STREAM, videoURI);
                // Same intent as the Facebook handler, only with a different target package and
                // install message.
                intentShareFile.putExtra(Intent.EXTRA_TITLE, "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                intentShareFile.setPackage("com.instagram.android");
                try {
                    startActivity(intentShareFile);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SwagActivitySaveVideo.this, "Please Install Instagram", Toast.LENGTH_LONG).show();
                }
            }
        });

        moreButton = findViewById(R.id.more);
        moreButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Any exception, including the NullPointerException from new File when the extra
                // is absent, ends the share with a message.
                try {
                    Intent intentShareFile = new Intent(Intent.ACTION_SEND);
                    intentShareFile.setType("video/*");
                    Uri videoURI = FileProvider.getUriForFile(SwagActivitySaveVideo.this, getApplicationContext().getPackageName() + ".provider", new File(getIntent().getStringExtra("videourl")));
                    intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intentShareFile.putExtra(Intent.EXTRA_STREAM, videoURI);
                    intentShareFile.putExtra(Intent.EXTRA_TEXT, "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(intentShareFile, "Share Your Video!"));
                } catch (Exception e) {
                    Toast.makeText(SwagActivitySaveVideo.this, "Unable to share this video", Toast.LENGTH_SHORT).show();
                }
            }


        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops the video while the activity is not in front.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback always resumes on return, even if the user paused before leaving, so the
        // overlay is hidden. onResume also follows onCreate, so on first launch start is reached
        // from both.
        playingStatus.setVisibility(View.GONE);
        videoView.start();
    }

    private void loadinterstialAd() {
        // Loading is asynchronous: isLoaded stays false until the request completes.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_init));
        // Devices listed with addTestDevice receive test ads instead of live ones.
        mInterstitialAd.loadAd(
                new AdRequest.Builder().
                        addTestDevice("FCDEC1BE76E1E2CCE0AB6E53BFF1A888").
                        addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").
                        addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").
                        addTestDevice("BA6A84BD72156920C1097A8901E6C712").
                        addTestDevice("9BE8707E2ED2397AC39B743D41D8CCFF").
                        build());
    }

    /**
     * Replaces whatever is in the banner container with a new adaptive AdView and loads it. Its
     * listener shows the fallback text on failure and swaps in the banner on success.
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
                // On failure only the text is shown; the container's visibility is left as the
                // layout set it.
                advertiseText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                // The container is made visible only once an ad has actually loaded.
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
        // Pixel width divided by density gives the width in dp, truncated; for example 1080 px at
        // density 2.75 is 392.7, which becomes 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds and shows the rating dialog with a store URL for this package.
     */
    private void showRateDialog() {
        final xmakerlyricalRatingDialog ratingDialog = new xmakerlyricalRatingDialog.Builder(this)
                .title("Like Swag!! Then Rate Us")
                .positiveButtonTextColor(R.color.grey_500)
                .negativeButtonTextColor(R.color.grey_500)
                .playstoreUrl("https://play.google.com/store/apps/details?id=elvovik.lyricalvideomaker.videoeditor")
                .onRatingBarFormSumbit(new xmakerlyricalRatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                    }
                }).build();
        ratingDialog.show();
    }

}
