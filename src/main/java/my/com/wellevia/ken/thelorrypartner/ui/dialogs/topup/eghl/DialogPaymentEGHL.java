/*
 * Runs an online reload payment. It opens the payment page in a WebView inside a dialog and, at
 * the same time, starts a CheckPaymentTask for the payment id. onCreateDialog reads the host
 * activity, its network service and both arguments, builds the dialog, then calls initView before
 * setupWebView; initView needs the dialog already built because it attaches the key listener to
 * it. When the task completes, a toast shows its message and the dialog closes two seconds later.
 * Back or cancel first asks for confirmation through a DialogWarning, and any dismissal cancels
 * the task.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.eghl;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.paymentchecking.PaymentCheckingRequestModel;
import my.com.wellevia.ken.thelorrypartner.service.CheckPaymentTask;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.BaseDialogFragment;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogWarning;

import timber.log.Timber;

/**
 * eGHL online reload: shows the payment page and polls the payment until it is done
 */
public class DialogPaymentEGHL extends BaseDialogFragment {

    private DialogWarning dialogExit = null;

    /**
     * These fields are static, so all instances share them. onCreateDialog overwrites them from
     * the current host activity and arguments each time it builds a dialog.
     */
    private static AppCompatActivity context;
    private static String redirectUrl;
    private static String paymentId;
    private static NetworkServiceV networkService;
    private static final String ARG_REDIRECT_URL = "redirect_url";
    private static final String ARG_PAYMENT_ID = "payment_id";
    private AsyncTask<Void, Void, Void> checkingTask;
    private Dialog dialog;
    private WebView webView;

    private ProgressBar progressBar;

    /**
     * The amount is only written to the log. The activity stored here is replaced by the hosting
     * activity in onCreateDialog.
     */
    public static DialogPaymentEGHL newInstance(AppCompatActivity activity, String redirectUrl, String paymentId, String amount, NetworkServiceV networkService) {
        Timber.d("newInstance amount %s", amount);
        DialogPaymentEGHL.context = activity;

        DialogPaymentEGHL fragment = new DialogPaymentEGHL();
        Bundle args = new Bundle();
        args.putString(ARG_REDIRECT_URL, redirectUrl);
        args.putString(ARG_PAYMENT_ID, paymentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        context = (AppCompatActivity) getActivity();
        // The cast requires the host to be a MainActivityV, which supplies the network service
        // that the payment check uses.
        networkService = ((MainActivityV) context).getNetworkService();
        redirectUrl = requireArguments().getString(ARG_REDIRECT_URL);
        paymentId = requireArguments().getString(ARG_PAYMENT_ID);
        // This field must be set before initView runs, because initView attaches the back-key
        // listener to it.
        dialog = new Dialog(context, R.style.MyDialogTheme);
        View view = context.getLayoutInflater().inflate(R.layout.dialog_payment_web_view, null);

        initView(view);
        setupWebView();

        dialog.setContentView(view);
        // A touch outside does not close the dialog. The user leaves through cancel or back, and
        // both ask for confirmation first.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(getResources().getString(R.string.title_reload_debit_credit));

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Timber.e("onDismiss");

        // Requests cancellation of the payment check, interrupting its thread, whichever way the
        // dialog closed.
        if (checkingTask != null) {
            checkingTask.cancel(true);
        }
    }

    private void initView(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        webView = view.findViewById(R.id.web_view);
        LinearLayout btnCancel = view.findViewById(R.id.btn_cancel);
        // The range 0 to 100 matches the percentage that WebChromeClient reports. Starting at 1
        // shows a sliver before the first update arrives.
        progressBar.setMax(100);
        progressBar.setProgress(1);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A single press sends a down and an up event, both with repeat count 0, so this
                // branch runs twice per press. showExitDialog ignores the second call while its
                // warning is open. Returning true consumes the key, so back never cancels the
                // dialog directly.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    showExitDialog();
                    return true;
                } else
                    return false;
            }
        });
    }

    private void setupWebView() {
        Timber.d("setupWebView %s", redirectUrl);

        webView.getSettings().setUserAgentString("Android");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);

        // The page is requested before the clients below are attached. Progress and link handling
        // apply from the moment each client is set.
        webView.loadUrl(redirectUrl);

        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int p) {
                progressBar.setProgress(p);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });

        PaymentCheckingRequestModel checkingRequestModel = new PaymentCheckingRequestModel();
        checkingRequestModel.setId(paymentId);

        checkingTask = new CheckPaymentTask(networkService, checkingRequestModel, new CheckPaymentTask.CheckPaymentTaskCallback() {
            @Override
            public void onCompleted(String msg) {
                Timber.d("onCompleted %s", msg);
                // getDialog is null once the dialog is gone. A result that arrives after that
                // shows no toast and schedules no close.
                if (getDialog() != null) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    closeDialogWithDelay();
                }
            }
        });

        // THREAD_POOL_EXECUTOR lets the check run in parallel instead of queuing behind other
        // AsyncTasks on the default serial executor.
        checkingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Waits 2000 ms so the toast can be read, then removes any open exit warning and dismisses.
     * The getDialog and isAdded checks cover a fragment that was closed or removed during the
     * delay.
     */
    private void closeDialogWithDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getDialog() != null) {
                    if (dialogExit != null) dialogExit.removeDialog();
                    if (isAdded()) getDialog().dismiss();
                }
            }
        }, 2000);
    }

    private void showExitDialog() {
        Timber.d("showExitDialog");

        // Only one warning exists at a time. dialogExit stays set while the warning is open and
        // its dismiss listener clears it, so repeated back or cancel presses do nothing until it
        // closes.
        if (dialogExit == null) {
            dialogExit = new DialogWarning();
            dialogExit.showDialog(context, getString(R.string.title_exiting_online_reload), null, getString(R.string.action_close), "", true, 0, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogExit = null;
                }
            }, new DialogWarning.DialogWarningCallback() {
                @Override
                public void onPositive() {
                    // Removes the warning, then dismisses the payment dialog. That dismissal also
                    // cancels the payment check through onDismiss.
                    dialogExit.removeDialog();
                    if (isAdded()) dismiss();
                }

                @Override
                public void onNegative() {
                    dialogExit.removeDialog();
                }
            }, getString(R.string.content_exiting_online_reload));
        }
    }
}
