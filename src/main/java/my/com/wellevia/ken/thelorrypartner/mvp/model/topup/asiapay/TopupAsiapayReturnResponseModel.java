/*
 * Holds the fields of a top-up payment response that Gson fills from JSON, mapping each snake_case
 * key to a private String field through @SerializedName. The getters and setters only read and
 * write those fields, with no checks or conversion. Any key absent from the JSON leaves its field
 * null, so callers must handle null on every getter. Implementing Serializable lets the object go
 * through Java serialization along with all its String fields.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.asiapay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson matches JSON keys by the annotation values, not by field names, so a field can be renamed
 * freely, but editing an annotation string breaks the mapping for that key.
 */
public class TopupAsiapayReturnResponseModel implements Serializable {

    /**
     * Kept as a String even though it is an amount, so callers parse it themselves; Gson also
     * reads a JSON number here as its text, so 10.50 arrives as "10.50".
     */
    @SerializedName("amount")
    private String mAmount;

    @SerializedName("cancel_url")
    private String mCancelUrl;

    /**
     * Stored exactly as received; nothing here checks it against the amount or any list of codes.
     */
    @SerializedName("curr_code")
    private String mCurrCode;

    @SerializedName("cust_email")
    private String mCustEmail;

    @SerializedName("cust_ip")
    private String mCustIp;

    @SerializedName("cust_name")
    private String mCustName;

    @SerializedName("cust_phone")
    private String mCustPhone;

    @SerializedName("fail_url")
    private String mFailUrl;

    @SerializedName("lang")
    private String mLang;

    @SerializedName("merchant_id")
    private String mMerchantId;

    @SerializedName("merchant_name")
    private String mMerchantName;

    /**
     * Held only as an opaque String, with no set of allowed values enforced.
     */
    @SerializedName("mps_mode")
    private String mMpsMode;

    @SerializedName("order_ref")
    private String mOrderRef;

    @SerializedName("pay_method")
    private String mPayMethod;

    @SerializedName("pay_type")
    private String mPayType;

    @SerializedName("payment_desc")
    private String mPaymentDesc;

    @SerializedName("payment_url")
    private String mPaymentUrl;

    /**
     * Only carried as received; this class neither computes nor verifies the hash, and it changes
     * only through its setter.
     */
    @SerializedName("secure_hash")
    private String mSecureHash;

    @SerializedName("success_url")
    private String mSuccessUrl;

    /**
     * The JSON key is plural while the field name is singular; only the annotation decides which
     * key is read.
     */
    @SerializedName("payment_details_id")
    private String mPaymentDetailId;

    /**
     * Unlike the other fields it has no m prefix, which makes no difference to Gson because the
     * annotation names the key.
     */
    @SerializedName("remark")
    private String remark;

    /**
     * Returns the raw String as deserialized, or null when the response omitted the key.
     */
    public String getAmount() {
        return mAmount;
    }

    /**
     * Overwrites the value with no validation, so null or non-numeric text is accepted.
     */
    public void setAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public String getCancelUrl() {
        return mCancelUrl;
    }

    public void setCancelUrl(String mCancelUrl) {
        this.mCancelUrl = mCancelUrl;
    }

    public String getCurrCode() {
        return mCurrCode;
    }

    public void setCurrCode(String mCurrCode) {
        this.mCurrCode = mCurrCode;
    }

    public String getCustEmail() {
        return mCustEmail;
    }

    public void setCustEmail(String mCustEmail) {
        this.mCustEmail = mCustEmail;
    }

    public String getCustIp() {
        return mCustIp;
    }

    public void setCustIp(String mCustIp) {
        this.mCustIp = mCustIp;
    }

    public String getCustName() {
        return mCustName;
    }

    public void setCustName(String mCustName) {
        this.mCustName = mCustName;
    }

    public String getCustPhone() {
        return mCustPhone;
    }

    public void setCustPhone(String mCustPhone) {
        this.mCustPhone = mCustPhone;
    }

    public String getFailUrl() {
        return mFailUrl;
    }

    public void setFailUrl(String mFailUrl) {
        this.mFailUrl = mFailUrl;
    }

    public String getLang() {
        return mLang;
    }

    public void setLang(String mLang) {
        this.mLang = mLang;
    }

    public String getMerchantId() {
        return mMerchantId;
    }

    public void setMerchantId(String mMerchantId) {
        this.mMerchantId = mMerchantId;
    }

    public String getMerchantName() {
        return mMerchantName;
    }

    public void setMerchantName(String mMerchantName) {
        this.mMerchantName = mMerchantName;
    }

    public String getMpsMode() {
        return mMpsMode;
    }

    public void setMpsMode(String mMpsMode) {
        this.mMpsMode = mMpsMode;
    }

    public String getOrderRef() {
        return mOrderRef;
    }

    public void setOrderRef(String mOrderRef) {
        this.mOrderRef = mOrderRef;
    }

    public String getPayMethod() {
        return mPayMethod;
    }

    public void setPayMethod(String mPayMethod) {
        this.mPayMethod = mPayMethod;
    }

    public String getPayType() {
        return mPayType;
    }

    public void setPayType(String mPayType) {
        this.mPayType = mPayType;
    }

    public String getPaymentDesc() {
        return mPaymentDesc;
    }

    public void setPaymentDesc(String mPaymentDesc) {
        this.mPaymentDesc = mPaymentDesc;
    }

    public String getPaymentUrl() {
        return mPaymentUrl;
    }

    public void setPaymentUrl(String mPaymentUrl) {
        this.mPaymentUrl = mPaymentUrl;
    }

    public String getSecureHash() {
        return mSecureHash;
    }

    public void setSecureHash(String mSecureHash) {
        this.mSecureHash = mSecureHash;
    }

    public String getSuccessUrl() {
        return mSuccessUrl;
    }

    public void setSuccessUrl(String mSuccessUrl) {
        this.mSuccessUrl = mSuccessUrl;
    }

    public String getPaymentDetailId() {
        return mPaymentDetailId;
    }

    public void setPaymentDetailId(String mPaymentDetailId) {
        this.mPaymentDetailId = mPaymentDetailId;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Like every setter here, it replaces the field directly and returns nothing.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
