/*
 * Runs the GoPay cash-out form. setView fixes the amount, builds a GoPayRepository over the
 * network service and makes a new subscription container. cashout checks the beneficiary name,
 * phone and email, then builds a request with that fixed amount and sends it with the stored
 * token. A successful reply passes the server's string to the view. A failure clears the wait
 * indicator and shows a snackbar, or logs out on the unauthorized code. unSubscribe detaches the
 * view and cancels the pending request.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.topup;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.gopay.cashout.GoPayCashoutRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.topup.CashOutGoPayContract;
import my.com.wellevia.ken.thelorrypartner.repository.topup.online.gopay.GoPayRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class CashOutGoPayPresenter implements CashOutGoPayContract.Presenter {

    private CashOutGoPayContract.View view;
    private SharedPrefManagerV sharedPrefManager;
    private GoPayRepository repository;
    /**
     * Taken once in setView and copied into every request unchanged; it is not parsed or checked
     * here.
     */
    private String amount;
    private CompositeSubscription subscriptions;

    @Override
    public void setView(CashOutGoPayContract.View viewV, SharedPrefManagerV sharedPrefManagerV, NetworkServiceV networkServiceV, String amountV) {
        this.view = viewV;
        this.sharedPrefManager = sharedPrefManagerV;
        this.repository = new GoPayRepository(networkServiceV);
        this.amount = amountV;
        this.subscriptions = new CompositeSubscription();
    }

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void cashout(String beneficiaryName, String phoneNumber, String email) {
        Timber.d("cashout");
        // All three checks must pass before anything is sent. For example, a blank phone with a
        // valid email only shows the toast, while an invalid email shows both the email snackbar
        // and the toast.
        if (TextUtils.isEmpty(beneficiaryName) || TextUtils.isEmpty(phoneNumber) || !new Utils().isValidEmail(email)) {
            if (!new Utils().isValidEmail(email)) {
                view.showSnackbar("Please enter a valid email address.", Utils.SnackBarType.FAILED);
            }
            view.showToast("Please fill all the information.");
        } else {

            // The wait indicator is shown only once validation has passed, so a rejected form
            // never shows it.
            if (isViewAttached()) view.toggleWait(true);

            GoPayCashoutRequestModel requestModel = new GoPayCashoutRequestModel();
            requestModel.setAmount(amount);
            requestModel.setBeneficiaryEmail(email);
            requestModel.setBeneficiaryName(beneficiaryName);
            requestModel.setPhoneNumber(phoneNumber);

            // The token comes from preferences at call time, so a token stored after setView is
            // still used.
            Subscription subscription = repository.goPayCashout(sharedPrefManager.getToken(), requestModel, new GoPayRepository.GoPayCashoutCallback() {
                @Override
                public void onSuccess(String response) {
                    Timber.d("onSuccess");
                    // The server's response text is handed to the view as is.
                    if (isViewAttached()) view.onSuccess(response);
                }

                @Override
                public void onFailed(int responseCode, String response) {
                    Timber.e("onFailed");
                    if (isViewAttached()) {
                        view.toggleWait(false);
                        // Only the unauthorized code logs the user out; every other failure code
                        // shows the server message as a failed snackbar.
                        if (responseCode != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) view.showSnackbar(response, Utils.SnackBarType.FAILED);
                        else view.logout(response);
                    }
                }
            });

            // Tracking the request lets unSubscribe cancel it when the form is closed mid-request.
            subscriptions.add(subscription);

        }
    }

    @Override
    public void unSubscribe() {
        // Clearing the view first makes any callback that still arrives skip its view updates.
        this.view = null;
        if (subscriptions != null) subscriptions.unsubscribe();
    }
}
