/*
 * Wraps one private Android SharedPreferences file for the app: login token, saved login fields, a
 * JSON-encoded user object, online status, notification language, selected server URL, a first-run
 * flag and per-day or per-id display flags. Every getter and setter opens the file through
 * getSharedPreferences, so all calls read and write the same store. Writes use apply, which
 * updates the in-memory values at once and saves to disk in the background. Getters fall back to
 * defaults when nothing is stored, and the account-status checks decode the stored user again on
 * each call.
 */
package my.com.wellevia.ken.thelorrypartner;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import my.com.wellevia.ken.thelorrypartner.mvp.model.LoginDataModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.auth.UserModelV;

import timber.log.Timber;

/**
 * Holds only a Context and caches no values, so two instances read and write the same data.
 */
public class SharedPrefManagerV {

    private Context context;
    /**
     * Keys inside the preferences file; renaming one leaves any value already stored under the old
     * key unread.
     */
    private static String SP_TOKEN = "tloToken";
    private static String SP_USER = "tloLogin";
    private static String SP_ONLINE_STATUS = "onlineStatus";
    private static String SP_NOTI_LANGUAGE = "notificationLanguage";
    private static String SP_FIRSTTIME_USER = "firstTimeUser";
    private static String SP_EVENT_POPUP = "eventPopup";
    private static String SP_PROMOTION_CHECK = "promotionCheck";
    private static String SP_BASE_URL = "baseUrl";
    /**
     * Name of the preferences file; it is public, so code outside this class can open the same
     * file by name.
     */
    public static String SP_NAME = "thelorrypartner";

    public SharedPrefManagerV(Context context) {
        this.context = context;
    }

    /**
     * Every accessor goes through here; MODE_PRIVATE limits the file to this app.
     */
    public SharedPreferences getSharedPreferences(){
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads true when the flag was never written, so a fresh install counts as first-time until
     * setFirstTimeUserFalse runs.
     */
    public boolean isFirstTimeUser(){
        return getSharedPreferences().getBoolean(SP_FIRSTTIME_USER, true);
    }

    public void setFirstTimeUserFalse() {
        getSharedPreferences().edit().putBoolean(SP_FIRSTTIME_USER,false).apply();
    }

    /**
     * Returns an empty string when no token is stored.
     */
    public String getToken() {
        return getSharedPreferences().getString(SP_TOKEN, "");
    }

    public void setToken(String value) {
        getSharedPreferences().edit().putString(SP_TOKEN, value).apply();
    }

    public void setBaseUrl(String value){
        getSharedPreferences().edit().putString(SP_BASE_URL, value).apply();
    }

    /**
     * Falls back to the live URL when none is stored, so only an explicit setBaseUrl call moves
     * the app to another server.
     */
    public String getBaseUrl(){
        return getSharedPreferences().getString(SP_BASE_URL,ConstantsV.BASEURL_LIVE);
    }

    /**
     * Case-insensitive match against the test URL; any other stored value counts as not test.
     */
    public boolean isTestApp(){
        return getBaseUrl().equalsIgnoreCase(ConstantsV.BASEURL_TEST);
    }

    /**
     * Derived from the selected base URL rather than stored, so switching the base URL also
     * switches this result.
     */
    public String getAdminBaseUrl(){
        if(isTestApp())
            return ConstantsV.BASEURL_ADMIN_TEST;
        else
            return ConstantsV.BASEURL_ADMIN_LIVE;
    }

    public void setUser(String user) {
        getSharedPreferences().edit().putString(SP_USER, user).apply();
    }

    /**
     * Decodes the stored JSON with Gson on every call; when nothing is stored it returns a new
     * empty UserModelV instead of null.
     */
    public UserModelV getUser() {
        Timber.e("getUser");
        String user =  getSharedPreferences().getString(SP_USER, "");
        if(!TextUtils.isEmpty(user))
            return new Gson().fromJson(user, UserModelV.class);
        else
            return new UserModelV(); // JUST IN CASE TO AVOID NULL POINTER
    }

    /**
     * Stored as one of two status strings rather than a boolean; getOnlineStatus maps it back.
     */
    public void setOnlineStatus(boolean isOnline) {
        Timber.d("setOnlineStatus");
        getSharedPreferences().edit().putString(SP_ONLINE_STATUS,  isOnline ? ConstantsV.STATUS_ONLINE : ConstantsV.STATUS_OFFLINE).apply();
    }

    public boolean getOnlineStatus() {
        Timber.d("getOnlineStatus");
        // Defaults to offline, so a missing entry reads as false.
        return getSharedPreferences().getString(SP_ONLINE_STATUS,  ConstantsV.STATUS_OFFLINE).equalsIgnoreCase(ConstantsV.STATUS_ONLINE);
    }

    /**
     * The key is the prefix plus the id, e.g. id "42" gives key "eventPopup42", so each event is
     * remembered separately; this method writes only true.
     */
    public void setEventPopup(String eventId) {
        getSharedPreferences().edit().putBoolean(SP_EVENT_POPUP.concat(eventId), true ).apply();
    }

    public boolean getEventPopup(String eventId) {
        // Returns false for any event id never marked.
        return getSharedPreferences().getBoolean(SP_EVENT_POPUP.concat(eventId), false);
    }

    /**
     * Each field goes through its own editor and apply, so the four values are saved as separate
     * edits rather than one.
     */
    public void setLoginData(LoginDataModel loginDataModel){
        Timber.d("setLoginData");
        getSharedPreferences().edit().putString("username", loginDataModel.getUsername()).apply();
        getSharedPreferences().edit().putString("password", loginDataModel.getPassword()).apply();
        getSharedPreferences().edit().putString("remember", loginDataModel.getRemember()).apply();
        getSharedPreferences().edit().putInt("userId", loginDataModel.getUserId()).apply();
    }

    /**
     * Returns null unless both username and password are non-empty, so callers must handle null;
     * remember defaults to "0" and userId to 0 when missing.
     */
    public LoginDataModel getLoginData(){
        Timber.d("getLoginData");
        LoginDataModel loginDataModel = new LoginDataModel();

        String username = getSharedPreferences().getString("username", "");
        String password = getSharedPreferences().getString("password", "");
        String remember = getSharedPreferences().getString("remember", "0");
        int userId =  getSharedPreferences().getInt("userId", 0);

        if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            loginDataModel.setUsername(username);
            loginDataModel.setPassword(password);
            loginDataModel.setRemember(remember);
            loginDataModel.setUserId(userId);
            return loginDataModel;
        }
        return null;
    }

