/*
 * One promotion record as Gson parses it: seven string fields, each bound to a snake_case JSON key
 * by @SerializedName, with plain getters and setters and no checks. It implements Serializable, so
 * Java serialization can write and rebuild a whole record; every field is a String, and String is
 * itself Serializable.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.promotion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionModel implements Serializable{

    /**
     * The ids are kept as strings even when they look numeric, so compare them with equals, not
     * ==.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("announcement_id")
    private String mAnnouncementId;
    @SerializedName("country")
    private String mCountry;
    /**
     * Stored exactly as received; no URL is built or checked here.
     */
    @SerializedName("image_path")
    private String mImagePath;
    @SerializedName("promotion_content")
    private String mPromotionContent;
    /**
     * Language and country are raw strings; this class does no filtering by either.
     */
    @SerializedName("promotion_language")
    private String mPromotionLanguage;
    @SerializedName("promotion_title")
    private String mPromotionTitle;

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getAnnouncementId() {
        return mAnnouncementId;
    }

    public void setAnnouncementId(String mAnnouncementId) {
        this.mAnnouncementId = mAnnouncementId;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String mImagePath) {
        this.mImagePath = mImagePath;
    }

    public String getPromotionContent() {
        return mPromotionContent;
    }

    public void setPromotionContent(String mPromotionContent) {
        this.mPromotionContent = mPromotionContent;
    }

    public String getPromotionLanguage() {
        return mPromotionLanguage;
    }

    public void setPromotionLanguage(String mPromotionLanguage) {
        this.mPromotionLanguage = mPromotionLanguage;
    }

    public String getPromotionTitle() {
        return mPromotionTitle;
    }

    public void setPromotionTitle(String mPromotionTitle) {
        this.mPromotionTitle = mPromotionTitle;
    }
}
