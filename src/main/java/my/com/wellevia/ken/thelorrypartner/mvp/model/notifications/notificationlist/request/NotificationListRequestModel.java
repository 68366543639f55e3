/*
 * Carries the country and language filters for a notification-list request, which Gson writes
 * under those plain keys.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationlist.request;

import com.google.gson.annotations.SerializedName;

public class NotificationListRequestModel {

    /**
     * Both values are free strings; nothing here checks them against known codes, so the caller
     * decides their format.
     */
    @SerializedName("country")
    private String mCountry;
    @SerializedName("language")
    private String mLanguage;

    /**
     * Get country
     *
     * @return country
     */
    public String getCountry() {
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
     * Get language
     *
     * @return language
     */
    public String getLanguage() {
        return mLanguage;
    }

    /**
     * Set language
     *
     * @param mLanguage
     */
    public void setLanguage(String mLanguage) {
        this.mLanguage = mLanguage;
    }
}
