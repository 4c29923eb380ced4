/*
 * Home screen that loads a horizontal category strip and a two-column staggered video feed from a
 * remote API through Retrofit, pages in more videos as the user scrolls, and fills banner and
 * interstitial slots from AdMob and Facebook Audience Network. onCreate binds the views, starts
 * the ad loads and copies an asset into the cache. When a network is active it also requests the
 * categories and the first video page for selectedCat; a separate request may raise an update
 * prompt. getVideos resets the paging state and builds a fresh list and adapter, and getVideosmore
 * appends to that same list through the shared nextPage, itemCount and ids fields, so a first page
 * must have loaded before any load-more. A gift button opens a dialog whose rows come from an ads
 * endpoint.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elvovik.lyricalvideomaker.videoeditor.Retrofit.APIClientSwag;
import elvovik.lyricalvideomaker.videoeditor.Retrofit.SWCategory_Img;
import elvovik.lyricalvideomaker.videoeditor.Retrofit.SwCat_Video_Resp;
import elvovik.lyricalvideomaker.videoeditor.Retrofit.SwCategory_Model;
import elvovik.lyricalvideomaker.videoeditor.Retrofit.SwVideo_Model;
import elvovik.lyricalvideomaker.videoeditor.Retrofit.Swhomeadd_Model;
import elvovik.lyricalvideomaker.videoeditor.Retrofit.Swmydialgue_Img;
import elvovik.lyricalvideomaker.videoeditor.Retrofit.Swmydialgue_Model;
import elvovik.lyricalvideomaker.videoeditor.Retrofit.add_home_Resp;
import elvovik.lyricalvideomaker.videoeditor.download.Utils;
import elvovik.lyricalvideomaker.videoeditor.utils.SharedUtils;

public class SwagActivityMain extends AppCompatActivity {
    public static final String TAG = "SwagMainActivity";
    /**
     * Created and loaded in onCreate; being static, every instance shares this one reference and
     * each new onCreate replaces it.
     */
    public static InterstitialAd fInterstitialAd;
    /**
     * Assigned at the end of onCreate, after the network requests are already enqueued.
     */
    public static RecyclerView sub_category;
    /**
     * Built and loaded by loadinterstialAd, which onCreate calls before setContentView.
     */
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Shown when the category or video request returns nothing or fails, and hidden again when
     * either returns data.
     */
    public static LinearLayout no_data;
    public static RecyclerView all_category;
    public static RecyclerView all_videos;
    public static String googleBanner;
    /**
     * Accumulates each video page's ids value followed by a pipe, so after two pages it reads
     * first|second|; getVideosmore sends the whole string, and getVideos appends to it without
     * clearing it.
     */
    public static StringBuilder ids;
    /**
     * Category id used for the first load and for every load-more request; starts at "1".
     */
    public static String selectedCat = "1";
    public FrameLayout loadMoreFrame;
    /**
     * Last body returned by the gift-dialog ads request in getAdsApi.
     */
    public add_home_Resp addHomeResponse;
    public RelativeLayout adContainer;
    public AdView adView;
    public RelativeLayout rnl_googleBanner;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    public LottieAnimationView animationView;
    public LinearLayout progressLayout;
    /**
     * Recreated by each successful getVideos; getVideosmore notifies this same instance about
     * appended rows.
     */
    public xmakerlyricalSwVideo_Adapter videoAdapter;
    /**
     * Backing list for videoAdapter: server videos plus null entries placed between them every
     * adInterval real items.
     */
    public ArrayList<SwVideo_Model> videos;
    public Base_am_interstial_new interstialNew;
    public boolean isLoading;
    public TextView advertiseText;
    /**
     * Paging token kept as a string: getVideos resets it to "1", each response replaces it with
     * the server's next_page, and a value of "0" or null stops further load-more calls.
     */
    public String nextPage = "1";
    /**
     * True for two seconds after a first back press; a second press in that window closes the
     * screen.
     */
    public boolean backPressedOnce = false;
    /**
     * Number of real videos added since the last getVideos; only the modulo check against
     * adInterval reads it, to decide where a null goes.
     */
    public int itemCount = 0;
    /**
     * Spacing for the null entries: with 5, one null sits between each run of five videos.
     */
    public int adInterval = 5;
    public ImageView moreButton;
    public ImageView instaButton;
    public ImageView giftButton;
    public ProgressDialog loadingDialog;
    public Dialog giftDialog;
    public homeAdd_Adapter homeAddAdapter;
    /**
     * Both callbacks open the share screen whatever status string arrives; the gift dialog's
     * interstitial helper receives this listener.
     */
    public xmakerlyricalAdmob_Utils.MyListener mListener;
    public static String selectedAds;
    /**
     * Refilled by each getAdsApi call with the response entries from index 2 onward; the gift
     * dialog's adapter shows this list.
     */
    public static ArrayList<Swhomeadd_Model> homeAds;

    /**
     * Static entry point so code holding an instance can open the gift dialog; it only delegates
     * to Adddialogue.
     */
    public static void openGiftDialog(SwagActivityMain main){
        main.Adddialogue();
    }

    /**
     * Static accessor that getVideos uses to hand the current grid manager to the RecyclerView and
     * the scroll listener.
     */
    public static StaggeredGridLayoutManager getGridLayoutManager(SwagActivityMain main) {
        return main.staggeredGridLayoutManager;
    }

    /**
     * Static accessor used by the AdMob banner listener to reveal the banner container.
     */
    public static RelativeLayout getGoogleBannerLayout(SwagActivityMain main) {
        return main.rnl_googleBanner;
    }

    /**
     * Replaces the instance's grid manager and returns the same object, so the call can feed
     * straight into another expression.
     */
    public static StaggeredGridLayoutManager setGridLayoutManager(SwagActivityMain main,
            StaggeredGridLayoutManager staggeredGridLayoutManager) {
        main.staggeredGridLayoutManager = staggeredGridLayoutManager;
        return staggeredGridLayoutManager;
    }

    /**
     * Builds a new gift dialog on every call but does not show it; getAdsApi shows it only when
     * more than two ad entries arrive, and otherwise it stays hidden.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void Adddialogue() {
        giftDialog = new Dialog(this);
        giftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.xmakerlyricaldialog_gift, null);
        LinearLayout myPopLay = dialogView.findViewById(R.id.myPopLay);
        RecyclerView addlist = dialogView.findViewById(R.id.addlist);
        // Tapping the popup area triggers the Facebook interstitial helper; whatever it reports
        // comes back through mListener, which opens the share screen.
        myPopLay.setOnClickListener(v -> xmakerlyricalAdmob_Utils.ShowFbIntrestitialAds(this, mListener, ""));

        giftDialog.setContentView(dialogView);

        // Offline, the user only gets a toast and the dialog built above is never shown.
        if (isConnectingToInternet()) {
            getAdsApi(addlist);
        } else {
            Toast.makeText(this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies an asset into the app cache directory under the same name, overwriting any earlier
     * copy; any exception ends the copy quietly with no report to the caller.
     */
    private void copyFile(String filename) {
        AssetManager assetManager = this.getAssets();

        InputStream in = null;
        OutputStream out = null;
        String newFileName = null;
        try {

            in = assetManager.open(filename);
            newFileName = this.getCacheDir() + "/" + filename;
            out = new FileOutputStream(newFileName);

            // Reads in 1024-byte chunks and writes only the bytes actually read, so a 2,300-byte
            // file goes out as 1024, 1024 and 252 bytes; read returns -1 at the end of the asset.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;
            out.flush();
            out.close();
            out = null;

        } catch (Exception e) {

            e.getMessage();


        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interstitial loads need only the context and string resources, so they can start
        // before the layout is set.
        loadinterstialAd();
        fInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_intrestritial));
        fInterstitialAd.loadAd();
        // Must come before every findViewById below, including the ones inside load_banner.
        setContentView(R.layout.xmakerlyricalmain_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A fresh builder per activity creation, so ids sent by load-more start empty for this
        // screen.
        ids = new StringBuilder();
        adContainer = findViewById(R.id.banner_container);
        loadMoreFrame = findViewById(R.id.frame_loading);
        load_banner(getResources().getString(R.string.admob_banner));
        xmakerlyricalAdmob_Utils.LoadFbIntrestitialAds(this, getResources().getString(R.string.fb_intrestritial));
        PermissionUtils.checkPermissionsGranted(this);
        // A VM policy built with no detections is installed, so StrictMode VM checks are off for
        // the process from here on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Runs on every creation, so the cached copy is rewritten each time the screen is created.
        copyFile("blankimage.jpg");
        instaButton = findViewById(R.id.iv_insta);
        instaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a web profile page with a VIEW intent; the catch keeps the screen alive
                // when no app can handle it.
                Uri webpage = Uri.parse("https://www.instagram.com/example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });
        moreButton = findViewById(R.id.more_pop);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap and inflated from the menu resource just before
                // it is shown; handled items return true and unknown ids return false.
                PopupMenu popupMenu = new PopupMenu(SwagActivityMain.this, v);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {

                            case R.id.album:
                                Intent album = new Intent(SwagActivityMain.this, xmakerlyricalActivityAlbum.class);
                                startActivity(album);
                                return true;
                            case R.id.share_app:
                                try {
                                    Intent i = new Intent(Intent.ACTION_SEND);
                                    i.setType("text/plain");
                                    // Shares the store listing link for this app's own package
                                    // name as plain text through the system chooser.
                                    i.putExtra(Intent.EXTRA_SUBJECT, "I’ve use this Application. Download on Google Play..\n\n");
                                    i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                                    startActivity(Intent.createChooser(i, "Share App..."));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;
                            case R.id.rate_app:
                                try {
                                    // Opens the store listing for this package; each menu branch
                                    // catches its own failure so one bad intent never closes the
                                    // screen.
                                    Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                                    startActivity(rate);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;
                            case R.id.privacy:
                                try {
                                    Intent privacy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/example-site/home"));
                                    startActivity(privacy);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                popupMenu.inflate(R.menu.more_pro);

                popupMenu.show();
            }
        });

        giftButton = findViewById(R.id.ivGift);
        giftButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                openGiftDialog(SwagActivityMain.this);

            }
        });
        // Both callbacks lead to the same share screen, so it makes no difference which one the ad
        // helper fires.
        mListener = new xmakerlyricalAdmob_Utils.MyListener() {

            @Override
            public void callback(String status) {
                Intent intent = new Intent(SwagActivityMain.this, xmakerlyricalShare_Win.class);
                startActivity(intent);

            }

            @Override
            public void callback2(String status) {
                Intent intent = new Intent(SwagActivityMain.this, xmakerlyricalShare_Win.class);
                startActivity(intent);

            }
        };
        animationView = findViewById(R.id.animationView);
        progressLayout = findViewById(R.id.progreee);
        no_data = findViewById(R.id.no_data);
        all_videos = findViewById(R.id.all_videos);
        all_category = findViewById(R.id.all_category);
        // Two vertical columns; GAP_HANDLING_NONE tells the manager not to rearrange items to
        // close gaps between columns.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        all_videos.setLayoutManager(staggeredGridLayoutManager);
        // Lets the RecyclerView's own size change as the adapter grows with paging.
        all_videos.setHasFixedSize(false);


        // The category and first-page requests run only when a network is connected at creation;
        // offline, only the animation shows.
        if (isConnectingToInternet()) {
            animationView.setVisibility(View.GONE);
            getCategory();
            getVideos(selectedCat);
        } else {
            animationView.setVisibility(View.VISIBLE);
        }
        // Runs whether or not the network check passed; a failed call is ignored.
        getdialogue();
        sub_category = findViewById(R.id.sub_category);

    }


    /**
     * Fetches a promotional record and uses only the first entry. The dialog appears only when its
     * type is exactly "update" and the installed versionName differs from the record's new version
     * name. Example: must "TRUE", type "update", installed "1.2", new "1.3" gives a dialog that
     * back cannot dismiss, with the cancel button hidden.
     */
    private void getdialogue() {

        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        Call<Swmydialgue_Img> call = APIClientSwag.getInterface().get_all_mydialgue(params,Utils.appId);
        call.enqueue(new Callback<Swmydialgue_Img>() {
            @Override
            public void onResponse(Call<Swmydialgue_Img> call, Response<Swmydialgue_Img> response) {
                Swmydialgue_Img updateResponse = response.body();
                if (updateResponse != null && updateResponse.getReportData() != null && updateResponse.getReportData().size() != 0) {
                    ArrayList<Swmydialgue_Model> updates = updateResponse.getReportData();
                    String ad_icon_app = updates.get(0).geticon_app();
                    String ad_name = updates.get(0).getname();
                    String ad_description = updates.get(0).getdes();
                    String ad_package = updates.get(0).getpackag();
                    String ad_must = updates.get(0).getmust();
                    String ad_what = updates.get(0).getwhat();
                    String ad_newversionname = updates.get(0).getnewversionname();
                    String ad_type = updates.get(0).gettype();
                    String versionName = "";
                    final Dialog dialog = new Dialog(SwagActivityMain.this);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.xmakerlyricaldialog_myads);
                    // The must flag is compared case-insensitively: "true" or "TRUE" both make the
                    // dialog non-cancelable.
                    if ("true".equalsIgnoreCase(ad_must)) {
                        dialog.setCancelable(false);
                    } else {
                        dialog.setCancelable(true);
                    }
                    ImageView icon_app = dialog.findViewById(R.id.icon_ads);
                    // Stops before the image load and show when the activity is closing; the
                    // dialog built so far is then dropped unshown.
                    if (isFinishing()) {
                        return;
                    }
                    RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.logo).error(R.drawable.logo);
                    // Shows the logo while the icon loads and also when the load fails;
                    // DiskCacheStrategy.ALL caches both the source and the transformed image.
                    Glide.with(SwagActivityMain.this).load(ad_icon_app).diskCacheStrategy(DiskCacheStrategy.ALL).apply(requestOptions).into(icon_app);
                    TextView name = dialog.findViewById(R.id.appname);
                    name.setText(ad_name);
                    TextView description = dialog.findViewById(R.id.desc);
                    description.setText(ad_description);
                    Button rate = dialog.findViewById(R.id.rate);
                    rate.setText(ad_what);
                    rate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The package field is parsed as a full URI and opened with VIEW, in a
                            // new task with CLEAR_TOP; the dialog closes afterwards.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ad_package));
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            dialog.dismiss();

                        }
                    });
                    Button cancel = dialog.findViewById(R.id.yes);

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                        }
                    });


                    // Paired with the cancelable setting above: a must-show prompt has no cancel
                    // button and no back dismissal, so only the action button leaves it.
                    if ("true".equalsIgnoreCase(ad_must)) {
                        cancel.setVisibility(View.GONE);
                    } else {
                        cancel.setVisibility(View.VISIBLE);
                    }

                    // If the lookup fails, versionName stays empty, so any non-empty new version
                    // name counts as different.
                    try {
                        versionName = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e1) {
                        e1.printStackTrace();
                    }
                    // Unlike the must check, this type test is case-sensitive.
                    if ("update".equals(ad_type) && !versionName.equals(ad_newversionname)) {
                        dialog.show();

                    }
                }
            }

            @Override
            public void onFailure(Call<Swmydialgue_Img> call, Throwable t) {

            }
        });

    }

    /**
     * Requests all categories with the stored access token as the Authorization header. A
     * non-empty list is stored in the static categories field and shown in a single scrolling row.
     * An empty or missing list shows no_data, and a failure shows the error message in a toast.
     */
    private void getCategory() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        params.put("Authorization", SharedUtils.getPref(Utils.Access_Token));



        Call<SWCategory_Img> call = APIClientSwag.getInterface().get_all_Category(params,Utils.appId);
        call.enqueue(new Callback<SWCategory_Img>() {
            @Override
            public void onResponse(Call<SWCategory_Img> call, Response<SWCategory_Img> response) {
                SWCategory_Img swCategory_img = response.body();
                if (swCategory_img != null && swCategory_img.getReportData() != null && swCategory_img.getReportData().size() != 0) {

                   categories = swCategory_img.getReportData();

                    no_data.setVisibility(View.GONE);

                    xmakerlyricalSubCategory_Adapter categoryAdapter = new xmakerlyricalSubCategory_Adapter(SwagActivityMain.this, swCategory_img.getReportData());
                    // A grid with one span laid out horizontally gives a single row that scrolls
                    // sideways.
                    all_category.setLayoutManager(new GridLayoutManager(SwagActivityMain.this, 1, RecyclerView.HORIZONTAL, false));
                    all_category.setAdapter(categoryAdapter);

                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<SWCategory_Img> call, Throwable t) {

                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network means false.
     */
    private boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null)
            return activeNetwork.isConnected();
        return false;
    }

    /**
     * The ad size has to be set before loadAd, so the adaptive size is applied first.
     */
    private void loadBanner(com.google.android.gms.ads.AdView adView) {

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("5F24FF91391A29CE6D7855DCCE2C524B").build();
        adView.setAdSize(getAdSize());

        adView.loadAd(adRequest);

    }

    /**
     * Builds and shows the rating dialog pointing at the store listing; feedback sent from its
     * form is received and then ignored.
     */
    private void showRateDialog() {
        new xmakerlyricalRatingDialog.Builder(this).title("Like Swag!! Then Rate Us")
                .positiveButtonTextColor(R.color.grey_500).negativeButtonTextColor(R.color.grey_500)
                .playstoreUrl("https://play.google.com/store/apps/details?id=elvovik.lyricalvideomaker.videoeditor")
                .onRatingBarFormSumbit(new xmakerlyricalRatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                    }
                }).build().show();
    }

    /**
     * Adds a Facebook banner to the given layout, shows the layout once an ad loads and shows the
     * fallback text on error. advertiseText is set by load_banner, so that must run before this
     * method.
     */
    public void ShowFbBannerAd(Context context, RelativeLayout bannerLayout) {
        AdView fbAdView = new AdView(context, context.getString(R.string.fb_banner),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // The view is attached before loadAd so the layout already holds it when onAdLoaded makes
        // the container visible.
        bannerLayout.addView(fbAdView);
        fbAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                bannerLayout.setVisibility(View.VISIBLE);
                advertiseText.setVisibility(View.GONE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                advertiseText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        xmakerlyricalAdmob_Utils.addTestDevice();
        fbAdView.loadAd();
    }

    // interstial ads get
    public void loadinterstialAd() {
        // Replaces the static interstitial each time it runs, so a later instance's ad supersedes
        // the previous one.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_init));


        mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("FCDEC1BE76E1E2CCE0AB6E53BFF1A888").addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("BA6A84BD72156920C1097A8901E6C712").addTestDevice("5F24FF91391A29CE6D7855DCCE2C524B").addTestDevice("9BE8707E2ED2397AC39B743D41D8CCFF").build());
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Converts the screen width from pixels to density-independent units for the anchored adaptive
     * banner: 1080 px at density 3.0 gives 360.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
 // load banner ads
    private void load_banner(String id) {
        rnl_googleBanner = findViewById(R.id.rnl_googleBanner);
        advertiseText = findViewById(R.id.tv_advertise);

        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(id);
        rnl_googleBanner.removeAllViews();
        rnl_googleBanner.addView(adView);
        loadBanner(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                advertiseText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                // Goes through the static accessor, which returns the same rnl_googleBanner field
                // this method filled.
                getGoogleBannerLayout(SwagActivityMain.this).setVisibility(View.VISIBLE);
                advertiseText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows a blocking progress dialog, then requests the home ads list. The first two entries are
     * skipped and the rest go into homeAds for the gift dialog. Example: five entries give three
     * rows and show the dialog, while exactly two entries give a toast and leave the dialog
     * hidden.
     */
    private void getAdsApi(RecyclerView addlist) {

        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        params.put("Authorization", SharedUtils.getPref(Utils.Access_Token));

        loadingDialog = new ProgressDialog(this);
        // The progress dialog is created either way but only shown when the activity is not
        // finishing; dismiss is still called on it in every branch below.
        if( !isFinishing()) {
            loadingDialog.setMessage("Fetching Data");
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }

        Call<add_home_Resp> call = APIClientSwag.getInterface().get_adds(params,Utils.appId);
        // homeAds is replaced before the call goes out, so rows from an earlier opening never
        // carry over.
        homeAds = new ArrayList<>();

        call.enqueue(new Callback<add_home_Resp>() {
            @Override
            public void onResponse(Call<add_home_Resp> call, Response<add_home_Resp> response) {

                if (response.body() != null) {
                    addHomeResponse = response.body();
                    // Dismissed as soon as a body arrives, so the empty-data branches below only
                    // need their toast.
                    loadingDialog.dismiss();
                    if (addHomeResponse != null && addHomeResponse.getData() != null && addHomeResponse.getData().size() != 0) {
                        for (int i = 0; i < addHomeResponse.getData().size(); i++) {
                            if(i >= 2) {
                                homeAds.add(addHomeResponse.getData().get(i));
                            }

                        }
                        // Mirrors the index-2 cut above: only a response with more than two
                        // entries leaves anything to show.
                        if (addHomeResponse.getData().size() >2) {

                            homeAddAdapter = new homeAdd_Adapter(SwagActivityMain.this, homeAds);
                            addlist.setLayoutManager(new LinearLayoutManager(SwagActivityMain.this, RecyclerView.VERTICAL, false));
                            addlist.setAdapter(homeAddAdapter);

                            giftDialog.show();
                        } else {
                            giftDialog.dismiss();
                            loadingDialog.dismiss();
                            Toast.makeText(SwagActivityMain.this, "No data available.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SwagActivityMain.this, "No data available.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loadingDialog.dismiss();
                    Toast.makeText(SwagActivityMain.this, "No data available.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<add_home_Resp> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // A Handler created here uses the main thread's looper, so the reset runs on the UI thread
        // after two seconds, even if the screen has since moved on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);

    }

    /**
     * Starts a category feed from page "1" with an empty ids string. It builds a new list,
     * adapter, grid manager and scroll listener on success. Whatever data value id carries,
     * load-more always uses selectedCat.
     */
    public void getVideos(final String id) {

        nextPage = "1";
        itemCount = 0;

        progressLayout.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        params.put("Authorization", SharedUtils.getPref(Utils.Access_Token));

        final Call<SwCat_Video_Resp> call = APIClientSwag.getInterface().getCat_Video(params,Utils.appId, nextPage, id, "");
        try {
            call.enqueue(new Callback<SwCat_Video_Resp>() {
                @Override
                public void onResponse(Call<SwCat_Video_Resp> call, Response<SwCat_Video_Resp> response) {
                    SwCat_Video_Resp videopojo = response.body();
                    if (videopojo != null && videopojo.getData() != null ) {

                        no_data.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        all_videos.setVisibility(View.VISIBLE);
                        // The server's token decides paging from here; "0" or null keeps the
                        // scroll listener from requesting more.
                        nextPage = videopojo.getNext_page();

                        videos = new ArrayList<>();

                        for (int i = 0; i < videopojo.getData().size(); i++) {

                            // a null item is inserted after every adInterval videos
                            if (itemCount % adInterval == 0 && itemCount != 0) {
                                videos.add(null);
                            }

                            videos.add(videopojo.getData().get(i));
                            itemCount++;
                        }

                        // Done once per page, so ids grows by one pipe-terminated segment for each
                        // page loaded.
                        ids.append(videopojo.getIds() + "|");

                        videoAdapter = new xmakerlyricalSwVideo_Adapter(SwagActivityMain.this, videos);
                        // A fresh manager per load, and the scroll listener below is bound to this
                        // same instance through the accessor.
                        setGridLayoutManager(SwagActivityMain.this, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        all_videos.setLayoutManager(getGridLayoutManager(SwagActivityMain.this));
                        all_videos.setAdapter(videoAdapter);

                        SwEndlessRecyclerViewScrollListener scrollListener = new SwEndlessRecyclerViewScrollListener(SwagActivityMain.getGridLayoutManager(SwagActivityMain.this)) {
                            @Override
                            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                                // Calling equalsIgnoreCase on the literal tolerates a null
                                // nextPage, so this test order cannot throw.
                                if (!"0".equalsIgnoreCase(nextPage) && nextPage != null) {

                                    loadMoreFrame.setVisibility(View.VISIBLE);

                                    getVideosmore(selectedCat);
                                }
                            }
                        };
                        // setOnScrollListener replaces the listener set by the previous getVideos,
                        // so only the newest feed triggers load-more.
                        all_videos.setOnScrollListener(scrollListener);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        all_videos.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onFailure(Call<SwCat_Video_Resp> call, Throwable t) {
                    progressLayout.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                    all_videos.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getVideos(selectedCat);
        }
    }

    /**
     * Appends the next page to the list built by getVideos, using the shared nextPage and all
     * accumulated ids. Its only caller is the scroll listener installed after a successful
     * getVideos, so videos and videoAdapter already exist.
     */
    public void getVideosmore(final String id) {

        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        params.put("Authorization", SharedUtils.getPref(Utils.Access_Token));

        Call<SwCat_Video_Resp> call = APIClientSwag.getInterface().getCat_Video(params,Utils.appId, nextPage, id, ids.toString());
        call.enqueue(new Callback<SwCat_Video_Resp>() {

            @Override
            public void onResponse(Call<SwCat_Video_Resp> call, Response<SwCat_Video_Resp> response) {
                if (response.body() != null) {
                    SwCat_Video_Resp videopojo = response.body();
                    loadMoreFrame.setVisibility(View.GONE);
                    // Updated before the data check, so a final empty page carrying "0" still
                    // stops later loads.
                    nextPage = videopojo.getNext_page();

                    if (videopojo.getData() == null) {

                        loadMoreFrame.setVisibility(View.GONE);
                        Toast.makeText(SwagActivityMain.this, "No more data available", Toast.LENGTH_SHORT).show();
                    } else {

                        ids.append(videopojo.getIds() + "|");

                        int start = videos.size();
                        for (int i = 0; i < videopojo.getData().size(); i++) {

                            // There is no zero guard here: after a first page of 10 videos
                            // itemCount is 10, so this page starts with a null and the spacing of
                            // five continues across pages. If the first page was empty, itemCount
                            // is 0 and the new rows start with a null.
                            if (itemCount % adInterval == 0) {
                                videos.add(null);
                            }

                            videos.add(videopojo.getData().get(i));
                            itemCount++;
                        }

                        // The count includes the nulls just added, so the adapter is told about
                        // every new row from the old end of the list.
                        videoAdapter.notifyItemRangeInserted(start, videos.size() - start);
                    }
                } else {
                    loadMoreFrame.setVisibility(View.GONE);
                    Toast.makeText(SwagActivityMain.this, "No more data available", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<SwCat_Video_Resp> call, Throwable t) {
                loadMoreFrame.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Clears the shared App.Click flag each time this screen returns to the foreground.
        super.onResume();
        App.Click = false;

    }
    /**
     * Static copy of the last non-empty category list from getCategory; it stays null until that
     * request succeeds.
     */
    public static ArrayList<SwCategory_Model> categories;
}
