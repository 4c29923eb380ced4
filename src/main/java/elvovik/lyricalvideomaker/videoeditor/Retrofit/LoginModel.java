/*
 * Gson target for the body returned by the login POST in SwUserService. Each public field is
 * filled from the JSON key named in its SerializedName, and a missing key leaves the field null.
 * Every value is kept as a raw string, so callers must convert the expiry or any URL themselves.
 * The getters and setters read and write the same fields with no checks.
 */
package elvovik.lyricalvideomaker.videoeditor.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {
    /**
     * Expose only matters when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; then only annotated fields like this one are read or
     * written, and every field in this class carries it.
     */
    @SerializedName("access_token")
    @Expose
    public String accessToken;
    @SerializedName("token_type")
    @Expose
    public String tokenType;
    /**
     * Kept as the server's text, not parsed into a date or number, so no format is enforced here
     * and any comparison needs its own parsing.
     */
    @SerializedName("expires_at")
    @Expose
    public String expiresAt;
    /**
     * The four numbered keys are mapped one-to-one to their own fields; their order here carries
     * no meaning for Gson.
     */
    @SerializedName("base_01")
    @Expose
    public String base01;
    @SerializedName("base_02")
    @Expose
    public String base02;
    @SerializedName("base_03")
    @Expose
    public String base03;
    @SerializedName("base_04")
    @Expose
    public String base04;
    /**
     * Gson matches the key text exactly, including its mixed case, so the server must send
     * "main_base_Ads" spelled this way for the field to be filled.
     */
    @SerializedName("main_base_Ads")
    @Expose
    public String mainBaseAds;
    @SerializedName("main_base_video")
    @Expose
    public String mainBaseVideo;
    @SerializedName("main_base_image")
    @Expose
    public String mainBaseImage;

    /**
     * The three masking keys are independent; any subset may be present, and absent ones stay
     * null.
     */
    @SerializedName("masking_image_url")
    @Expose
    public String maskingImageUrl;

    @SerializedName("masking_video_url")
    @Expose
    public String maskingVideoUrl;

    @SerializedName("masking_effects_url")
    @Expose
    public String maskingEffectsUrl;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getBase01() {
        return base01;
    }

    public void setBase01(String base01) {
        this.base01 = base01;
    }

    public String getBase02() {
        return base02;
    }

    public void setBase02(String base02) {
        this.base02 = base02;
    }

    public String getBase03() {
        return base03;
    }

    public void setBase03(String base03) {
        this.base03 = base03;
    }

    public String getBase04() {
        return base04;
    }

    public void setBase04(String base04) {
        this.base04 = base04;
    }

    public String getMainBaseAds() {
        return mainBaseAds;
    }

    public void setMainBaseAds(String mainBaseAds) {
        this.mainBaseAds = mainBaseAds;
    }

    public String getMainBaseVideo() {
        return mainBaseVideo;
    }

    public void setMainBaseVideo(String mainBaseVideo) {
        this.mainBaseVideo = mainBaseVideo;
    }

    public String getMainBaseImage() {
        return mainBaseImage;
    }

    public void setMainBaseImage(String mainBaseImage) {
        this.mainBaseImage = mainBaseImage;
    }

    public String getMaskingImageUrl() {
        return maskingImageUrl;
    }

    public void setMaskingImageUrl(String maskingImageUrl) {
        this.maskingImageUrl = maskingImageUrl;
    }

    public String getMaskingVideoUrl() {
        return maskingVideoUrl;
    }

    public void setMaskingVideoUrl(String maskingVideoUrl) {
        this.maskingVideoUrl = maskingVideoUrl;
    }

    public String getMaskingEffectsUrl() {
        return maskingEffectsUrl;
    }

    public void setMaskingEffectsUrl(String maskingEffectsUrl) {
        this.maskingEffectsUrl = maskingEffectsUrl;
    }
}
