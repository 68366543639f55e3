/*
 * Defines the B2B transaction-history contract. The presenter lists available dates, loads history
 * for a month and year, and downloads a monthly statement. The View shows date-picker and download
 * dialogs, which answer through callback interfaces declared on those dialog classes. It also
 * renders results or failures and writes a downloaded response body to disk.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistoryb2b.TransactionHistoryB2BReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.transaction_history.DialogDateTransactionHistory;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.transaction_history.DialogDownloadStatement;

import okhttp3.ResponseBody;

public interface TransactionHistoryB2BContract {
    interface Presenter {
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService);

        void unSubscribe();

        /**
         * Takes no arguments; the dates it works with are shown through showDialogPickDate.
         */
        void getDateList();

        /**
         * Month and year are passed as Strings, not numbers.
         */
        void getData(String month, String year);

        /**
         * The month alone names the statement, and no year parameter is taken.
         */
        void downloadStatement(final String selectedMonth);

    }

    interface View {
        void toggleWait(boolean isShow);

        void showSnackBar(String message);

        /**
         * The dialog's callback argument is how the chosen month and year get back to the caller.
         */
        void showDialogPickDate(String month, String year, DialogDateTransactionHistory.DialogDateTransactionHistoryCallback callback);

        /**
         * The selected month is passed back beside the result model.
         */
        void onSuccess(String selectedMonth, TransactionHistoryB2BReturnResponseModel returnResponseModel);

        void onFailed(String message);

        void showDialogDownloadStatement(String selectedMonth, DialogDownloadStatement.DialogDownloadStatementCallback callback);

        void logout(String message);

        /**
         * Returns a boolean for success. An OkHttp ResponseBody can be read only once, so this
         * method must be its only reader.
         */
        boolean writeResponseBodyToDisk(ResponseBody body, String pdfName);
    }
}
