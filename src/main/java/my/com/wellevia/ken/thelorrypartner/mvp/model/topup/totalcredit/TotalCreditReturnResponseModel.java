package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.totalcredit;

import com.google.gson.annotations.SerializedName;

/**
 * Credit balances from the total-credit reply: available bonus, available cash and total credit,
 * each kept as the raw JSON string.
 */
public class TotalCreditReturnResponseModel {

    @SerializedName("available_bonus")
    private String mAvailableBonus;

    @SerializedName("available_cash")
    private String mAvailableCash;

    /**
     * The class does no arithmetic, so nothing here checks that total_credit equals cash plus
     * bonus; any such relation is whatever the server sends.
     */
    @SerializedName("total_credit")
    private String mTotalCredit;

    public String getAvailableBonus() {
        return mAvailableBonus;
    }

    public void setAvailableBonus(String availableBonus) {
        mAvailableBonus = availableBonus;
    }

    public String getAvailableCash() {
        return mAvailableCash;
    }

    public void setAvailableCash(String availableCash) {
        mAvailableCash = availableCash;
    }

    public String getTotalCredit() {
        return mTotalCredit;
    }

    public void setTotalCredit(String totalCredit) {
        mTotalCredit = totalCredit;
    }
}
