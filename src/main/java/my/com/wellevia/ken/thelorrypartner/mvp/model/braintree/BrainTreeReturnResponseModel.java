/*
 * Holds the card and customer details from the "return" object of BrainTreeResponseModel, plus a
 * time given both as text and as a number. Gson sets every field from its JSON key. All fields are
 * boxed types, String or Object, so any key missing from the response leaves its field null.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.braintree;

import com.google.gson.annotations.SerializedName;

public class BrainTreeReturnResponseModel {

    @SerializedName("cardType")
    private String mCardType;
    /**
     * This field is typed as Object, so Gson picks the runtime type from the JSON value: a string
     * becomes String, a number becomes Double, an object becomes a Map, and null stays null.
     * Callers have to check the type before casting.
     */
    @SerializedName("cardholderName")
    private Object mCardholderName;
    @SerializedName("customerId")
    private String mCustomerId;
    @SerializedName("customerLocation")
    private String mCustomerLocation;
    /**
     * The expiry arrives both as one expirationDate string and as separate month and year strings.
     * Nothing here checks that they agree or parses them into numbers.
     */
    @SerializedName("expirationDate")
    private String mExpirationDate;
    @SerializedName("expirationMonth")
    private String mExpirationMonth;
    @SerializedName("expirationYear")
    private String mExpirationYear;
    @SerializedName("expired")
    private Boolean mExpired;
    /**
     * last4 and maskedNumber are kept as Strings, so leading zeros, as in "0042", survive. Parsing
     * last4 to an int would turn that into 42.
     */
    @SerializedName("last4")
    private String mLast4;
    @SerializedName("maskedNumber")
    private String mMaskedNumber;
    @SerializedName("token")
    private String mToken;
    /**
     * mDatetime keeps the "datetime" text as sent. mUnix is a boxed Long, so a missing "unix" key
     * leaves it null, and unboxing it to long then throws NullPointerException.
     */
    @SerializedName("datetime")
    private String mDatetime;
    @SerializedName("unix")
    private Long mUnix;

    public String getCardType() {
        return mCardType;
    }

    public void setCardType(String cardType) {
        mCardType = cardType;
    }

    public Object getCardholderName() {
        return mCardholderName;
    }

    public void setCardholderName(Object cardholderName) {
        mCardholderName = cardholderName;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public String getCustomerLocation() {
        return mCustomerLocation;
    }

    public void setCustomerLocation(String customerLocation) {
        mCustomerLocation = customerLocation;
    }

    public String getExpirationDate() {
        return mExpirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        mExpirationDate = expirationDate;
    }

    public String getExpirationMonth() {
        return mExpirationMonth;
    }

    public void setExpirationMonth(String expirationMonth) {
        mExpirationMonth = expirationMonth;
    }

    public String getExpirationYear() {
        return mExpirationYear;
    }

    public void setExpirationYear(String expirationYear) {
        mExpirationYear = expirationYear;
    }

    public Boolean getExpired() {
        return mExpired;
    }

    public void setExpired(Boolean expired) {
        mExpired = expired;
    }

    public String getLast4() {
        return mLast4;
    }

    public void setLast4(String last4) {
        mLast4 = last4;
    }

    public String getMaskedNumber() {
        return mMaskedNumber;
    }

    public void setMaskedNumber(String maskedNumber) {
        mMaskedNumber = maskedNumber;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getDatetime() {
        return mDatetime;
    }

    public void setDatetime(String datetime) {
        mDatetime = datetime;
    }

    public Long getUnix() {
        return mUnix;
    }

    public void setUnix(Long unix) {
        mUnix = unix;
    }

}
