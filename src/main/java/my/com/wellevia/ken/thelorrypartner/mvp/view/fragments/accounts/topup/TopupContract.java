/*
 * Ties a credit screen to its presenter; the screen switches between a top-up page and a cash-out
 * page. The presenter drives loading, amount errors, payment web views, snackbars and success
 * messages on the view. Payment method codes and page indexes are plain int constants that both
 * sides share. Many prompt methods take a dialog callback, so the presenter supplies the handler
 * and learns the user's choice through it.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.topup;

import android.graphics.Bitmap;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.asiapay.TopupAsiapayReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogWarning;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.DialogCashOut;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.DialogCashoutOption;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.DialogTopupOption;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.receipt.DialogBankDetail;
import my.com.wellevia.ken.thelorrypartner.utils.PermissionUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface TopupContract {
    /**
     * Top-up payment method codes, 0 to 3. As interface constants they are compile-time constants
     * and get inlined into callers, so changing a value needs every caller recompiled.
     */
    int TOPUP_PAY_BOOST = 0;
    int TOPUP_PAY_ONLINE = 1;
    int TOPUP_PAY_RECEIPT = 2;
    int TOPUP_PAY_GOPAY = 3;

    /**
     * Page indexes used as the page argument of getData, submit and onSuccess, and as
     * currentTopupPage in setData.
     */
    int PAGE_CREDIT = 0;
    int PAGE_CASH_OUT = 1;

    interface Presenter {
        void setView(View view, SharedPrefManagerV mSharedPrefManager, NetworkServiceV mNetworkService);
        void getData(int page);
        void uploadReceipt(Bitmap bitmap, String amount);
        void submit(int page, String amount);
        String showTopupMinAmount();
        void payWithBrainTree(String amount);
        boolean isActiveUser();
        void unSubscribe();
    }

    interface View {
        void toggleLoading(boolean show);
        void logout(String msg);
        /**
         * The credit totals arrive as strings, and currentTopupPage tells the view which of the
         * two pages the values belong to.
         */
        void setData(String totalCredit, String cashCredit, String bonusCredit, int currentTopupPage);
        void showEGHLWebView(String redirectUrl, String paymentId, String amount);
        void onAmountError(String error);
        void promptTopupDialog(String country, DialogTopupOption.DialogTopupCallback callback);
        void promptReceiptMethod();
        void checkPermission(PermissionUtils.PermissionCallback callback);
        void onSuccess(String message, int page);
        void toggleErrorLayout(boolean show, String msg);
        void promptReceiptBankDetail(String country, DialogBankDetail.DialogBankDetailCallback callback);
        void promptCashoutDialog(String country, DialogCashOut.DialogCashOutCallback callback);
        void promptCashoutOptionDialog(DialogCashoutOption.DialogCashoutOptionCallback callback);
        void showSnackbar(String message, Utils.SnackBarType type);
        void goGoPayCashoutFragment(String amount);
        void showPaymentWarningDialog(DialogWarning.DialogWarningCallback callback);
        void openManageCardPage();
        void showAsiaPayWebView(TopupAsiapayReturnResponseModel model);
        void showPaymentBrainTreeConfirmation(String lastFour, String amount);
        void showGoPayWebView(String redirectUrl);
    }
}
