/*
 * Hosts a payment web page inside a non-cancelable dialog and closes itself when the payment ends.
 * onCreateDialog restores the response model from the fragment arguments and builds the dialog.
 * initView then wires the cancel button and back key to a confirmation warning, and setupWebView
 * loads the payment URL with the model's fields as query parameters. Two paths can close the
 * dialog: the WebView reaching the success, cancel or fail URL, or the background CheckPaymentTask
 * reporting completion. Either one shows a toast and dismisses after a delay, and onDismiss
 * cancels the task that is still running.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.asiapay;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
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
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.asiapay.TopupAsiapayReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.paymentchecking.PaymentCheckingRequestModel;
import my.com.wellevia.ken.thelorrypartner.service.CheckPaymentTask;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.BaseDialogFragment;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogWarning;

import timber.log.Timber;

public class DialogPaymentAsiapay extends BaseDialogFragment {

    /**
     * Holds the open confirmation dialog; null means none is showing, which showExitDialog checks
     * to avoid opening a second one and closeDialogWithDelay checks before removing it.
     */
    private DialogWarning dialogExit = null;

    /**
     * These static fields are shared by every instance and are overwritten in onCreateDialog, so
     * they always describe the most recently created dialog.
     */
    private static TopupAsiapayReturnResponseModel returnResponse;
    private static AppCompatActivity context;
    private static NetworkServiceV networkService;
    private static final String ARG_RETURN_RESPONSE = "return_response";
    /**
     * Kept so onDismiss can cancel the checking task once the dialog closes.
     */
    private AsyncTask<Void, Void, Void> checkingTask;
    private Dialog dialog;
    private WebView webView;

    private ProgressBar progressBar;

    public static DialogPaymentAsiapay newInstance(AppCompatActivity activity, TopupAsiapayReturnResponseModel returnResponse,NetworkServiceV networkService) {
        DialogPaymentAsiapay.context = activity;

        DialogPaymentAsiapay fragment = new DialogPaymentAsiapay();
        Bundle args = new Bundle();
        // The model travels in the argument Bundle, so onCreateDialog can read it back with
        // requireArguments even after the fragment is re-created.
        args.putSerializable(ARG_RETURN_RESPONSE, returnResponse);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        context = (AppCompatActivity) getActivity();
        // The host activity must be a MainActivityV, otherwise this cast throws
        // ClassCastException.
        networkService = ((MainActivityV) context).getNetworkService();
        returnResponse = (TopupAsiapayReturnResponseModel) requireArguments().getSerializable(ARG_RETURN_RESPONSE);
        // The dialog must exist before initView runs, because initView attaches the back-key
        // listener to it.
        dialog = new Dialog(context, R.style.MyDialogTheme);
        View view = context.getLayoutInflater().inflate(R.layout.dialog_payment_web_view, null);

        initView(view);
        setupWebView();

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(getResources().getString(R.string.title_reload_debit_credit));

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static context only while it still points to this fragment's activity, so a
        // newer instance's activity is left in place.
        if (context == getActivity()) {
            context = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Timber.e("onDismiss");

        if(checkingTask!=null){
            checkingTask.cancel(true);
        }
    }

    private void initView(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        webView = view.findViewById(R.id.web_view);
        LinearLayout btnCancel = view.findViewById(R.id.btn_cancel);
        // WebChromeClient reports progress from 0 to 100; starting at 1 keeps the bar visible
        // before the first callback.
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
            public boolean onKey(DialogInterface dialog, int keyCode,
                    KeyEvent event) {

                // Checking for a repeat count of 0 means a held back key opens the warning only
                // once, and returning true stops the back key from closing the payment dialog
                // itself.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    showExitDialog();
                    return true;// pretend we've processed it
                }else
                    return false;
            }

        });
    }




    private void setupWebView() {

        Timber.d("setupWebView");

        // Each value is URL-encoded and appended in this order; the gateway's errorUrl parameter
        // receives the model's cancel URL.
        Uri uri = Uri.parse(returnResponse.getPaymentUrl()).buildUpon().appendQueryParameter("merchantId", returnResponse.getMerchantId())
                .appendQueryParameter("orderRef", returnResponse.getOrderRef())
                .appendQueryParameter("amount", returnResponse.getAmount())
                .appendQueryParameter("currCode", returnResponse.getCurrCode())
                .appendQueryParameter("payType", returnResponse.getPayType())
                .appendQueryParameter("lang", returnResponse.getLang())
                .appendQueryParameter("payMethod", returnResponse.getPayMethod())
                .appendQueryParameter("secureHash", returnResponse.getSecureHash())
                .appendQueryParameter("successUrl", returnResponse.getSuccessUrl())
                .appendQueryParameter("failUrl", returnResponse.getFailUrl())
                .appendQueryParameter("errorUrl", returnResponse.getCancelUrl())
                .appendQueryParameter("remark",returnResponse.getRemark())
                .build();

        Timber.d("daUrl is "+uri.toString());

        webView.getSettings().setUserAgentString("Android");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.loadUrl(uri.toString());

        // p runs from 0 to 100, which matches the bar's maximum set in initView.
        webView.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, int p) {

                progressBar.setProgress(p);

            }
        });

        webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Matching uses contains and runs in order: success, then cancel, then fail, and
                // the first match wins. Every branch returns true, so the WebView never navigates
                // on its own. A matched URL is not loaded at all, and any other URL is loaded in
                // this same view.
                if( url.contains(returnResponse.getSuccessUrl())){
                    Timber.e( "SUCCESS URL DETECTED");
                    Toast.makeText(context, "Transaction completed.", Toast.LENGTH_LONG).show();

                    closeDialogWithDelay();

                }else if(url.contains(returnResponse.getCancelUrl())){
                    Timber.e( "CANCEL URL DETECTED");
                    Toast.makeText(context, "You have canceled the transaction.", Toast.LENGTH_LONG).show();

                    closeDialogWithDelay();

                }else if(url.contains(returnResponse.getFailUrl())){
                    Timber.e( "FAILED URL DETECTED");
                    Toast.makeText(context, "There is an error while transaction. Please contact WelleVia Support.", Toast.LENGTH_LONG).show();
                    closeDialogWithDelay();

                }else{
                    webView.loadUrl(url);
                }

                return true;
            }
        });

        // The server checks the payment using only the payment detail id taken from the response.
        PaymentCheckingRequestModel checkingRequestModel = new PaymentCheckingRequestModel();
        checkingRequestModel.setId(returnResponse.getPaymentDetailId());

        checkingTask = new CheckPaymentTask(networkService,checkingRequestModel, new CheckPaymentTask.CheckPaymentTaskCallback() {
            @Override
            public void onCompleted(String msg) {
                Timber.d("onCompleted %s",msg);
                // Skips the toast and the close when the dialog no longer exists.
                if(getDialog()!=null){
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    closeDialogWithDelay();
                }
            }
        });

        // Runs on the thread pool so the check does not wait behind other AsyncTasks on the
        // default serial executor.
        checkingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Waits 2000 ms before closing. The success URL and the checking task can both call this, and
     * the getDialog and isAdded guards make the dismiss happen only while the fragment is still
     * attached.
     */
    private void closeDialogWithDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(getDialog()!=null) {
                    if(dialogExit != null) dialogExit.removeDialog();
                    if (isAdded()) getDialog().dismiss();
                }
            }
        }, 2000);
    }

    private void showExitDialog() {

        Timber.d("showExitDialog");

        // A new warning opens only when none is showing, and its dismiss listener sets the field
        // back to null so a later press can open it again.
        if(dialogExit == null) {
            dialogExit = new DialogWarning();
            dialogExit.showDialog(context, getString(R.string.title_exiting_online_reload), null,getString(R.string.action_close), "", true, 0, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogExit = null;
                }
            }, new DialogWarning.DialogWarningCallback() {
                @Override
                public void onPositive() {
                    // Confirming removes the warning and then closes the payment dialog if the
                    // fragment is still attached.
                    dialogExit.removeDialog();

                    if (isAdded()) dismiss();

                }

                @Override
                public void onNegative() {
                    // Declining only removes the warning, which leaves the payment page open.
                    dialogExit.removeDialog();
                }
            }, getString(R.string.content_exiting_online_reload));
        }
    }
}
