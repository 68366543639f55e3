package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of the transaction history reply: the same three balance strings as the total-credit
 * reply, plus a list of Record groups, each holding its own Transaction entries, and a
 * total_records count.
 */
public class TransactionHistoryReturnResponseModel {

    @SerializedName("available_bonus")
    private String mAvailableBonus;

    @SerializedName("available_cash")
    private String mAvailableCash;

    /**
     * The number of groups in this list need not match total_records; the class ties the two
     * together in no way.
     */
    @SerializedName("records")
    private List<Record> mRecords;

    @SerializedName("total_credit")
    private String mTotalCredit;

    /**
     * Primitive int, so a missing total_records reads as 0, not null, and a value that is not a
     * whole number, such as 1.5, makes Gson throw while parsing.
     */
    @SerializedName("total_records")
    private int mTotalRecords;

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

    public List<Record> getRecords() {
        return mRecords;
    }

    public void setRecords(List<Record> records) {
        mRecords = records;
    }

    public String getTotalCredit() {
        return mTotalCredit;
    }

    public void setTotalCredit(String totalCredit) {
        mTotalCredit = totalCredit;
    }

    public int getTotalRecords() {
        return mTotalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        mTotalRecords = totalRecords;
    }
}
