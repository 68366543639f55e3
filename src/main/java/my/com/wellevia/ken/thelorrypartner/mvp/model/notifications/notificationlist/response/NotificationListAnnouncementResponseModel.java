/*
 * Holds one entry of the notification list, mapping the same snake_case keys as the detail
 * announcement type to String fields, so a list item carries the full content as well as the
 * title.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationlist.response;

import com.google.gson.annotations.SerializedName;

public class NotificationListAnnouncementResponseModel {

    /**
     * Every field is a String and starts null; Gson sets only the keys present in the JSON, so any
     * getter may return null.
     */
    @SerializedName("announcement_no")
    private String mAnnouncementNo;
    @SerializedName("announcement_title")
    private String mAnnouncementTitle;
    @SerializedName("announcement_language")
    private String mAnnouncementLanguage;
    @SerializedName("announcement_content")
    private String mAnnouncementContent;
    @SerializedName("country")
    private String mCountry;
    @SerializedName("announcement_subtitle")
    private String mAnnouncementSubtitle;
    @SerializedName("announcement_type")
    private String mAnnouncementType;
    /**
     * The two date fields are raw strings; sorting or comparing entries by them needs parsing into
     * a date type first.
     */
    @SerializedName("expiry_date")
    private String mExpiryDate;
    @SerializedName("published_datetime")
    private String mPublishedDatetime;
    /**
     * The id and announcement_no are kept as text, so leading zeros or letters survive and no
     * number conversion can fail here.
     */
    @SerializedName("id")
    private String mId;

    /**
     * Get announcement_no
     *
     * @return announcement_no
     */
    public String getAnnouncementNo() {
        return mAnnouncementNo;
    }

    /**
     * Set announcement_no
     *
     * @param mAnnouncementNo
     */
    public void setAnnouncementNo(String mAnnouncementNo) {
        this.mAnnouncementNo = mAnnouncementNo;
    }

    /**
     * Get announcement_title
     *
     * @return announcement_title
     */
    public String getAnnouncementTitle() {
        return mAnnouncementTitle;
    }

    /**
     * Set announcement_title
     *
     * @param mAnnouncementTitle
     */
    public void setAnnouncementTitle(String mAnnouncementTitle) {
        this.mAnnouncementTitle = mAnnouncementTitle;
    }

    /**
     * Get announcement_language
     *
     * @return announcement_language
     */
    public String getAnnouncementLanguage() {
        return mAnnouncementLanguage;
    }

    /**
     * Set announcement_language
     *
     * @param mAnnouncementLanguage
     */
    public void setAnnouncementLanguage(String mAnnouncementLanguage) {
        this.mAnnouncementLanguage = mAnnouncementLanguage;
    }

    /**
     * Get announcement_content
     *
     * @return announcement_content
     */
    public String getAnnouncementContent() {
        // Content is returned exactly as Gson decoded it, with no trimming or escaping, so a view
        // that renders it sees the server's text.
        return mAnnouncementContent;
    }

    /**
     * Set announcement_content
     *
     * @param mAnnouncementContent
     */
    public void setAnnouncementContent(String mAnnouncementContent) {
        this.mAnnouncementContent = mAnnouncementContent;
    }

    /**
     * Get country
     *
     * @return country
     */
    public String getCountry() {
        // Each item carries its own country and language, which may differ from the filters sent
        // in the list request; nothing here compares them.
        return mCountry;
    }

    /**
     * Set country
     *
     * @param mCountry
     */
    public void setCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    /**
     * Get announcement_subtitle
     *
     * @return announcement_subtitle
     */
    public String getAnnouncementSubtitle() {
        return mAnnouncementSubtitle;
    }

    /**
     * Set announcement_subtitle
     *
     * @param mAnnouncementSubtitle
     */
    public void setAnnouncementSubtitle(String mAnnouncementSubtitle) {
        this.mAnnouncementSubtitle = mAnnouncementSubtitle;
    }

    /**
     * Get announcement_type
     *
     * @return announcement_type
     */
    public String getAnnouncementType() {
        // announcement_type is an unrestricted string, so any value the server sends is kept,
        // including unexpected ones.
        return mAnnouncementType;
    }

    /**
     * Set announcement_type
     *
     * @param mAnnouncementType
     */
    public void setAnnouncementType(String mAnnouncementType) {
        this.mAnnouncementType = mAnnouncementType;
    }

    /**
     * Get expiry_date
     *
     * @return expiry_date
     */
    public String getExpiryDate() {
        // Expiry is not applied here: an entry past its expiry_date is still stored and returned
        // as is.
        return mExpiryDate;
    }

    /**
     * Set expiry_date
     *
     * @param mExpiryDate
     */
    public void setExpiryDate(String mExpiryDate) {
        this.mExpiryDate = mExpiryDate;
    }

    /**
     * Get published_datetime
     *
     * @return published_datetime
     */
    public String getPublishedDatetime() {
        return mPublishedDatetime;
    }

    /**
     * Set published_datetime
     *
     * @param mPublishedDatetime
     */
    public void setPublishedDatetime(String mPublishedDatetime) {
        this.mPublishedDatetime = mPublishedDatetime;
    }

    /**
     * Get id
     *
     * @return id
     */
    public String getId() {
        // Getters and setters are plain field access, so the class can also be filled by hand
        // without Gson.
        return mId;
    }

    /**
     * Set id
     *
     * @param mId
     */
    public void setId(String mId) {
        this.mId = mId;
    }
}
