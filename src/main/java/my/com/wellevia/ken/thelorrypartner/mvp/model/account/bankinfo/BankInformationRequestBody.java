/*
 * Carries an account number, a bank and an account holder as Strings for Gson to serialize into a
 * JSON object. The accessors only read or assign the three fields and do no validation.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public class BankInformationRequestBody {

    // These keys are camelCase, unlike the snake_case keys of the account model, so the two
    // mappings are not interchangeable.
    @SerializedName("accountNumber")
    private String mAccountNumber;
    @SerializedName("bank")
    private String mBank;
    @SerializedName("accountHolder")
    private String mAccountHolder;

    public String getAccountHolder() {
        return mAccountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        mAccountHolder = accountHolder;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        mAccountNumber = accountNumber;
    }

    public String getBank() {
        return mBank;
    }

    public void setBank(String bank) {
        mBank = bank;
    }

}
