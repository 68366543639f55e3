/*
 * Holds one announcement from a notification-detail response, with each snake_case JSON key mapped
 * by Gson to a String field; its keys are the same as those of
 * NotificationListAnnouncementResponseModel.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationdetail;

import com.google.gson.annotations.SerializedName;

public class NotificationDetailAnnouncementResponseModel {

    /**
     * Every field is a String, including the number and id, so no numeric parsing happens here,
     * and a key missing from the JSON simply leaves its field null.
     */
    @SerializedName("announcement_no")
    private String mAnnouncementNo;
    @SerializedName("announcement_title")
    private String mAnnouncementTitle;
    @SerializedName("announcement_language")
    private String mAnnouncementLanguage;
    /**
     * The content is kept exactly as Gson decodes it, so any markup in it reaches the caller
     * unchanged.
     */
    @SerializedName("announcement_content")
    private String mAnnouncementContent;
    @SerializedName("country")
    private String mCountry;
    @SerializedName("announcement_subtitle")
    private String mAnnouncementSubtitle;
    /**
     * announcement_type is an unrestricted string; any value the server sends is stored, including
     * unexpected ones.
     */
    @SerializedName("announcement_type")
    private String mAnnouncementType;
    /**
     * Expiry and publish times stay as raw text, so any comparison or display formatting has to
     * parse them first.
     */
    @SerializedName("expiry_date")
    private String mExpiryDate;
    @SerializedName("published_datetime")
    private String mPublishedDatetime;
    @SerializedName("id")
    private String mId;

    /**
     * The getters and setters only read and write the matching field, with no copying, trimming or
     * validation.
     */
    public String getAnnouncementContent() {
        return mAnnouncementContent;
    }

    public void setAnnouncementContent(String mAnnouncementContent) {
        this.mAnnouncementContent = mAnnouncementContent;
    }

    public String getAnnouncementLanguage() {
        return mAnnouncementLanguage;
    }

    public void setAnnouncementLanguage(String mAnnouncementLanguage) {
        this.mAnnouncementLanguage = mAnnouncementLanguage;
    }

    public String getAnnouncementNo() {
        return mAnnouncementNo;
    }

    public void setAnnouncementNo(String mAnnouncementNo) {
        this.mAnnouncementNo = mAnnouncementNo;
    }

    public String getAnnouncementSubtitle() {
        return mAnnouncementSubtitle;
    }

    public void setAnnouncementSubtitle(String mAnnouncementSubtitle) {
        this.mAnnouncementSubtitle = mAnnouncementSubtitle;
    }

    public String getAnnouncementTitle() {
        return mAnnouncementTitle;
    }

    public void setAnnouncementTitle(String mAnnouncementTitle) {
        this.mAnnouncementTitle = mAnnouncementTitle;
    }

    public String getAnnouncementType() {
        return mAnnouncementType;
    }

    public void setAnnouncementType(String mAnnouncementType) {
        this.mAnnouncementType = mAnnouncementType;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public String getExpiryDate() {
        return mExpiryDate;
    }

    public void setExpiryDate(String mExpiryDate) {
        this.mExpiryDate = mExpiryDate;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getPublishedDatetime() {
        return mPublishedDatetime;
    }

    public void setPublishedDatetime(String mPublishedDatetime) {
        this.mPublishedDatetime = mPublishedDatetime;
    }
}
