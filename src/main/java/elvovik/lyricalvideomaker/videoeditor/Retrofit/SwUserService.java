/*
 * Retrofit declaration of the app's HTTP calls. Each method returns a Call that the caller must
 * execute or enqueue, and Gson turns the body into the named model class. FormUrlEncoded posts
 * send each @Field as a form pair; the caller supplies request headers through the HeaderMap.
 * Paths are relative to the base URL of whichever Retrofit instance creates this interface.
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import elvovik.lyricalvideomaker.videoeditor.Ads;

public interface SwUserService
{


    @FormUrlEncoded
    @POST("video")
    Call<SwOptions_Response> getCat_Video_ooptions(@HeaderMap Map<String, String> headers, @Field("id") String videoId, @Field("appid") String appId);

    @FormUrlEncoded
    @POST("videos-by-category")
    Call<SwCat_Video_Resp> getCat_Video(@HeaderMap Map<String, String> headers, @Field("appid") String appId, @Field("page") String page, @Field("cid") String cid, @Field("ids") String received_ids);


    /**
     * The two GET calls take no headers or parameters.
     */
    @GET("test/main.php")
    Call<Ads> get_all_ads();

    @GET("bottomnativeads.php")
    Call<Swmynative_Img> get_all_mynativeads();

    @FormUrlEncoded
    @POST("get-update")
    Call<Swmydialgue_Img> get_all_mydialgue(@HeaderMap Map<String, String> headers, @Field("appid") String appId);

    @FormUrlEncoded
    @POST("categories")
    Call<SWCategory_Img> get_all_Category(@HeaderMap Map<String, String> headers,
                                          @Field("appid") String appId);

    @FormUrlEncoded
    @POST("ads")
    Call<add_home_Resp> get_adds(@HeaderMap Map<String, String> headers, @Field("appid") String appId);


    @FormUrlEncoded
    @POST("login")
    Call<LoginModel> login_api( @HeaderMap Map<String, String> headers,@Field("secrateKey") String secrateKey);

    

    //Like call
     @Headers({
        "Accept: application/json",
        "Content-Type: application/json"
    })
    @POST("like.php")
    Call<JsonObject> likeVideo(@Body JsonObject json);

    /**
     * This call has no Headers annotation, so the request content type comes from the JSON
     * converter.
     */
    @POST("preq.php")
    Call<SwSend_PayTM> update_contact_api(@Body JsonObject json);
}
