/*
 * Carries the account details nested under the return key of AccountResponseModel, plus a nested
 * vendor object. Gson reads them from snake_case JSON keys into these fields. The getters and
 * setters only read and write the fields, with no conversion or checks.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account;

import com.google.gson.annotations.SerializedName;

public class AccountReturnResponseModel {

    @SerializedName("avatar_path")
    private String mAvatar;
    @SerializedName("user_name")
    private String mUserName;
    @SerializedName("company_name")
    private String mCompanyName;
    @SerializedName("contact")
    private String mContact;
    /**
     * A float, so a missing driver_rating reads back as 0.0 and cannot be told apart from a real
     * zero rating.
     */
    @SerializedName("driver_rating")
    private float mDriverRating;
    @SerializedName("role")
    private String mRole;
    /**
     * These bank fields lack the m prefix used elsewhere, but their JSON keys still come from the
     * annotations, not the field names.
     */
    @SerializedName("bank_account_num")
    private String bankAccountNum;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("bank_account_holder")
    private String bankAccountHolder;
    /**
     * Unlike the Boolean status on the envelope, this status is kept as a String, so callers
     * compare text rather than test a flag.
     */
    @SerializedName("status")
    private String status;
    /**
     * Credit arrives as a String, so any arithmetic needs parsing by the caller, and that parsing
     * can fail on non-numeric text.
     */
    @SerializedName("credit")
    private String mCredit;
    @SerializedName("ic_num")
    private String mIc;
    /**
     * Nested object that stays null when the vendor key is missing, so check getVendor before
     * reading its members.
     */
    @SerializedName("vendor")
    private AccountReturnVendorResponseModel vendor;

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        this.mCompanyName = companyName;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public void setContact(String mContact) {
        this.mContact = mContact;
    }

    public String getContact() {
        return mContact;
    }

    public float getDriverRating() {
        return mDriverRating;
    }

    public void setDriverRating(float mDriverRating) {
        this.mDriverRating = mDriverRating;
    }

    public String getRole() {
        return mRole;
    }

    public void setRole(String mRole) {
        this.mRole = mRole;
    }

    public String getBankAccountNum() {
        return bankAccountNum;
    }

    public void setBankAccountNum(String bankAccountNum) {
        this.bankAccountNum = bankAccountNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountHolder() {
        return bankAccountHolder;
    }

    public void setBankAccountHolder(String bankAccountHolder) {
        this.bankAccountHolder = bankAccountHolder;
    }

    public String getCredit() {
        return mCredit;
    }

    public void setCredit(String mCredit) {
        this.mCredit = mCredit;
    }

    public void setIc(String mIc) {
        this.mIc = mIc;
    }

    public String getIc() {
        return mIc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setVendor(AccountReturnVendorResponseModel vendor) {
        this.vendor = vendor;
    }

    public AccountReturnVendorResponseModel getVendor() {
        return vendor;
    }
}
