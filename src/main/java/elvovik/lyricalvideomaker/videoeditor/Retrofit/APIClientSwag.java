package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import elvovik.lyricalvideomaker.videoeditor.App;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the server's interface at the API address that App decrypts from the remote values.
 */
public class APIClientSwag {

    public static SwUserService getInterface() {
        return new Retrofit.Builder()
                .baseUrl(App.getKotlinAuther_API())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SwUserService.class);
    }
}
