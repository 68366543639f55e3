/*
 * Holds one month-and-year label set for the transaction history as plain strings: full month,
 * short month and full year. Unlike the reply models beside it, it has no Gson annotations and
 * does no date work; callers set each part.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory;

public class TransactionHistoryDateModel {

    private String fullMonth;
    private String fullYear;
    private String shortMonth;

    public String getFullMonth() {
        return fullMonth;
    }

    public void setFullMonth(String fullMonth) {
        this.fullMonth = fullMonth;
    }

    public String getFullYear() {
        return fullYear;
    }

    public void setFullYear(String fullYear) {
        this.fullYear = fullYear;
    }

    public String getShortMonth() {
        return shortMonth;
    }

    public void setShortMonth(String shortMonth) {
        this.shortMonth = shortMonth;
    }
}
