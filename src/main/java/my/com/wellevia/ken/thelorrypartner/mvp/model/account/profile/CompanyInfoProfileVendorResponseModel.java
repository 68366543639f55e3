/*
 * Carries the vendor record from the company-profile reply, which Gson fills field by field from
 * the annotated keys, bypassing the setters. String fields take JSON strings, numbers and booleans
 * as text, while the many Object fields keep whatever JSON type arrives, so one key can yield a
 * Double in one reply and a String in another. Missing keys leave fields null, and the accessors
 * do no conversion or checking, so parsing flags, amounts and dates is up to the caller.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile;

import com.google.gson.annotations.SerializedName;

public class CompanyInfoProfileVendorResponseModel
{
    /**
     * Bank account details are raw strings with no format check; an account number sent as a JSON
     * string keeps any leading zeros.
     */
    @SerializedName("account_name")
    private String mAccountName;

    @SerializedName("account_number")
    private String mAccountNumber;

    @SerializedName("accounting_status")
    private String mAccountingStatus;

    @SerializedName("activity_status")
    private String mActivityStatus;

    @SerializedName("address")
    private String mAddress;

    /**
     * The JSON value decides the runtime type: a rating of 4.5 becomes Double 4.5, while the
     * string "4.5" stays a String, so test with instanceof rather than casting.
     */
    @SerializedName("average_rating")
    private Object mAverageRating;

    /**
     * Stored as unparsed text; comparing it with the current time needs parsing by the caller.
     */
    @SerializedName("ban_lift_datetime")
    private String mBanLiftDatetime;

    @SerializedName("bank")
    private String mBank;

    /**
     * bank is a String while bank_name is an untyped Object, so the two are read differently
     * though both come from the same record.
     */
    @SerializedName("bank_name")
    private Object mBankName;

    /**
     * Amount kept as text: the JSON number 10.50 is stored as "10.50", so arithmetic needs a parse
     * such as new BigDecimal(getBonusCredit()), which throws NumberFormatException on non-numeric
     * text.
     */
    @SerializedName("bonus_credit")
    private String mBonusCredit;

    /**
     * The suffixed credit keys are untyped Object, unlike the plain bonus_credit String, so a
     * number here arrives as Double and a JSON string as String.
     */
    @SerializedName("bonus_credit_emy")
    private Object mBonusCreditEmy;

    @SerializedName("bonus_credit_id")
    private Object mBonusCreditId;

    @SerializedName("bonus_credit_sg")
    private Object mBonusCreditSg;

    @SerializedName("bonus_credit_th")
    private Object mBonusCreditTh;

    /**
     * Cash credit follows the bonus credit pattern: a String for the plain key and Object for each
     * suffixed variant below it.
     */
    @SerializedName("cash_credit")
    private String mCashCredit;

    @SerializedName("cash_credit_emy")
    private Object mCashCreditEmy;

    @SerializedName("cash_credit_id")
    private Object mCashCreditId;

    @SerializedName("cash_credit_sg")
    private Object mCashCreditSg;

    @SerializedName("cash_credit_th")
    private Object mCashCreditTh;

    /**
     * The address parts come as separate strings alongside the single address field; nothing here
     * keeps them consistent with each other.
     */
    @SerializedName("city")
    private String mCity;

    @SerializedName("company_name")
    private String mCompanyName;

    @SerializedName("company_number")
    private String mCompanyNumber;

    @SerializedName("country")
    private String mCountry;

    @SerializedName("created_datetime")
    private String mCreatedDatetime;

    /**
     * Flag-like values such as cross_border are strings, so a JSON 1 arrives as "1" and a JSON
     * true as "true"; tests must compare text, not booleans.
     */
    @SerializedName("cross_border")
    private String mCrossBorder;

    @SerializedName("data_status")
    private String mDataStatus;

    /**
     * District, province and sub-district are Object, so a JSON null, a string or an object may
     * appear, and each needs a type check before use.
     */
    @SerializedName("district")
    private Object mDistrict;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("gst_number")
    private String mGstNumber;

    @SerializedName("id")
    private String mId;

    /**
     * These flags follow the same rules as cross_border; an absent key gives null, so call equals
     * on the literal rather than on the getter result.
     */
    @SerializedName("is_b2b")
    private String mIsB2b;

    @SerializedName("is_b2c")
    private String mIsB2c;

    @SerializedName("is_lazada")
    private String mIsLazada;

    @SerializedName("jb_ikea_4x4")
    private String mJbIkea4X4;

    @SerializedName("phone")
    private String mPhone;

    /**
     * pickup_zone and its counter are untyped, so a count of 3 reads back as Double 3.0, and
     * casting it straight to Integer throws ClassCastException.
     */
    @SerializedName("pickup_zone")
    private Object mPickupZone;

    @SerializedName("pickup_zone_updated_count")
    private Object mPickupZoneUpdatedCount;

    /**
     * The pickup-zone timestamp is text while its counter is Object, so the pair do not share one
     * typing rule.
     */
    @SerializedName("pickup_zone_updated_datetime")
    private String mPickupZoneUpdatedDatetime;

    @SerializedName("province")
    private Object mProvince;

    @SerializedName("remarks")
    private String mRemarks;

    /**
     * ssm_number is text but ssm_validity is Object, unlike doc_validity in the document model,
     * which is a String.
     */
    @SerializedName("ssm_number")
    private String mSsmNumber;

    @SerializedName("ssm_validity")
    private Object mSsmValidity;

    @SerializedName("state")
    private String mState;

    /**
     * This vendor status is a String, separate from the Boolean status on
     * CompanyInfoProfileResponseModel that covers the reply as a whole.
     */
    @SerializedName("status")
    private String mStatus;

    @SerializedName("street")
    private String mStreet;

    @SerializedName("sub_district")
    private Object mSubDistrict;

    /**
     * The penalty is kept as text and, like the credit fields, needs parsing before any
     * arithmetic.
     */
    @SerializedName("time_penalty")
    private String mTimePenalty;

    @SerializedName("vr_remarks")
    private Object mVrRemarks;

    /**
     * zip is a String, so a code sent as the JSON string "05000" keeps its leading zero.
     */
    @SerializedName("zip")
    private String mZip;

    public String getAccountName() {
        return mAccountName;
    }

    /**
     * Setters store the given reference as is, with no validation, and Gson does not call them
     * while parsing.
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

    public Object getAverageRating() {
        return mAverageRating;
    }

    public void setAverageRating(Object averageRating) {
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

    public Object getBankName() {
        return mBankName;
    }

    public void setBankName(Object bankName) {
        mBankName = bankName;
    }

    public String getBonusCredit() {
        return mBonusCredit;
    }

    public void setBonusCredit(String bonusCredit) {
        mBonusCredit = bonusCredit;
    }

    public Object getBonusCreditEmy() {
        return mBonusCreditEmy;
    }

    public void setBonusCreditEmy(Object bonusCreditEmy) {
        mBonusCreditEmy = bonusCreditEmy;
    }

    public Object getBonusCreditId() {
        return mBonusCreditId;
    }

    public void setBonusCreditId(Object bonusCreditId) {
        mBonusCreditId = bonusCreditId;
    }

    public Object getBonusCreditSg() {
        return mBonusCreditSg;
    }

    public void setBonusCreditSg(Object bonusCreditSg) {
        mBonusCreditSg = bonusCreditSg;
    }

    public Object getBonusCreditTh() {
        return mBonusCreditTh;
    }

    public void setBonusCreditTh(Object bonusCreditTh) {
        mBonusCreditTh = bonusCreditTh;
    }

    public String getCashCredit() {
        return mCashCredit;
    }

    public void setCashCredit(String cashCredit) {
        mCashCredit = cashCredit;
    }

    public Object getCashCreditEmy() {
        return mCashCreditEmy;
    }

    public void setCashCreditEmy(Object cashCreditEmy) {
        mCashCreditEmy = cashCreditEmy;
    }

    public Object getCashCreditId() {
        return mCashCreditId;
    }

    public void setCashCreditId(Object cashCreditId) {
        mCashCreditId = cashCreditId;
    }

    public Object getCashCreditSg() {
        return mCashCreditSg;
    }

    public void setCashCreditSg(Object cashCreditSg) {
        mCashCreditSg = cashCreditSg;
    }

    public Object getCashCreditTh() {
        return mCashCreditTh;
    }

    public void setCashCreditTh(Object cashCreditTh) {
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

    public Object getDistrict() {
        return mDistrict;
    }

    public void setDistrict(Object district) {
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

    public Object getPickupZone() {
        return mPickupZone;
    }

    public void setPickupZone(Object pickupZone) {
        mPickupZone = pickupZone;
    }

    /**
     * Returns whatever Gson stored, unconverted; after a null check, ((Number)
     * getPickupZoneUpdatedCount()).intValue() turns 3.0 into 3.
     */
    public Object getPickupZoneUpdatedCount() {
        return mPickupZoneUpdatedCount;
    }

    public void setPickupZoneUpdatedCount(Object pickupZoneUpdatedCount) {
        mPickupZoneUpdatedCount = pickupZoneUpdatedCount;
    }

    public String getPickupZoneUpdatedDatetime() {
        return mPickupZoneUpdatedDatetime;
    }

    public void setPickupZoneUpdatedDatetime(String pickupZoneUpdatedDatetime) {
        mPickupZoneUpdatedDatetime = pickupZoneUpdatedDatetime;
    }

    public Object getProvince() {
        return mProvince;
    }

    public void setProvince(Object province) {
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

    public Object getSsmValidity() {
        return mSsmValidity;
    }

    public void setSsmValidity(Object ssmValidity) {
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

    public Object getSubDistrict() {
        return mSubDistrict;
    }

    public void setSubDistrict(Object subDistrict) {
        mSubDistrict = subDistrict;
    }

    public String getTimePenalty() {
        return mTimePenalty;
    }

    public void setTimePenalty(String timePenalty) {
        mTimePenalty = timePenalty;
    }

    public Object getVrRemarks() {
        return mVrRemarks;
    }

    public void setVrRemarks(Object vrRemarks) {
        mVrRemarks = vrRemarks;
    }

    public String getZip() {
        return mZip;
    }

    public void setZip(String zip) {
        mZip = zip;
    }
}
