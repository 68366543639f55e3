/*
 * Holds one account record as Gson decodes it from a JSON object. Each @SerializedName key is
 * copied into the matching private String field. The getters and setters only read or assign those
 * fields. Every value stays as text, including credits, ratings, counts, flags and timestamps, so
 * any parsing, comparison or arithmetic is left to the caller. A key that is absent from the JSON
 * leaves its field null.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields by reflection rather than through the setters, so static analysis sees no
 * writes to them. This annotation only silences those warnings and changes no behaviour.
 */
@SuppressWarnings("unused")
public class AccountReturnVendorResponseModel {

    @SerializedName("id")
    private String mId;
    @SerializedName("account_number")
    private String mAccountNumber;
    @SerializedName("activity_status")
    private String mActivityStatus;
    /**
     * This is declared as String although the key suggests a number. Gson's string adapter keeps a
     * JSON number's literal text, so 5 becomes "5" and 1.50 stays "1.50", with no rounding or
     * range check.
     */
    @SerializedName("time_penalty")
    private String mTimePenalty;
    /**
     * The value is kept as the raw text sent, and no date format is applied, so an empty or
     * malformed value is stored as it is.
     */
    @SerializedName("ban_lift_datetime")
    private String mBanLiftDatetime;
    @SerializedName("data_status")
    private String mDataStatus;
    @SerializedName("accounting_status")
    private String mAccountingStatus;
    @SerializedName("company_name")
    private String mCompanyName;
    @SerializedName("account_name")
    private String mAccountName;
    @SerializedName("company_number")
    private String mCompanyNumber;
    @SerializedName("address")
    private String mAddress;
    @SerializedName("city")
    private String mCity;
    @SerializedName("zip")
    private String mZip;
    /**
     * The plain cash_credit and bonus_credit keys and each suffixed pair below are separate
     * fields. Nothing here sums them, picks one by country or converts between them. A caller
     * reading one balance sees only that key's value, or null if it was not sent.
     */
    @SerializedName("cash_credit")
    private String mCashCredit;
    @SerializedName("bonus_credit")
    private String mBonusCredit;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("cash_credit_sg")
    private String mCashCreditSg;
    @SerializedName("bonus_credit_sg")
    private String mBonusCreditSg;
    @SerializedName("cash_credit_emy")
    private String mCashCreditEmy;
    @SerializedName("bonus_credit_emy")
    private String mBonusCreditEmy;
    @SerializedName("cash_credit_th")
    private String mCashCreditTh;
    @SerializedName("bonus_credit_th")
    private String mBonusCreditTh;
    @SerializedName("cash_credit_id")
    private String mCashCreditId;
    @SerializedName("bonus_credit_id")
    private String mBonusCreditId;
    /**
     * Flags are Strings too, so their form depends on the JSON: a boolean true is stored as
     * "true", while a number 1 is stored as "1". Code that checks these must match the form
     * actually sent rather than assume one.
     */
    @SerializedName("is_b2b")
    private String mIsB2b;
    @SerializedName("is_b2c")
    private String mIsB2c;
    @SerializedName("cross_border")
    private String mCrossBorder;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("is_lazada")
    private String mIsLazada;
    /**
     * The Java name differs in case from the key, but only the annotation string matters for the
     * mapping.
     */
    @SerializedName("jb_ikea_4x4")
    private String mJbIkea4X4;
    @SerializedName("bank")
    private String mBank;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("vr_remarks")
    private String mVrRemarks;
    @SerializedName("remarks")
    private String mRemarks;
    @SerializedName("bank_name")
    private String mBankName;
    @SerializedName("state")
    private String mState;
    @SerializedName("street")
    private String mStreet;
    @SerializedName("country")
    private String mCountry;
    @SerializedName("pickup_zone")
    private String mPickupZone;
    @SerializedName("gst_number")
    private String mGstNumber;
    @SerializedName("ssm_number")
    private String mSsmNumber;
    @SerializedName("district")
    private String mDistrict;
    @SerializedName("sub_district")
    private String mSubDistrict;
    @SerializedName("ssm_validity")
    private String mSsmValidity;
    /**
     * Ordering or averaging by rating needs an explicit parse, because as text "10" sorts before
     * "9".
     */
    @SerializedName("average_rating")
    private String mAverageRating;
    @SerializedName("pickup_zone_updated_count")
    private String mPickupZoneUpdatedCount;
    @SerializedName("pickup_zone_updated_datetime")
    private String mPickupZoneUpdatedDatetime;
    @SerializedName("created_datetime")
    private String mCreatedDatetime;
    @SerializedName("province")
    private String mProvince;

    /**
     * The accessors are ordered by name, not by field order, and do nothing beyond returning or
     * assigning. Because Gson bypasses them, any check or conversion added here will not run while
     * the JSON is read.
     */
    public String getAccountName() {
        return mAccountName;
    }

    /**
     * Accepts any value, including null or an empty string; nothing is trimmed or validated.
     */
    public void setAccountName(String accountName) {
        mAccountName = accountName;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        mAccountNumber = accountNumber;
    }

    public String getAccountingStatus() {
        return mAccountingStatus;
    }

    public void setAccountingStatus(String accountingStatus) {
        mAccountingStatus = accountingStatus;
    }

