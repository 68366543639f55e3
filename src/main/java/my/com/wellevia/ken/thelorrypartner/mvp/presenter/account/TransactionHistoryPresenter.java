/*
 * Shows one month of credit transaction history and lets the user switch months or download that
 * month's statement as a PDF. getData stores the chosen month and year, builds a display title
 * from them and requests the list by month and year. getDateList feeds a picked month back into
 * getData, and downloadStatement turns the stored month and year into a timestamp range and a file
 * name. Results reach the view only while one is attached, and the user's country from shared
 * preferences goes to the view along with the list and is also sent with the statement request.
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
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory.TransactionHistoryReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.TransactionHistoryContract;
import my.com.wellevia.ken.thelorrypartner.repository.topup.transactionhistory.TransactionHistoryRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.transaction_history.DialogDateTransactionHistory;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class TransactionHistoryPresenter implements TransactionHistoryContract.Presenter {

    TransactionHistoryContract.View view;
    private SharedPrefManagerV sharedPrefManager;
    private TransactionHistoryRepository repository;
    private CompositeSubscription subscriptions;
    /**
     * Set by each getData call and read by getDateList to preset the picker and by
     * downloadStatement to build the range and file name.
     */
    private String currentSelectedMonth, currentSelectedYear;


    @Override
    public void setView(TransactionHistoryContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkServiceV) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new TransactionHistoryRepository(networkServiceV);
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * False once unSubscribe has cleared the view, so late callbacks skip every UI update.
     */
    final boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void getData(String mm, String yy) {
        Timber.d("getDate " + mm + " y " + yy);

        // The current month is used only when both arguments are empty; if only one is empty, it
        // is passed on unchanged.
        if (TextUtils.isEmpty(mm) && TextUtils.isEmpty(yy)) {

            DateFormat fmt = new SimpleDateFormat("MM yyyy");
            Date date = new Date();
            String dateStr = fmt.format(date);

            Timber.d("DATE  : %s", fmt.format(date));

            // "MM yyyy" yields, for a July date, "07", a space and the year, which split into mm
            // and yy.
            String[] arrStr = dateStr.split("\\s+");
            mm = arrStr[0];
            yy = arrStr[1];

        }


        if (isViewAttached()) view.toggleWait(true);
        // Stored before the request, so a failed load still leaves this month as the picker preset
        // and download target.
        currentSelectedMonth = mm;
        currentSelectedYear = yy;

        DateFormatSymbols dfs = new DateFormatSymbols();
        // Built before the request, so the title stays tied to this call; "07" parses to 7 and
        // picks index 6, which is July in an English locale.
        String month = dfs.getMonths()[Integer.parseInt(mm) - 1];
        final String stringDate = month.concat(" ").concat(yy);


        // The month and year strings go to the repository as they are, with no date range built.
        Subscription subscription = repository.getListCredit(sharedPrefManager.getToken(), mm, yy, new TransactionHistoryRepository.TransactionHistoryListCreditCallback() {
            @Override
            public void onSuccess(TransactionHistoryReturnResponseModel transactionHistoryReturnResponseModel) {
                Timber.d("onSuccess");
                if (isViewAttached()) {
                    view.toggleWait(false);
                    // The country is read from the stored user when the response arrives and
                    // handed to the view with the title and the list.
                    view.onSuccess(sharedPrefManager.getUser().getCountry(),stringDate, transactionHistoryReturnResponseModel);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Timber.e("onFailed " + code + " " + msg);
                if (isViewAttached()) {
                    view.toggleWait(false);
                    // An unauthorised code triggers logout; any other code only shows the message.
                    if (code != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) view.onFailed(msg);
                    else view.logout(msg);
                }
            }
        });
        subscriptions.add(subscription);

    }

    @Override
    public void getDateList() {
        Timber.d("getDateList");
        view.showDialogPickDate(currentSelectedMonth, currentSelectedYear, new DialogDateTransactionHistory.DialogDateTransactionHistoryCallback() {
            @Override
            public void onPositive(TransactionHistoryDateModel transactionHistoryDateModel) {
                Timber.e("Selected %s", new Gson().toJson(transactionHistoryDateModel));
                // Confirming reloads through getData, which updates the stored month and year;
                // cancelling does nothing.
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
        Timber.e("Month " + currentSelectedMonth + " Year " + currentSelectedYear);
        // The range always runs from day 01 to day 31 of the selected month
        String startDate = currentSelectedYear.concat("-").concat(currentSelectedMonth).concat("-").concat("01").concat(" ").concat("00:00:00");
        // For month 07 this ends at <year>-07-31 23:59:59, built from the same fields as the
        // start.
        String endtDate = currentSelectedYear.concat("-").concat(currentSelectedMonth).concat("-").concat("31").concat(" ").concat("23:59:59");
        // For example, month 07 gives 07_<year>_Transaction_History_Statement.pdf.
        String FILENAME = currentSelectedMonth.concat("_").concat(currentSelectedYear).concat("_Transaction_History_Statement.pdf");
        // The range and file name are captured when the dialog opens, so changing the month
        // afterwards does not change this download.
        view.showDialogDownloadStatement(selectedMonth, EndDate -> {
            if (isViewAttached()) view.toggleWait(true);
            // Unlike the list request, the statement request also sends the user's country.
            Subscription subscription = repository.getTransactionHistoryStatement(
                    sharedPrefManager.getToken()
                    , startDate, endtDate
                    , sharedPrefManager.getUser().getCountry()
                    , new TransactionHistoryRepository.GetTransactionHistoryStatementCallback() {
                @Override
                public void onSuccess(ResponseBody body) {
                    Timber.d("onSuccess ");
                    if (isViewAttached()) {
                        // The result of the disk write decides between the success snackbar and
                        // the failure message, and the wait indicator is cleared in both cases.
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
        });
    }

    @Override
    public void unSubscribe() {
        // The view is cleared first so that pending callbacks skip their UI work, then every
        // tracked request is cancelled; setView must run again before new requests, because an
        // unsubscribed CompositeSubscription cancels anything added to it.
        this.view = null;
        if (subscriptions != null) subscriptions.unsubscribe();
    }
}
