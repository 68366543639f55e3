/*
 * Shows one month of account transactions in a list and lets the user pick another month or
 * download a statement, with a presenter doing the fetching and this fragment only rendering.
 * onCreateView inflates and binds the layout, builds the presenter from the host activity's shared
 * preferences and network service, and then initView asks for the first page of data. The
 * presenter answers through the contract methods: toggleWait, onSuccess, onFailed, logout, and the
 * two dialog requests. The two dialog fields let only one of each dialog be open at a time. The
 * host captured in onAttach must already be set when onCreateView runs, because it is used there
 * straight away.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory.TransactionHistoryReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.TransactionHistoryPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.TransactionHistoryContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.TransactionHistoryAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.transaction_history.DialogDateTransactionHistory;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.transaction_history.DialogDownloadStatement;
import my.com.wellevia.ken.thelorrypartner.utils.PermissionUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class TransactionHistoryFragment extends Fragment implements TransactionHistoryContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private TransactionHistoryContract.Presenter presenter;
    private Unbinder unbinder;
    /**
     * Set only when the host is a MainActivityV; otherwise it stays null, and every method below
     * uses it without checking.
     */
    private MainActivityV activity;
    private View rootView;

    /**
     * Non-null only while the month picker is showing. Its dismiss listener clears it, which lets
     * showDialogPickDate open a new one.
     */
    private DialogDateTransactionHistory dialogDateTransactionHistory = null;
    /**
     * Works the same way as the month picker field, for the statement download dialog.
     */
    DialogDownloadStatement dialogDownloadStatement = null;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            this.activity = (MainActivityV) context;
        }
    }

    /**
     * Does the same as the Context overload, so the field is set whichever overload the framework
     * calls.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        // Kept so onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        presenter = new TransactionHistoryPresenter();
        // Reads the activity field straight away, so onAttach must have found a MainActivityV
        // before this line runs.
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());

        // Must come after binding and presenter creation, because initView touches bound views and
        // calls the presenter.
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, then tells the presenter to unsubscribe. Both
        // objects are created again on the next onCreateView.
        unbinder.unbind();
        presenter.unSubscribe();
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.title_transaction_history));
        // The list stays hidden until onSuccess shows it. While loading, or after a failure, only
        // the progress bar or an empty area is visible.
        rvList.setVisibility(View.GONE);
        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(linearLayoutManager);
        // Passes null for both arguments, so the presenter chooses which period is loaded first.
        presenter.getData(null, null);
    }

    @Override
    public void toggleWait(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSuccess(String country, String selectedMonth, TransactionHistoryReturnResponseModel mData) {
        rvList.setVisibility(View.VISIBLE);
        TransactionHistoryAdapter adapter = new TransactionHistoryAdapter(activity, country, rvList, mData);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);
        tvMonth.setText(selectedMonth);
    }


    @Override
    public void showDialogPickDate(String month, String year,
                                   DialogDateTransactionHistory.DialogDateTransactionHistoryCallback callback) {
        // Prevents a second month picker from opening while one is already open.
        if (dialogDateTransactionHistory == null) {
            dialogDateTransactionHistory = new DialogDateTransactionHistory();
            dialogDateTransactionHistory.showDialog(activity, month, year,
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            dialogDateTransactionHistory = null;
                        }
                    }, new DialogDateTransactionHistory.DialogDateTransactionHistoryCallback() {
                        @Override
                        public void onPositive(TransactionHistoryDateModel date) {
                            // Passes the picked date to the presenter's callback. Closing the
                            // dialog on this path is left to the dialog itself.
                            callback.onPositive(date);
                        }

                        @Override
                        public void onNegative() {
                            // Removes the dialog. The field itself is reset only by the dismiss
                            // listener above.
                            dialogDateTransactionHistory.removeDialog();
                        }
                    });
        }
    }

    @Override
    public void showDialogDownloadStatement(String selectedMonth,
                                            DialogDownloadStatement.DialogDownloadStatementCallback callback) {
        Timber.d("showDialogDownloadStatement");
        PermissionUtils permissionUtils = new PermissionUtils(activity);
        // Asks for the storage permission on every request. The dialog opens only after it is
        // granted; if it is refused, a failure snackbar with msg_grant_permission is shown.
        permissionUtils.getPermission(granted -> {
            if (granted) {
                if (dialogDownloadStatement == null) {
                    dialogDownloadStatement = new DialogDownloadStatement();
                    dialogDownloadStatement.showDialog(activity, selectedMonth,
                            new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    dialogDownloadStatement = null;
                                }
                            }, callback);
                }
            } else {
                onFailed(getString(R.string.msg_grant_permission));
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        Timber.d("writeResponseBodyToDisk");
        // Passes the body and file name to Utils.downloadResponseBody and returns its success flag
        // to the presenter.
        return Utils.downloadResponseBody(activity, body, fileName);
    }

    @Override
    public void showSnackBar(String message) {
        Timber.d("showSnackBar %s", message);
        // Uses the SUCCESS style. onFailed below uses FAILED for errors.
        activity.showSnack(message, Utils.SnackBarType.SUCCESS);
    }

    @Override
    public void onFailed(String error) {
        activity.showSnack(error, Utils.SnackBarType.FAILED);
    }

    @Override
    public void logout(String error) {
        activity.logout(error);
    }

    @OnClick({R.id.btn_change_month, R.id.fab_download, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_month:
                presenter.getDateList();
                break;
            case R.id.fab_download:
                // Downloads whichever month text is currently shown. Before the first onSuccess,
                // that is whatever text the layout starts with.
                presenter.downloadStatement(tvMonth.getText().toString());
                break;
            case R.id.btn_back:
                activity.onBackPressed();
                break;
        }
    }

}
