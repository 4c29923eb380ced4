/*
 * Gates the app's start on a login call. login first checks that the API address is known, then
 * sends the stored key to the server, stores the returned token and base addresses through
 * SharedUtils, and moves on to the main screen. Every failure path goes through retry, which posts
 * login again on retryHandler after RETRY_DELAY_MS: a missing address, an empty body or token, or
 * a network error. onDestroy clears that handler, so no queued attempt runs once the screen is
 * gone.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import elvovik.lyricalvideomaker.videoeditor.Retrofit.APIClientSwag;
import elvovik.lyricalvideomaker.videoeditor.Retrofit.LoginModel;
import elvovik.lyricalvideomaker.videoeditor.download.Utils;
import elvovik.lyricalvideomaker.videoeditor.utils.SharedString;
import elvovik.lyricalvideomaker.videoeditor.utils.SharedUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: shows the logo, logs in once App has stored the remote values, stores the token
 * and the media bases, then opens SwagActivityMain. Until then it retries after a short wait.
 */
public class xmakerlyricalActivitySplash extends AppCompatActivity {
    /**
     * Attempts are spaced 3000 ms apart and continue without limit until a login succeeds or the
     * activity finishes.
     */
    public static final long RETRY_DELAY_MS = 3000;

    public Handler retryHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmakerlyricalsplash_activity);
        login();
    }

    @Override
    public void onDestroy() {
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void login() {
        // The address stays empty until App has decrypted the remote values, so the waiting toast
        // repeats every three seconds until then.
        if (TextUtils.isEmpty(App.getKotlinAuther_API())) {
            retry("Waiting for the server address...");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        APIClientSwag.getInterface().login_api(params, SharedUtils.get(SharedString.MYGST_KEY)).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                LoginModel login = response.body();
                if (login == null || TextUtils.isEmpty(login.getAccessToken())) {
                    retry("The server did not answer. Retrying...");
                    return;
                }
                // Stored as the token type, a space, then the token; for example, type "Bearer"
                // and token "abc" are saved as "Bearer abc".
                SharedUtils.set(Utils.Access_Token, login.getTokenType() + " " + login.getAccessToken());
                SharedUtils.set(Utils.Mainbase, login.getMainBaseVideo());
                SharedUtils.set(Utils.BaseU01, login.getBase01());
                SharedUtils.set(Utils.BaseV03, login.getBase03());
                SharedUtils.set(Utils.BaseA04, login.getBase04());
                startActivity(new Intent(xmakerlyricalActivitySplash.this, SwagActivityMain.class));
                // finish takes the splash off the back stack, so Back from the main screen does
                // not return here.
                finish();
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                retry("The server did not answer. Retrying...");
            }
        });
    }

    private void retry(String message) {
        // Guards a network callback that arrives after finish or during destroy, when a toast and
        // a new post would outlive the screen.
        if (isFinishing()) {
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        retryHandler.postDelayed(this::login, RETRY_DELAY_MS);
    }
}
