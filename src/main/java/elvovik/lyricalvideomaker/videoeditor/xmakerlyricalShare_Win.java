/*
 * Runs a screen where the user shares an invitation message to five groups one at a time, then
 * submits a name and a number to a remote endpoint. Each group card sets selectedGroup and opens a
 * share chooser with request code 111. When that share returns, onActivityResult reads
 * selectedGroup to hide that group's share icon and show its done icon. The done icons' visibility
 * is the only record of progress: submitting needs all five visible and both fields filled, and
 * then sendPost posts name, number and a device identifier through Retrofit. A banner ad loads on
 * create, with a fallback helper if it fails.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elvovik.lyricalvideomaker.videoeditor.Retrofit.APIClientSwag;
import elvovik.lyricalvideomaker.videoeditor.Retrofit.SwSend_PayTM;

public class xmakerlyricalShare_Win extends AppCompatActivity {

    /**
     * Found in load_banner and made visible only from the onAdLoaded callback.
     */
    public AdView mAdView;

    public TextInputEditText nameField,paytmNumberField;
    public CardView submitCard,group1Card,group2Card,group3Card,group4Card,group5Card;
    public ImageView shareIcon1,shareIcon2,shareIcon3,shareIcon4,shareIcon5;
    public ImageView doneIcon1,doneIcon2,doneIcon3,doneIcon4,doneIcon5;

    /**
     * Holds which group card (1 to 5) started the latest share, or 0 before any card is tapped.
     * onActivityResult reads it to choose the icons to swap, so each card sets it before calling
     * share_group.
     */
    public int selectedGroup = 0;

    /**
     * Empties the container, then requests an ad for the layout's ad view. If loading fails, the
     * same container is handed to the fallback helper.
     */
    private void load_banner(RelativeLayout container){
        container.removeAllViews();
        mAdView = findViewById(R.id.ad_view);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errCode) {
                super.onAdFailedToLoad(errCode);
                // The fallback helper receives the container that was cleared at the start, so it
                // can place its own banner there.
                xmakerlyricalAdmob_Utils.ShowFbBannerAds(xmakerlyricalShare_Win.this, container);
            }
            @Override
            public void onAdLoaded(){
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        // The builder registers four fixed test device ids before the request is built and loaded.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("FCDEC1BE76E1E2CCE0AB6E53BFF1A888").addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("BA6A84BD72156920C1097A8901E6C712").addTestDevice("9BE8707E2ED2397AC39B743D41D8CCFF").build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Builds the invitation text with the store listing URL for this app's own package name
     * appended. It sends the text as ACTION_SEND, limited to one target package, and starts it for
     * a result with code 111, the code onActivityResult checks.
     */
    private void share_group(){
        String shareText = "Your Friend invited you to win ₹150 Paytm Cash \uD83D\uDCB5 \uD83D\uDCB0 \n \uD83D\uDE0D\uD83D\uDE0D Install "+getString(R.string.app_name)+"app and Get it for Free! \n \uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\n";
        String storeUrl = "https://play.google.com/store/apps/details?id="+getPackageName();
        shareText = shareText+storeUrl;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // With setPackage, the chooser lists only that one app's share targets.
        intent.setPackage("com.whatsapp");
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.app_name)),111);

    }


    /**
     * Returns the device identifier from TelephonyManager: getImei on API 26 and up, getDeviceId
     * below that. It returns "" when READ_PHONE_STATE is not granted on API 23 and up, or when any
     * exception is thrown.
     */
    @SuppressLint("NewApi")
    public String getIMEI(Activity activity) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = "";
            // Below API 23 there is no runtime permission to check, so the lookup goes straight
            // ahead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "";
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();
            } else {
                imei = telephonyManager.getDeviceId();
            }

            return imei;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Marks the group that was just shared as done
    @Override
    @SuppressLint({"WrongConstant"})
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for share_group's request code count, and only with RESULT_OK. A cancelled
        // or failed share leaves the group pending.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {

                int id = -1;
                // Maps selectedGroup 1–5 to an index 0–4 through its string form. Any other value,
                // such as 0 before a tap, leaves id at -1, so the next switch changes nothing. For
                // example, selectedGroup 3 becomes "3", which gives id 2, so shareIcon3 is hidden
                // and doneIcon3 is shown.
                switch (String.valueOf(selectedGroup)){
                    case "1":
                        id = 0;
                        break;
                    case "2":
                        id = 1;
                        break;
                    case "3":
                        id = 2;
                        break;
                    case "4":
                        id = 3;
                        break;
                    case "5":
                        id = 4;
                        break;
                }

                // Swapping the share icon for the done icon marks the group complete. The card
                // listeners and the submit listener both read the done icon's visibility.
                switch (id){
                    case 0:
                        shareIcon1.setVisibility(View.GONE);
                        doneIcon1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        shareIcon2.setVisibility(View.GONE);
                        doneIcon2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        shareIcon3.setVisibility(View.GONE);
                        doneIcon3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        shareIcon4.setVisibility(View.GONE);
                        doneIcon4.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        shareIcon5.setVisibility(View.GONE);
                        doneIcon5.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before load_banner and every findViewById call, since they all
        // look up views in it.
        setContentView(R.layout.save_video_activity);
        RelativeLayout banner_cont = findViewById(R.id.banner_container);
        load_banner(banner_cont);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        shareIcon1 = findViewById(R.id.iv_share_g1);
        shareIcon2 = findViewById(R.id.iv_share_g2);
        shareIcon3 = findViewById(R.id.iv_share_g3);
        shareIcon4 = findViewById(R.id.iv_share_g4);
        shareIcon5 = findViewById(R.id.iv_share_g5);

        doneIcon1 = findViewById(R.id.iv_done_g1);
        doneIcon2 = findViewById(R.id.iv_done_g2);
        doneIcon3 = findViewById(R.id.iv_done_g3);
        doneIcon4 = findViewById(R.id.iv_done_g4);
        doneIcon5 = findViewById(R.id.iv_done_g5);

        group1Card = findViewById(R.id.cv_group1);
        group1Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible done icon means this group was already shared, so a toast is shown
                // instead. Otherwise the group number is recorded and the share opens. Cards 2–5
                // repeat this with their own number and icons.
                if(doneIcon1.getVisibility() != View.VISIBLE){
                    selectedGroup = 1;
                    share_group();
                } else {
                    Toast.makeText(xmakerlyricalShare_Win.this,"Already Share..",Toast.LENGTH_SHORT).show();
                }
            }
        });

        group2Card = findViewById(R.id.cv_group2);
        group2Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(doneIcon2.getVisibility() != View.VISIBLE){
                    selectedGroup = 2;
                    share_group();
                } else {
                    Toast.makeText(xmakerlyricalShare_Win.this,"Already Share..",Toast.LENGTH_SHORT).show();
                }
            }
        });

        group3Card = findViewById(R.id.cv_group3);
        group3Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(doneIcon3.getVisibility() != View.VISIBLE){
                    selectedGroup = 3;
                    share_group();
                } else {
                    Toast.makeText(xmakerlyricalShare_Win.this,"Already Share..",Toast.LENGTH_SHORT).show();
                }
            }
        });

        group4Card = findViewById(R.id.cv_group4);
        group4Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(doneIcon4.getVisibility() != View.VISIBLE){
                    selectedGroup = 4;
                    share_group();
                } else {
                    Toast.makeText(xmakerlyricalShare_Win.this,"Already Share..",Toast.LENGTH_SHORT).show();
                }
            }
        });


        group5Card = findViewById(R.id.cv_group5);
        group5Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(doneIcon5.getVisibility() != View.VISIBLE){
                    selectedGroup = 5;
                    share_group();
                } else {
                    Toast.makeText(xmakerlyricalShare_Win.this,"Already Share..",Toast.LENGTH_SHORT).show();
                }
            }
        });


        nameField = findViewById(R.id.name);
        paytmNumberField = findViewById(R.id.paytm_number);



        submitCard = findViewById(R.id.submit_data);
        submitCard.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                // The non-short-circuit & still evaluates all five checks. The whole condition is
                // true only when every done icon is visible.
                if((doneIcon1.getVisibility() == View.VISIBLE) & (doneIcon2.getVisibility() == View.VISIBLE) &
                        (doneIcon3.getVisibility() == View.VISIBLE) & (doneIcon4.getVisibility() == View.VISIBLE) &
                        (doneIcon5.getVisibility() == View.VISIBLE)){

                    // Checks only that both fields are non-empty; the number's format is not
                    // checked here.
                    if((nameField.getText().length() != 0) & (paytmNumberField.getText().length() != 0)){
                        sendPost(nameField.getText().toString(),paytmNumberField.getText().toString());
                    } else {
                        Toast.makeText(xmakerlyricalShare_Win.this,"Please Correct Name & PayTM Number",Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(xmakerlyricalShare_Win.this,"Please First Complete Your Task.",Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
    /**
     * Builds a JSON body with "name", "mobile" and "imei" keys, where imei may be "", and enqueues
     * it asynchronously. A 2xx response shows the server's message and closes the screen. Any
     * other status shows a generic error and keeps the form. A transport failure shows the
     * throwable's message.
     */
    @TargetApi(Build.VERSION_CODES.O)
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void sendPost(String name,String number) {
        JsonObject postData = new JsonObject();
        postData.addProperty("name", name);
        postData.addProperty("mobile", number);
        postData.addProperty("imei", getIMEI(xmakerlyricalShare_Win.this));


        Call<SwSend_PayTM> call = APIClientSwag.getInterface().update_contact_api(postData);

        call.enqueue(new Callback<SwSend_PayTM>() {
            @Override
            public void onResponse(Call<SwSend_PayTM> call, Response<SwSend_PayTM> response) {
                // isSuccessful is true for HTTP status codes 200–299.
                if (response.isSuccessful()) {


                    String message = response.body().getResponseMsg();


                    Toast.makeText(xmakerlyricalShare_Win.this, message, Toast.LENGTH_SHORT).show();
                    // The screen closes only after a successful submission; every other outcome
                    // leaves the form open for another try.
                    finish();
                } else {
                    Toast.makeText(xmakerlyricalShare_Win.this, "Submission failed. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SwSend_PayTM> call, Throwable t) {
                // Covers cases where no usable response arrived, such as no connection, a timeout
                // or a body that could not be converted.
                Toast.makeText(xmakerlyricalShare_Win.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