    public void setNotificationLanguage(String value) {
        Timber.d("setNotificationLanguage %s", value);
        getSharedPreferences().edit().putString(SP_NOTI_LANGUAGE, value).apply();
    }

    public String getNotificationLanguage() {
        Timber.d("getNotificationLanguage");
        // Defaults to the English constant when unset.
        return getSharedPreferences().getString(SP_NOTI_LANGUAGE, ConstantsV.NOTIFICATION_LANGUAGE_EN);
    }

    /**
     * Records today's date, formatted year/month/day in the device's default time zone, as the
     * last promotion check.
     */
    public void setPromotionCheck(){
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        String dateString = formatter.format(currentTime);
        getSharedPreferences().edit().putString(SP_PROMOTION_CHECK, dateString).apply();
    }

    /**
     * True when no check is recorded or the recorded string differs from today's, and false only
     * when it equals today's, so it turns true again once the local date changes.
     */
    public boolean getPromotionCheck(){
        String recordDate = getSharedPreferences().getString(SP_PROMOTION_CHECK, "");
        boolean check = true;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        String dateString = formatter.format(currentTime);
        if(!TextUtils.isEmpty(recordDate)){
            if(recordDate.equalsIgnoreCase(dateString))
                check = false;
        }
        return check;
    }

    /**
     * The promotion id itself is the key, with no prefix, in the same file as the other entries;
     * the value is today's date string.
     */
    public void setLastShowPromotion(String id) {
        Timber.d("setLastShowPromotion %s",id);
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        String dateString = formatter.format(currentTime);
        getSharedPreferences().edit().putString(id, dateString).apply();
    }

    /**
     * True only when a date is stored for this id and it equals today's formatted date; a missing
     * entry or an earlier day gives false.
     */
    public boolean getPromotionShowTodayById(String id){
        String recordDate = getSharedPreferences().getString(id, "");
        if(!TextUtils.isEmpty(recordDate)){
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            String dateString = formatter.format(currentTime);
            if(recordDate.equalsIgnoreCase(dateString))
                return true;
            else
                return false;
        }
        return false;
    }

    /**
     * Any NullPointerException on the way to the status, such as a missing driver model, makes
     * this report the active status, so a missing model does not by itself count against the
     * account.
     */
    private String getDriverStatus(){
        try {
            return getUser().getDriverModel().getStatus();
        } catch (NullPointerException e){
            e.printStackTrace();
            return ConstantsV.ACCOUNT_STATUS_ACTIVE;
        }
    }

    private String getVendorStatus(){
        try {
            return getUser().getVendorModel().getStatus();
        } catch (NullPointerException e){
            e.printStackTrace();
            return ConstantsV.ACCOUNT_STATUS_ACTIVE;
        }
    }

    /**
     * True when either the driver or the vendor status is anything other than active, e.g. driver
     * active and vendor pending gives true.
     */
    public boolean isAccountNotActive(){
        return !getDriverStatus().equalsIgnoreCase(ConstantsV.ACCOUNT_STATUS_ACTIVE) || !getVendorStatus().equalsIgnoreCase(ConstantsV.ACCOUNT_STATUS_ACTIVE);
    }

    /**
     * These two checks each match one specific status on either model, unlike isAccountNotActive.
     */
    public boolean isAccountInactive(){
        return getDriverStatus().equalsIgnoreCase(ConstantsV.ACCOUNT_STATUS_INACTIVE) || getVendorStatus().equalsIgnoreCase(ConstantsV.ACCOUNT_STATUS_INACTIVE) ;
    }

    public boolean isAccountPending(){
        return getDriverStatus().equalsIgnoreCase(ConstantsV.ACCOUNT_STATUS_PENDING) || getVendorStatus().equalsIgnoreCase(ConstantsV.ACCOUNT_STATUS_PENDING);
    }

    /**
     * True only when none of the three checks fires; each check decodes the stored user again.
     */
    public boolean isAccountActive(){
        return !isAccountNotActive() && !isAccountInactive() && !isAccountPending();
    }
}