    public String getActivityStatus() {
        return mActivityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        mActivityStatus = activityStatus;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getAverageRating() {
        return mAverageRating;
    }

    public void setAverageRating(String averageRating) {
        mAverageRating = averageRating;
    }

    public String getBanLiftDatetime() {
        return mBanLiftDatetime;
    }

    public void setBanLiftDatetime(String banLiftDatetime) {
        mBanLiftDatetime = banLiftDatetime;
    }

    public String getBank() {
        return mBank;
    }

    public void setBank(String bank) {
        mBank = bank;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public String getBonusCredit() {
        return mBonusCredit;
    }

    public void setBonusCredit(String bonusCredit) {
        mBonusCredit = bonusCredit;
    }

    public String getBonusCreditEmy() {
        return mBonusCreditEmy;
    }

    public void setBonusCreditEmy(String bonusCreditEmy) {
        mBonusCreditEmy = bonusCreditEmy;
    }

    public String getBonusCreditId() {
        return mBonusCreditId;
    }

    public void setBonusCreditId(String bonusCreditId) {
        mBonusCreditId = bonusCreditId;
    }

    public String getBonusCreditSg() {
        return mBonusCreditSg;
    }

    public void setBonusCreditSg(String bonusCreditSg) {
        mBonusCreditSg = bonusCreditSg;
    }

    public String getBonusCreditTh() {
        return mBonusCreditTh;
    }

    public void setBonusCreditTh(String bonusCreditTh) {
        mBonusCreditTh = bonusCreditTh;
    }

    public String getCashCredit() {
        return mCashCredit;
    }

    public void setCashCredit(String cashCredit) {
        mCashCredit = cashCredit;
    }

    public String getCashCreditEmy() {
        return mCashCreditEmy;
    }

    public void setCashCreditEmy(String cashCreditEmy) {
        mCashCreditEmy = cashCreditEmy;
    }

    public String getCashCreditId() {
        return mCashCreditId;
    }

    public void setCashCreditId(String cashCreditId) {
        mCashCreditId = cashCreditId;
    }

    public String getCashCreditSg() {
        return mCashCreditSg;
    }

    public void setCashCreditSg(String cashCreditSg) {
        mCashCreditSg = cashCreditSg;
    }

    public String getCashCreditTh() {
        return mCashCreditTh;
    }

    public void setCashCreditTh(String cashCreditTh) {
        mCashCreditTh = cashCreditTh;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    public String getCompanyNumber() {
        return mCompanyNumber;
    }

    public void setCompanyNumber(String companyNumber) {
        mCompanyNumber = companyNumber;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getCreatedDatetime() {
        return mCreatedDatetime;
    }

    public void setCreatedDatetime(String createdDatetime) {
        mCreatedDatetime = createdDatetime;
    }

    public String getCrossBorder() {
        return mCrossBorder;
    }

    public void setCrossBorder(String crossBorder) {
        mCrossBorder = crossBorder;
    }

    public String getDataStatus() {
        return mDataStatus;
    }

    public void setDataStatus(String dataStatus) {
        mDataStatus = dataStatus;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getGstNumber() {
        return mGstNumber;
    }

    public void setGstNumber(String gstNumber) {
        mGstNumber = gstNumber;
    }

    /**
     * Returns the id exactly as stored. Comparing ids must use equals, not ==, since the values
     * are String objects.
     */
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getIsB2b() {
        return mIsB2b;
    }

    public void setIsB2b(String isB2b) {
        mIsB2b = isB2b;
    }

    public String getIsB2c() {
        return mIsB2c;
    }

    public void setIsB2c(String isB2c) {
        mIsB2c = isB2c;
    }

    public String getIsLazada() {
        return mIsLazada;
    }

    public void setIsLazada(String isLazada) {
        mIsLazada = isLazada;
    }

    public String getJbIkea4X4() {
        return mJbIkea4X4;
    }

    public void setJbIkea4X4(String jbIkea4X4) {
        mJbIkea4X4 = jbIkea4X4;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getPickupZone() {
        return mPickupZone;
    }

    public void setPickupZone(String pickupZone) {
        mPickupZone = pickupZone;
    }

    /**
     * The count comes back as text, so a caller incrementing it must parse it first.
     * Integer.parseInt throws on null or on a value such as "2.0".
     */
    public String getPickupZoneUpdatedCount() {
        return mPickupZoneUpdatedCount;
    }

    public void setPickupZoneUpdatedCount(String pickupZoneUpdatedCount) {
        mPickupZoneUpdatedCount = pickupZoneUpdatedCount;
    }

    /**
     * This is raw timestamp text, and nothing here compares it; ordering two such values needs
     * parsing.
     */
    public String getPickupZoneUpdatedDatetime() {
        return mPickupZoneUpdatedDatetime;
    }

    public void setPickupZoneUpdatedDatetime(String pickupZoneUpdatedDatetime) {
        mPickupZoneUpdatedDatetime = pickupZoneUpdatedDatetime;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
    }

    public String getSsmNumber() {
        return mSsmNumber;
    }

    public void setSsmNumber(String ssmNumber) {
        mSsmNumber = ssmNumber;
    }

    public String getSsmValidity() {
        return mSsmValidity;
    }

    public void setSsmValidity(String ssmValidity) {
        mSsmValidity = ssmValidity;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getStreet() {
        return mStreet;
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    public String getSubDistrict() {
        return mSubDistrict;
    }

    public void setSubDistrict(String subDistrict) {
        mSubDistrict = subDistrict;
    }

    /**
     * Returns the penalty exactly as it was sent, or null if the key was absent.
     */
    public String getTimePenalty() {
        return mTimePenalty;
    }

    public void setTimePenalty(String timePenalty) {
        mTimePenalty = timePenalty;
    }

    public String getVrRemarks() {
        return mVrRemarks;
    }

    public void setVrRemarks(String vrRemarks) {
        mVrRemarks = vrRemarks;
    }

    public String getZip() {
        return mZip;
    }

    /**
     * Stores the zip as text, which keeps leading zeros, so "01000" is not reduced to 1000 as it
     * would be if parsed to an int.
     */
    public void setZip(String zip) {
        mZip = zip;
    }

}
