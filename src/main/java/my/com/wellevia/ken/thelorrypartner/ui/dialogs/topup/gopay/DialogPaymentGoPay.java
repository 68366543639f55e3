/*
 * newInstance stores the activity in a static field and puts the URL in the fragment arguments;
 * onCreateDialog copies the URL into a static field before building a WebView dialog. There is no
 * checking task: completion is detected only from navigation inside shouldOverrideUrlLoading,
 * which also hands non-web links to other apps. The cancel button and the first back press open an
 * exit confirmation, built the same way as in the eGHL dialog.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.gopay;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.BaseDialogFragment;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogWarning;

import timber.log.Timber;

/**
 * GoPay reload: shows the GoPay payment page; app links are handed to the GoPay app
 * and the dialog closes when the page reaches its finish address
 */
public class DialogPaymentGoPay extends BaseDialogFragment {

    /**
     * Non-null only while the exit confirmation is showing; clearing it on dismiss stops a second
     * confirmation from stacking.
     */
    private DialogWarning dialogExit = null;

    private static AppCompatActivity context;
    private static String redirectUrl;
    private static final String ARG_REDIRECT_URL = "redirect_url";
    private Dialog dialog;
    private WebView webView;

    private ProgressBar progressBar;

    /**
     * The URL is kept in the arguments Bundle, so it is restored if the fragment is recreated; the
     * activity is refreshed in onCreateDialog.
     */
    public static DialogPaymentGoPay newInstance(AppCompatActivity activity, String url) {
        DialogPaymentGoPay.context = activity;

        DialogPaymentGoPay fragment = new DialogPaymentGoPay();
        Bundle args = new Bundle();
        args.putString(ARG_REDIRECT_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        context = (AppCompatActivity) getActivity();
        // Without arguments, the static URL keeps whatever value it already held.
        if (getArguments() != null) redirectUrl = getArguments().getString(ARG_REDIRECT_URL);

        dialog = new Dialog(context, R.style.MyDialogTheme);
        View view = context.getLayoutInflater().inflate(R.layout.dialog_payment_web_view, null);

        // initView needs the dialog for its key listener, and setupWebView needs the views found
        // by initView, so this order must stay.
        initView(view);
        setupWebView();

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(getResources().getString(R.string.title_reload_debit_credit));

        return dialog;
    }

    private void initView(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        webView = view.findViewById(R.id.web_view);
        LinearLayout btnCancel = view.findViewById(R.id.btn_cancel);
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
                // Only the first event of a held back key opens the confirmation; repeated events
                // return false.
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

        // Uses the same settings as the eGHL page, except that built-in zoom controls are left
        // off.
        webView.getSettings().setUserAgentString("Android");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.loadUrl(redirectUrl);

        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int p) {
                progressBar.setProgress(p);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Uri uri = Uri.parse(url);
                // Any scheme other than http or https, such as a custom app link, goes to the
                // system as a VIEW intent. If no installed app can handle it, a toast asks the
                // user to install the payment app, and the WebView stays on the current page.
                if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Please install the Gojek app to pay with GoPay.", Toast.LENGTH_LONG).show();
                    }
                } else if (uri.getPath() != null && uri.getPath().contains("finish")) {
                    Timber.e("FINISH URL DETECTED");
                    Toast.makeText(context, "Transaction completed.", Toast.LENGTH_LONG).show();
                    closeDialogWithDelay();
                } else {
                    // Other web links load in this WebView; because every branch returns true, the
                    // WebView never navigates on its own.
                    webView.loadUrl(url);
                }
                return true;
            }
        });
    }

    /**
     * After 2000 ms, closes any open confirmation and then this dialog, if the dialog still exists
     * and the fragment is still attached.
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

    /**
     * The positive button closes the confirmation and this dialog. The negative button closes only
     * the confirmation, leaving the payment page open.
     */
    private void showExitDialog() {
        Timber.d("showExitDialog");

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
