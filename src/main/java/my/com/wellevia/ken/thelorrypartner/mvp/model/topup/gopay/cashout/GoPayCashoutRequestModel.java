/*
 * Gson request body for a GoPay cashout, with four string fields each bound by @SerializedName to
 * a camelCase JSON key, so the m-prefixed Java names never reach the wire. Callers fill it through
 * the setters before it is serialized; any field left unset stays null.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.gopay.cashout;

import com.google.gson.annotations.SerializedName;

public class GoPayCashoutRequestModel {

    /**
     * The amount travels as a string, so its number format is exactly what the caller passes in;
     * nothing here parses or checks it.
     */
    @SerializedName("amount")
    private String mAmount;

    @SerializedName("beneficiaryEmail")
    private String mBeneficiaryEmail;

    @SerializedName("beneficiaryName")
    private String mBeneficiaryName;

    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public String getBeneficiaryEmail() {
        return mBeneficiaryEmail;
    }

    public void setBeneficiaryEmail(String beneficiaryEmail) {
        mBeneficiaryEmail = beneficiaryEmail;
    }

    public String getBeneficiaryName() {
        return mBeneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        mBeneficiaryName = beneficiaryName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }
}
