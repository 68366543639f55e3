/*
 * Runs the account top-up and cash-out screen: it loads the user's credit balances, checks an
 * entered amount, and sends that amount to one of several payment or cash-out requests. The choice
 * depends on the page and on the stored user's country. setView must run first, because it stores
 * the view and shared preferences and builds every repository and the CompositeSubscription that
 * later calls use. Each request turns on loading, then reports through a callback that checks the
 * view is still attached before touching it; every request except getData sends its failures
 * through failedHandler. unSubscribe clears the view and cancels pending requests, so a callback
 * that still fires finds no view and does nothing.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.topup;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.braintree.BrainTreeResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.request.DefaultRequestDataModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.request.DefaultRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.TopupDataRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.TopupRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.asiapay.TopupAsiapayReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.eghl.TopupEghlReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.gopay.topup.PaymentDetailGopayReturnResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.totalcredit.TotalCreditReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.topup.TopupContract;
import my.com.wellevia.ken.thelorrypartner.repository.topup.TopupRepository;
import my.com.wellevia.ken.thelorrypartner.repository.topup.online.asiapay.AsiaPayRepository;
import my.com.wellevia.ken.thelorrypartner.repository.topup.online.braintree.BrainTreeRepository;
import my.com.wellevia.ken.thelorrypartner.repository.topup.online.eghl.EGHLRepository;
import my.com.wellevia.ken.thelorrypartner.repository.topup.online.gopay.GoPayRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogWarning;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.DialogCashoutOption;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class TopupPresenter implements TopupContract.Presenter {

    /**
     * Minimum top-up amounts per country, compared with the parsed amount in submit; the Malaysian
     * value is also the fallback for any country not matched in getMinTopup.
     */
    private static final int MIN_TOPUP_MY = 10;
    private static final int MIN_TOPUP_SG = 10;
    private static final int MIN_TOPUP_TH = 100;
    private static final int MIN_TOPUP_ID = 10000;

    /**
     * Null before setView and after unSubscribe; each repository callback checks it through
     * isViewAttached before using it.
     */
    private TopupContract.View view;
    private SharedPrefManagerV sharedPrefManager;
    /**
     * Every request started here is added to this set, so unSubscribe can cancel all of them
     * together.
     */
    private CompositeSubscription subscriptions;
    private TopupRepository topupRepository;
    private EGHLRepository eghlRepository;
    private AsiaPayRepository asiaPayRepository;
    private GoPayRepository goPayRepository;
    private BrainTreeRepository brainTreeRepository;

    /**
     * Must be called before any other method, because the five repositories and the subscription
     * set are created here and all share the one network service.
     */
    @Override
    public void setView(TopupContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        topupRepository = new TopupRepository(networkService);
        eghlRepository = new EGHLRepository(networkService);
        asiaPayRepository = new AsiaPayRepository(networkService);
        goPayRepository = new GoPayRepository(networkService);
        brainTreeRepository = new BrainTreeRepository(networkService);
        subscriptions = new CompositeSubscription();
    }

    private boolean isViewAttached() {
        return view != null;
    }

    /**
     * Assumes a stored user with a non-null country, since the comparisons below call
     * equalsIgnoreCase on the result.
     */
    private String getCountry() {
        return sharedPrefManager.getUser().getCountry();
    }

    private String getUserId() {
        return String.valueOf(sharedPrefManager.getUser().getUserId());
    }

    /**
     * Compares the country without regard to case. A Thai user gets 100 and an Indonesian user
     * gets 10000, while Malaysia and any country not listed fall through to 10.
     */
    private int getMinTopup() {
        String country = getCountry();
        if (country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
            return MIN_TOPUP_SG;
        } else if (country.equalsIgnoreCase(ConstantsV.COUNTRY_THAILAND)) {
            return MIN_TOPUP_TH;
        } else if (country.equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA)) {
            return MIN_TOPUP_ID;
        }
        return MIN_TOPUP_MY;
    }

    /**
     * Shared failure path for the single requests. It stops loading, then either forces a logout
     * when the code is the unauthorised one or shows the message as a failure snackbar. It does
     * nothing once the view is detached.
     */
    private void failedHandler(int code, String message) {
        if (isViewAttached()) {
            view.toggleLoading(false);
            if (code == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                view.logout(message);
            } else {
                view.showSnackbar(message, Utils.SnackBarType.FAILED);
            }
        }
    }

    /**
     * Fetches the credit totals and passes them to the view together with the requested page.
     * Unlike the other requests, a failure that is not an auth error shows the full error layout
     * rather than a snackbar. The error layout is hidden at the start, so a retry begins from a
     * clean screen.
     */
    @Override
    public void getData(final int page) {
        Timber.d("getData %s", page);
        if (isViewAttached()) {
            view.toggleErrorLayout(false, null);
            view.toggleLoading(true);
        }
        Subscription subscription = topupRepository.getTotalCredit(sharedPrefManager.getToken(), new TopupRepository.GetTotalCreditCallback() {
            @Override
            public void onSuccess(TotalCreditReturnResponseModel credit) {
                if (isViewAttached()) {
                    view.toggleLoading(false);
                    view.setData(credit.getTotalCredit(), credit.getAvailableCash(), credit.getAvailableBonus(), page);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewAttached()) {
                    view.toggleLoading(false);
                    if (code == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                        view.logout(message);
                    } else {
                        view.toggleErrorLayout(true, message);
                    }
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Builds the label as the country's currency code from Utils, a space, then the minimum; a
     * Thai user sees the code followed by " 100".
     */
    @Override
    public String showTopupMinAmount() {
        return Utils.getCurrencyCode(getCountry()).concat(" ").concat(String.valueOf(getMinTopup()));
    }

    @Override
    public boolean isActiveUser() {
        return sharedPrefManager.isAccountActive();
    }

    /**
     * Checks the amount, then branches. The credit page enforces the country minimum and picks a
     * payment route. Any other page is treated as a cash-out, which only needs a positive amount.
     * No request is sent until the user confirms through a dialog from the view, and the confirmed
     * action then starts the matching request.
     */
    @Override
    public void submit(int page, final String amount) {
        Timber.d("submit page " + page + " amount " + amount);
        double value;
        // Input that does not parse, such as "abc" or an empty field, stops here before the
        // country is read.
        try {
            value = Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            view.onAmountError("Please enter a valid amount.");
            return;
        }
        final String country = getCountry();

        if (page == TopupContract.PAGE_CREDIT) {
            // Example: a Thai user typing "50" parses to 50.0, which is below 100, so the error
            // shows the formatted minimum and no dialog opens. "100" passes, because the check is
            // strictly less-than.
            if (value < getMinTopup()) {
                view.onAmountError(App.getApp().getString(R.string.title_min_topup_value, showTopupMinAmount()));
                return;
            }
            // Singapore skips the method picker and goes straight to the saved-card lookup. That
            // lookup then opens either a card confirmation or the manage-card page.
            if (country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
                getBankCard(amount);
            } else {
                view.promptTopupDialog(country, type -> {
                    Timber.d("topup type %s", type);
                    switch (type) {
                        case TopupContract.TOPUP_PAY_BOOST:
                            // Both online routes first show the payment warning. The request
                            // starts only when the positive button runs the Runnable; the negative
                            // button does nothing.
                            view.showPaymentWarningDialog(paymentWarningCallback(() -> getEGHLUrl(amount)));
                            break;
                        case TopupContract.TOPUP_PAY_ONLINE:
                            view.showPaymentWarningDialog(paymentWarningCallback(() -> {
                                // Malaysia uses the eGHL request for online payment; every other
                                // country that reaches this picker, which is every country except
                                // Singapore, uses AsiaPay.
                                if (country.equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA)) {
                                    getEGHLUrl(amount);
                                } else {
                                    getAsiaPayUrl(amount);
                                }
                            }));
                            break;
                        case TopupContract.TOPUP_PAY_RECEIPT:
                            // Nothing is uploaded here: this step only shows bank details, asks
                            // for permission and opens the receipt method picker. uploadReceipt is
                            // the separate entry point that sends the image.
                            view.promptReceiptBankDetail(country, () -> view.checkPermission(allow -> {
                                if (allow) {
                                    view.promptReceiptMethod();
                                } else {
                                    view.showSnackbar(App.getApp().getString(R.string.msg_grant_permission), Utils.SnackBarType.INFO);
                                }
                            }));
                            break;
                        case TopupContract.TOPUP_PAY_GOPAY:
                            // GoPay skips the warning dialog and requests its URL at once.
                            getGoPayUrl(amount);
                            break;
                    }
                });
            }
        } else {
            // Cash-out has no country minimum, only a positive check: "0.01" passes, while "0" and
            // "-5" are rejected.
            if (value <= 0) {
                view.onAmountError("Please enter a valid amount.");
                return;
            }
            // Indonesian users first choose between GoPay cash-out, which opens its own screen
            // with the amount, and the regular cash-out confirmation. Other countries go straight
            // to that confirmation.
            if (country.equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA)) {
                view.promptCashoutOptionDialog(option -> {
                    if (option == DialogCashoutOption.CASHOUT_OPTION.GO_PAY) {
                        view.goGoPayCashoutFragment(amount);
                    } else {
                        view.promptCashoutDialog(country, () -> cashout(amount));
                    }
                });
            } else {
                view.promptCashoutDialog(country, () -> cashout(amount));
            }
        }
    }

    /**
     * Adapts a Runnable into the warning dialog's callback and runs it only on the positive
     * button.
     */
    private DialogWarning.DialogWarningCallback paymentWarningCallback(final Runnable onProceed) {
        return new DialogWarning.DialogWarningCallback() {
            @Override
            public void onPositive() {
                onProceed.run();
            }

            @Override
            public void onNegative() {
            }
        };
    }

    /**
     * Payload with the amount and user id. The cash-out, eGHL and receipt requests use it
     * directly, and createTopupRequest wraps it.
     */
    private TopupDataRequestModel createTopupData(String amount) {
        TopupDataRequestModel data = new TopupDataRequestModel();
        data.setAmount(amount);
        data.setUserId(getUserId());
        return data;
    }

    /**
     * Adds the public API key around the payload; this wrapped form is what the AsiaPay and GoPay
     * repositories receive.
     */
    private TopupRequestModel createTopupRequest(String amount) {
        TopupRequestModel requestModel = new TopupRequestModel();
        requestModel.setApiKey(ConstantsV.PUBLIC_KEY_V2);
        requestModel.setData(createTopupData(amount));
        return requestModel;
    }

    /**
     * Reports success against PAGE_CASH_OUT rather than the credit page; failures go through
     * failedHandler.
     */
    private void cashout(String amount) {
        Timber.d("cashout");
        if (isViewAttached()) view.toggleLoading(true);
        Subscription subscription = topupRepository.postCashout(sharedPrefManager.getToken(), createTopupData(amount), new TopupRepository.TopupDefaultCallback() {
            @Override
            public void onSuccess(String message) {
                if (isViewAttached()) {
                    view.toggleLoading(false);
                    view.onSuccess(message, TopupContract.PAGE_CASH_OUT);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                failedHandler(code, message);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Requests the gateway fields from the server, then builds the URL that the view opens in its
     * eGHL payment screen.
     */
    private void getEGHLUrl(String amount) {
        Timber.d("getEGHLUrl");
        if (isViewAttached()) view.toggleLoading(true);
        Subscription subscription = eghlRepository.getEGHLRedirectUrl(sharedPrefManager.getToken(), createTopupData(amount), new EGHLRepository.GetEGHLRedirectUrlCallback() {
            @Override
            public void onSuccess(TopupEghlReturnResponseModel eghl) {
                if (isViewAttached()) {
                    view.toggleLoading(false);
                    // Every field in the response is appended as a query parameter to the returned
                    // payment URL, including the hash value from the server. The payment id is
                    // sent twice, as both PaymentID and OrderNumber. Uri.Builder encodes each
                    // value, so spaces or ampersands inside a value do not break the query.
                    String redirectUrl = Uri.parse(eghl.getPaymentUrl()).buildUpon()
                            .appendQueryParameter("TransactionType", eghl.getTransactionType())
                            .appendQueryParameter("PymtMethod", eghl.getPaymentMethod())
                            .appendQueryParameter("ServiceID", eghl.getServiceId())
                            .appendQueryParameter("PaymentID", eghl.getPaymentId())
                            .appendQueryParameter("OrderNumber", eghl.getPaymentId())
                            .appendQueryParameter("PaymentDesc", eghl.getPaymentDesc())
                            .appendQueryParameter("MerchantName", eghl.getMerchantName())
                            .appendQueryParameter("MerchantReturnURL", eghl.getMerchantReturnUrl())
                            .appendQueryParameter("MerchantApprovalURL", eghl.getMerchantApprovalUrl())
                            .appendQueryParameter("MerchantUnApprovalURL", eghl.getMerchantUnApprovalUrl())
                            .appendQueryParameter("MerchantCallBackURL", eghl.getMerchantCallBackUrl())
                            .appendQueryParameter("Amount", eghl.getAmount())
                            .appendQueryParameter("CurrencyCode", eghl.getCurrencyCode())
                            .appendQueryParameter("HashValue", eghl.getHashValue())
                            .appendQueryParameter("CustIP", eghl.getCustIp())
                            .appendQueryParameter("CustName", eghl.getCustName())
                            .appendQueryParameter("CustEmail", eghl.getCustEmail())
                            .appendQueryParameter("CustPhone", eghl.getCustPhone())
                            .appendQueryParameter("LanguageCode", eghl.getLanguageCode())
                            .build().toString();
                    // The payment id and amount go to the view along with the URL.
                    view.showEGHLWebView(redirectUrl, eghl.getPaymentId(), eghl.getAmount());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                failedHandler(code, message);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Unlike eGHL, the whole AsiaPay response goes to the view instead of a built URL.
     */
    private void getAsiaPayUrl(String amount) {
        Timber.d("getAsiaPayUrl");
        if (isViewAttached()) view.toggleLoading(true);
        Subscription subscription = asiaPayRepository.getAsiapayRedirectUrl(sharedPrefManager.getToken(), createTopupRequest(amount), new AsiaPayRepository.GetAsiapayRedirectUrlCallback() {
            @Override
            public void onSuccess(TopupAsiapayReturnResponseModel redirect) {
                if (isViewAttached()) {
                    view.toggleLoading(false);
                    view.showAsiaPayWebView(redirect);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                failedHandler(code, message);
            }
        });
        subscriptions.add(subscription);
    }

    private void getGoPayUrl(String amount) {
        Timber.d("getGoPayUrl");
        if (isViewAttached()) view.toggleLoading(true);
        Subscription subscription = goPayRepository.getGoPayRedirectUrl(sharedPrefManager.getToken(), createTopupRequest(amount), new GoPayRepository.GetGoPayRedirectUrlCallback() {
            @Override
            public void onSuccess(PaymentDetailGopayReturnResponse paymentUrl) {
                if (isViewAttached()) {
                    view.toggleLoading(false);
                    // The top-level redirect URL is used first. The nested GoPay response's URL is
                    // used only when that one is null or empty. If both are missing, the view
                    // still receives the empty or null value.
                    String redirectUrl = paymentUrl.getRedirectUrl();
                    if (TextUtils.isEmpty(redirectUrl) && paymentUrl.getGopayResponse() != null) {
                        redirectUrl = paymentUrl.getGopayResponse().getRedirectUrl();
                    }
                    view.showGoPayWebView(redirectUrl);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                failedHandler(code, message);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Looks up the user's saved card. A status matching the true constant, with a card body
     * present, shows a confirmation with the card's last four digits. Anything else opens the
     * manage-card page, including a matching status with no card.
     */
    private void getBankCard(final String amount) {
        Timber.d("getBankCard");
        if (isViewAttached()) view.toggleLoading(true);
        DefaultRequestModel requestModel = new DefaultRequestModel();
        requestModel.setApiKey(ConstantsV.PUBLIC_KEY_V2);
        DefaultRequestDataModel dataModel = new DefaultRequestDataModel();
        dataModel.setUserId(getUserId());
        requestModel.setDataModel(dataModel);

        Subscription subscription = brainTreeRepository.getBankCardDetails(sharedPrefManager.getToken(), requestModel, new BrainTreeRepository.BrainTreeCallback() {
            @Override
            public void onSuccess(BrainTreeResponseModel model) {
                if (isViewAttached()) {
                    view.toggleLoading(false);
                    if (ConstantsV.BANK_CARD_STATUS_TRUE.equalsIgnoreCase(model.getStatus()) && model.getReturn() != null) {
                        view.showPaymentBrainTreeConfirmation(model.getReturn().getLast4(), amount);
                    } else {
                        view.openManageCardPage();
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                failedHandler(code, message);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Charges the saved card for the amount. If a response arrives but its status is not "true"
     * (in any case), the server message is shown as a failure snackbar. Only failures reported
     * through onFailed reach failedHandler.
     */
    @Override
    public void payWithBrainTree(String amount) {
        Timber.d("payWithBrainTree");
        if (isViewAttached()) view.toggleLoading(true);
        DefaultRequestModel requestModel = new DefaultRequestModel();
        requestModel.setApiKey(ConstantsV.PUBLIC_KEY_V2);
        DefaultRequestDataModel dataModel = new DefaultRequestDataModel();
        dataModel.setUserId(getUserId());
        dataModel.setAmount(amount);
        requestModel.setDataModel(dataModel);

        Subscription subscription = brainTreeRepository.submitPayment(sharedPrefManager.getToken(), requestModel, new BrainTreeRepository.BrainTreeCallback() {
            @Override
            public void onSuccess(BrainTreeResponseModel model) {
                if (isViewAttached()) {
                    view.toggleLoading(false);
                    if ("true".equalsIgnoreCase(model.getStatus())) {
                        view.onSuccess(model.getMsg(), TopupContract.PAGE_CREDIT);
                    } else {
                        view.showSnackbar(model.getMsg(), Utils.SnackBarType.FAILED);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                failedHandler(code, message);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Encodes the bitmap with ImageUtils into the same amount and user id payload, and reports
     * success against the credit page.
     */
    @Override
    public void uploadReceipt(Bitmap bitmap, String amount) {
        Timber.d("uploadReceipt");
        if (isViewAttached()) view.toggleLoading(true);
        TopupDataRequestModel data = createTopupData(amount);
        data.setImage(ImageUtils.encodeBitmap(bitmap));

        Subscription subscription = topupRepository.postTopupReceipt(sharedPrefManager.getToken(), data, new TopupRepository.TopupDefaultCallback() {
            @Override
            public void onSuccess(String message) {
                if (isViewAttached()) {
                    view.toggleLoading(false);
                    view.onSuccess(message, TopupContract.PAGE_CREDIT);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                failedHandler(code, message);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Clearing the view first makes any later repository callback skip its UI work, and
     * unsubscribing cancels pending requests. A CompositeSubscription that has been unsubscribed
     * cancels anything added to it later, so setView must run again before new requests.
     */
    @Override
    public void unSubscribe() {
        view = null;
        if (subscriptions != null) subscriptions.unsubscribe();
    }
}
