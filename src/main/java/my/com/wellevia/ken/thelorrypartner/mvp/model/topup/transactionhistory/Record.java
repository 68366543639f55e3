/*
 * One group in the transaction history reply: a name, a total_amount string and the Transaction
 * entries Gson builds from the transactions array.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Record {

    @SerializedName("name")
    private String mName;

    @SerializedName("total_amount")
    private String mTotalAmount;

    /**
     * Null when the key is absent and an empty list for an empty array, so code that iterates it
     * must handle both.
     */
    @SerializedName("transactions")
    private List<Transaction> mTransactions;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        mTotalAmount = totalAmount;
    }

    public List<Transaction> getTransactions() {
        return mTransactions;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getTransactions.
     */
    public void setTransactions(List<Transaction> transactions) {
        mTransactions = transactions;
    }
}
