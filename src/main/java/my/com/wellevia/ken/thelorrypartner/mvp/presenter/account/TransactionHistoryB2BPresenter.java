/*
 * Shows one month of B2B transaction history and lets the user switch months or download that
 * month's statement as a PDF. getData turns a month and year into a timestamp range, stores them
 * in fields and asks the repository for the list. getDateList opens a picker that feeds the chosen
 * month back into getData, and downloadStatement reuses the stored range and month for the
 * statement request and the file name. Results reach the view only while one is attached, and
 * setView must run first because it creates the repository and the subscription holder.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory.TransactionHistoryDateModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistoryb2b.TransactionHistoryB2BReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.TransactionHistoryB2BContract;
import my.com.wellevia.ken.thelorrypartner.repository.topup.transactionhistory.TransactionHistoryRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.transaction_history.DialogDateTransactionHistory;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.transaction_history.DialogDownloadStatement;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class TransactionHistoryB2BPresenter implements TransactionHistoryB2BContract.Presenter {

    private TransactionHistoryB2BContract.View view;
    private TransactionHistoryRepository repository;
    private CompositeSubscription subscriptions;
    private SharedPrefManagerV sharedPrefManager;
    /**
     * Range, month and year from the latest getData call; getDateList uses the month and year to
     * preset the picker, and downloadStatement uses all four.
     */
    private String currentStartDate, currentEndDate,currentMonth, currentYear ;


    @Override
    public void setView(TransactionHistoryB2BContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkServiceV) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new TransactionHistoryRepository(networkServiceV);
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * False after unSubscribe clears the view, so callbacks that arrive late skip every UI update.
     */
    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void getData(String mm, String yy) {
        Timber.d("getDate " + mm + " y " + yy);

        // Falls back to the current month only when both arguments are empty; if only one is
        // empty, it is passed on unchanged.
        if (TextUtils.isEmpty(mm) && TextUtils.isEmpty(yy)) {

            DateFormat fmt = new SimpleDateFormat("MM yyyy");
            Date date = new Date();
            String dateStr = fmt.format(date);

            Timber.d("DATE  : %s", fmt.format(date));

            // The pattern gives a two-digit month, a space, then the year, so a July date splits
            // into mm "07" and yy as the four-digit year.
            String[] arrStr = dateStr.split("\\s+");
            mm = arrStr[0];
            yy = arrStr[1];

        }


        if (isViewAttached()) view.toggleWait(true);

        // Stored before the request is sent, so the picker and the download act on this month even
        // if the request fails.
        currentMonth = mm;
        currentYear = yy;
        // The range always runs from day 01 to day 31 of the selected month
        String startDate = yy.concat("-").concat(mm).concat("-").concat("01");
        String endDate = yy.concat("-").concat(mm).concat("-").concat("31");

        // With mm "07" the range runs from yy-07-01 00:00:00 to yy-07-31 23:59:59.
        startDate = startDate.concat(" ").concat("00:00:00");
        endDate = endDate.concat(" ").concat("23:59:59");

        final String months = mm;
        final String year = yy;

        currentStartDate = startDate;
        currentEndDate = endDate;

        // The stored token goes with the request, and the callback runs later, possibly after the
        // view has been detached.
        Subscription subscription = repository.getListB2B(sharedPrefManager.getToken(), startDate, endDate, new TransactionHistoryRepository.TransactionHistoryListB2BCallback() {
            @Override
            public void onSuccess(TransactionHistoryB2BReturnResponseModel transactionHistoryB2BReturnResponseModel) {
                Timber.d("onSuccess");
                if (isViewAttached()) {
                    view.toggleWait(false);

                    DateFormatSymbols dfs = new DateFormatSymbols();
                    // getMonths is zero-based, so "07" parses to 7 and selects index 6, which is
                    // July in an English locale; the title is the month name, a space and the
                    // year.
                    String month = dfs.getMonths()[Integer.parseInt(months) - 1];
                    view.onSuccess(month.concat(" ").concat(year), transactionHistoryB2BReturnResponseModel);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

                Timber.e("onFailed " + code + " " + msg);
                if (isViewAttached()) {
                    view.toggleWait(false);
                    // An unauthorised code logs the user out; any other code only shows the
                    // message.
                    if (code != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) view.onFailed(msg);
                    else view.logout(msg);
                }
            }
        });
        // Kept so that unSubscribe can cancel the request if it is still pending.
        subscriptions.add(subscription);
    }

    @Override
    public void getDateList() {
        Timber.d("getDateList");
        view.showDialogPickDate(currentMonth, currentYear, new DialogDateTransactionHistory.DialogDateTransactionHistoryCallback() {
            @Override
            public void onPositive(TransactionHistoryDateModel transactionHistoryDateModel) {
                Timber.e("Selected %s", new Gson().toJson(transactionHistoryDateModel));
                // A confirmed pick reloads the list and so also updates the stored month and year;
                // cancelling leaves everything as it is.
                getData(transactionHistoryDateModel.getShortMonth(), transactionHistoryDateModel.getFullYear());
            }

            @Override
            public void onNegative() {

            }
        });
    }

    @Override
    public void downloadStatement(final String selectedMonth) {
        Timber.d("downloadStatement %s", selectedMonth);
        Timber.e("Month " + currentMonth + " Year " + currentYear);
        // The file name is fixed when the dialog opens; for example, month 07 gives
        // 07_<year>_Transaction_History_B2B_Statement.pdf.
        String FILENAME = currentMonth.concat("_").concat(currentYear).concat("_Transaction_History_B2B_Statement.pdf");
        view.showDialogDownloadStatement(selectedMonth, new DialogDownloadStatement.DialogDownloadStatementCallback() {
            @Override
            public void onPositive(String EndDate) {
                if (isViewAttached()) view.toggleWait(true);
                // The range fields are read only when the user confirms, so the statement covers
                // whatever month getData loaded last.
                Subscription subscription = repository.getTransactionHistoryStatementB2B(
                        sharedPrefManager.getToken()
                        , currentStartDate, currentEndDate
                        , new TransactionHistoryRepository.GetTransactionHistoryStatementCallback() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        Timber.d("onSuccess ");
                        if (isViewAttached()) {
                            // The result of the disk write decides between the success snackbar
                            // and the failure message, and the wait indicator is cleared in both
                            // cases.
                            if (view.writeResponseBodyToDisk(body, FILENAME)) {
                                view.toggleWait(false);
                                view.showSnackBar("Successfully download statement.");
                            } else {
                                view.toggleWait(false);
                                view.onFailed("Failed to download statement.");
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Timber.e("onFailed " + code + " " + msg);
                        if (isViewAttached()) {
                            view.toggleWait(false);
                            if (code != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) view.onFailed(msg);
                            else view.logout(msg);
                        }
                    }
                });
                subscriptions.add(subscription);
            }
        });
    }

    @Override
    public void unSubscribe() {
        // The view is cleared before cancelling so that any callback still running drops its UI
        // work; an RxJava CompositeSubscription cancels anything added after it is unsubscribed,
        // so setView must run again before new requests.
        this.view = null;
        if (subscriptions != null) subscriptions.unsubscribe();
    }

}
