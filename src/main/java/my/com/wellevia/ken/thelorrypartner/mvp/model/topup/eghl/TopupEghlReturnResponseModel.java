/*
 * Gson target for the nested "return" object of this gateway's top-up reply, mapping camelCase
 * JSON keys such as paymentId, hashValue and the four merchant URLs onto m-prefixed fields. The
 * key names differ from the snake_case keys of TopupAsiapayReturnResponseModel, so one class
 * cannot read both replies even where fields look alike. All values are Strings, a key missing
 * from the JSON leaves its field null, and the class neither validates nor derives anything.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.eghl;

import com.google.gson.annotations.SerializedName;

public class TopupEghlReturnResponseModel {

    /**
     * Amount is text as sent, so "25.5" and "25.50" are distinct Strings here; convert before
     * comparing or adding.
     */
    @SerializedName("amount")
    private String mAmount;

    /**
     * currencyCode and languageCode are held verbatim; no list of allowed codes is checked.
     */
    @SerializedName("currencyCode")
    private String mCurrencyCode;

    /**
     * custEmail, custIp, custName and custPhone keep the server's text unchanged; nothing here
     * trims, validates or masks them.
     */
    @SerializedName("custEmail")
    private String mCustEmail;

    @SerializedName("custIp")
    private String mCustIp;

    @SerializedName("custName")
    private String mCustName;

    @SerializedName("custPhone")
    private String mCustPhone;

    /**
     * hashValue is only stored; it is not recomputed when setters change amount or other fields,
     * so it reflects the values the server returned.
     */
    @SerializedName("hashValue")
    private String mHashValue;

    @SerializedName("languageCode")
    private String mLanguageCode;

    /**
     * Four merchant URL fields follow (approval, call-back, return, un-approval); each is a plain
     * String and none is checked for form or presence.
     */
    @SerializedName("merchantApprovalUrl")
    private String mMerchantApprovalUrl;

    @SerializedName("merchantCallBackUrl")
    private String mMerchantCallBackUrl;

    @SerializedName("merchantName")
    private String mMerchantName;

    @SerializedName("merchantReturnUrl")
    private String mMerchantReturnUrl;

    @SerializedName("merchantUnApprovalUrl")
    private String mMerchantUnApprovalUrl;

    @SerializedName("paymentDesc")
    private String mPaymentDesc;

    /**
     * paymentId is a String even if it looks numeric, so leading zeros such as "0012" survive as
     * received.
     */
    @SerializedName("paymentId")
    private String mPaymentId;

    /**
     * paymentMethod is free text here; no set of accepted methods is enforced.
     */
    @SerializedName("paymentMethod")
    private String mPaymentMethod;

    @SerializedName("paymentUrl")
    private String mPaymentUrl;

    /**
     * serviceId and transactionType are copied as sent; this class defines no allowed values for
     * them.
     */
    @SerializedName("serviceId")
    private String mServiceId;

    @SerializedName("transactionType")
    private String mTransactionType;

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public void setCurrencyCode(String mCurrencyCode) {
        this.mCurrencyCode = mCurrencyCode;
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

    public String getHashValue() {
        return mHashValue;
    }

    public void setHashValue(String mHashValue) {
        this.mHashValue = mHashValue;
    }

    public String getLanguageCode() {
        return mLanguageCode;
    }

    public void setLanguageCode(String mLanguageCode) {
        this.mLanguageCode = mLanguageCode;
    }

    public String getMerchantApprovalUrl() {
        return mMerchantApprovalUrl;
    }

    public void setMerchantApprovalUrl(String mMerchantApprovalUrl) {
        this.mMerchantApprovalUrl = mMerchantApprovalUrl;
    }

    public String getMerchantCallBackUrl() {
        return mMerchantCallBackUrl;
    }

    public void setMerchantCallBackUrl(String mMerchantCallBackUrl) {
        this.mMerchantCallBackUrl = mMerchantCallBackUrl;
    }

    public String getMerchantName() {
        return mMerchantName;
    }

    public void setMerchantName(String mMerchantName) {
        this.mMerchantName = mMerchantName;
    }

    public String getMerchantReturnUrl() {
        return mMerchantReturnUrl;
    }

    public void setMerchantReturnUrl(String mMerchantReturnUrl) {
        this.mMerchantReturnUrl = mMerchantReturnUrl;
    }

    public String getMerchantUnApprovalUrl() {
        return mMerchantUnApprovalUrl;
    }

    public void setMerchantUnApprovalUrl(String mMerchantUnApprovalUrl) {
        this.mMerchantUnApprovalUrl = mMerchantUnApprovalUrl;
    }

    public String getPaymentDesc() {
        return mPaymentDesc;
    }

    public void setPaymentDesc(String mPaymentDesc) {
        this.mPaymentDesc = mPaymentDesc;
    }

    public String getPaymentId() {
        return mPaymentId;
    }

    public void setPaymentId(String mPaymentId) {
        this.mPaymentId = mPaymentId;
    }

    public String getPaymentMethod() {
        return mPaymentMethod;
    }

    public void setPaymentMethod(String mPaymentMethod) {
        this.mPaymentMethod = mPaymentMethod;
    }

    public String getPaymentUrl() {
        return mPaymentUrl;
    }

    public void setPaymentUrl(String mPaymentUrl) {
        this.mPaymentUrl = mPaymentUrl;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String mServiceId) {
        this.mServiceId = mServiceId;
    }

    public String getTransactionType() {
        return mTransactionType;
    }

    public void setTransactionType(String mTransactionType) {
        this.mTransactionType = mTransactionType;
    }
}
