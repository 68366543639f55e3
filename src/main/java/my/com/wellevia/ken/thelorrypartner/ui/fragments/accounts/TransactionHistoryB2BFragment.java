/*
 * Shows one month of B2B transaction history in a list and lets the user pick another month or
 * download a statement. onCreateView creates the presenter with the host's preferences and network
 * service and asks it for the initial data. The presenter then drives the screen through the
 * contract callbacks: toggleWait for the progress bar, onSuccess to fill the list and month label,
 * the date and download dialogs, writeResponseBodyToDisk for the downloaded file, and the snackbar
 * and logout calls. Each dialog is kept in a field that its dismiss listener clears, so a request
 * made while that dialog is open is ignored.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory.TransactionHistoryDateModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistoryb2b.TransactionHistoryB2BReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.TransactionHistoryB2BPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.TransactionHistoryB2BContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.TransactionHistoryB2BAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.transaction_history.DialogDateTransactionHistory;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.transaction_history.DialogDownloadStatement;
import my.com.wellevia.ken.thelorrypartner.utils.PermissionUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class TransactionHistoryB2BFragment extends Fragment implements TransactionHistoryB2BContract.View {

    private MainActivityV activity;
    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private TransactionHistoryB2BContract.Presenter presenter;
    /**
     * Null while no dialog of that kind is open; reset by the dismiss listener passed to
     * showDialog.
     */
    private DialogDateTransactionHistory dialogDateTransactionHistory = null;
    private DialogDownloadStatement dialogDownloadStatement = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            activity = (MainActivityV) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is fragment_transaction_history.
        rootView = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The presenter must exist before initView, because initView calls getData on it.
        presenter = new TransactionHistoryB2BPresenter();
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());

        initView();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // presenter is always created in onCreateView, so it is non-null here.
        presenter.unSubscribe();
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.title_transaction_history_b2b));

        // The list stays hidden until onSuccess supplies data.
        rvList.setVisibility(View.GONE);
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(manager);

        // Both arguments are null on first load; the presenter decides which period that means.
        presenter.getData(null, null);
    }

    @OnClick({R.id.btn_change_month, R.id.fab_download, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_month:
                presenter.getDateList();
                break;
            case R.id.fab_download:
                // Downloads for the text currently in the month label, which onSuccess last set.
                presenter.downloadStatement(tvMonth.getText().toString());
                break;
            case R.id.btn_back:
                activity.onBackPressed();
                break;
        }
    }

    @Override
    public void toggleWait(boolean show) {
        if (show) {
            // Uses this screen's own progress bar rather than the host's wait overlay.
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String selectedMonth, TransactionHistoryB2BReturnResponseModel transactionHistoryList) {
        // A new adapter is built on each success and replaces the previous list's contents.
        rvList.setVisibility(View.VISIBLE);
        TransactionHistoryB2BAdapter transactionHistoryAdapter = new TransactionHistoryB2BAdapter(activity, transactionHistoryList.getJobs());
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(transactionHistoryAdapter);
        // This label is what a later download request reads back as the month.
        tvMonth.setText(selectedMonth);
    }

    @Override
    public void showDialogPickDate(String month, final String year, final DialogDateTransactionHistory.DialogDateTransactionHistoryCallback callback) {
        // Ignores the request while a date dialog is already showing.
        if (dialogDateTransactionHistory == null) {
            dialogDateTransactionHistory = new DialogDateTransactionHistory();
            // The dismiss listener clears the field. A positive choice is forwarded to the
            // presenter's callback, while a negative one only closes the dialog.
            dialogDateTransactionHistory.showDialog(activity, month, year, (dialogInterface) -> dialogDateTransactionHistory = null, new DialogDateTransactionHistory.DialogDateTransactionHistoryCallback() {
                @Override
                public void onPositive(TransactionHistoryDateModel date) {
                    callback.onPositive(date);
                }

                @Override
                public void onNegative() {
                    dialogDateTransactionHistory.removeDialog();
                }
            });
        }
    }

    @Override
    public void showDialogDownloadStatement(final String selectedMonth, final DialogDownloadStatement.DialogDownloadStatementCallback callback) {
        // The storage permission is checked each time a download is requested, before the dialog
        // opens.
        PermissionUtils permissionUtils = new PermissionUtils(activity);
        permissionUtils.getPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    if (dialogDownloadStatement == null) {
                        dialogDownloadStatement = new DialogDownloadStatement();
                        dialogDownloadStatement.showDialog(activity, selectedMonth, (dialogInterface) -> dialogDownloadStatement = null, callback);
                    }
                } else {
                    // A denied permission is reported as a failure snackbar and no dialog opens.
                    onFailed(getString(R.string.msg_grant_permission));
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        Timber.d("writeResponseBodyToDisk");
        // Returns whether Utils.downloadResponseBody saved the body under fileName; the caller
        // chooses the message.
        return Utils.downloadResponseBody(activity, body, fileName);
    }

    @Override
    public void showSnackBar(String message) {
        Timber.d("showSnackBar %s", message);
        // Always shown with the SUCCESS style; failures go through onFailed.
        activity.showSnack(message, Utils.SnackBarType.SUCCESS);
    }

    @Override
    public void onFailed(String message) {
        activity.showSnack(message, Utils.SnackBarType.FAILED);
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }
}
