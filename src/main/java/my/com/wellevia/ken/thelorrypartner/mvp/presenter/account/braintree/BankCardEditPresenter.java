/*
 * Adds or replaces the user's Braintree payment card. The view turns the entered card into a
 * nonce, and the presenter wraps that nonce with the API key and user id and posts it through
 * BrainTreeRepository. setView supplies the view, a token string, and whether the screen is adding
 * or editing; the view can read that choice back through getActionTokenType. Both flows share the
 * same shape and result handling and differ only in the repository call. Pending requests join one
 * CompositeSubscription, which unSubscribe cancels while detaching the view.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.braintree;

import com.braintreepayments.api.models.CardBuilder;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.braintree.BrainTreeResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.request.DefaultRequestDataModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.request.DefaultRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.braintree.BankCardEditContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.braintree.ManageCardContract;
import my.com.wellevia.ken.thelorrypartner.repository.topup.online.braintree.BrainTreeRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class BankCardEditPresenter implements BankCardEditContract.Presenter {

    private BankCardEditContract.View view;
    private BrainTreeRepository repository;
    private SharedPrefManagerV sharedPrefManager;
    /**
     * Chosen by the caller of setView. getActionTokenType returns it, and this class never
     * branches on it.
     */
    private ManageCardContract.ActionTokenType actionTokenType;
    private CompositeSubscription subscriptions;
    private String btToken;

    @Override
    public void setView(BankCardEditContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService, String btToken, ManageCardContract.ActionTokenType actionTokenType) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        repository = new BrainTreeRepository(networkService);
        subscriptions = new CompositeSubscription();
        this.btToken = btToken;
        this.actionTokenType = actionTokenType;
    }

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public ManageCardContract.ActionTokenType getActionTokenType() {
        return actionTokenType;
    }

    @Override
    public void createBankCard(CardBuilder cardBuilder) {
        Timber.d("createBankCard");
        if (isViewAttached()) {
            view.toggleLoadingDialog(true);
            view.getNonce(new BrainTreeRepository.GetNonceCallback() {
                @Override
                public void onCompleted(String nonce) {
                    Timber.d("onCompletedNonce");
                    DefaultRequestModel requestModel = new DefaultRequestModel();
                    requestModel.setApiKey(ConstantsV.PUBLIC_KEY_V2);

                    DefaultRequestDataModel dataModel = new DefaultRequestDataModel();
                    // The stored user's id is converted to a string because the request data
                    // carries it as text.
                    dataModel.setUserId(String.valueOf(sharedPrefManager.getUser().getUserId()));
                    dataModel.setNonce(nonce);

                    requestModel.setDataModel(dataModel);
                    Subscription subscription = repository.addBankCard(sharedPrefManager.getToken()
                            , requestModel, new BrainTreeRepository.BrainTreeCallback() {
                                @Override
                                public void onSuccess(BrainTreeResponseModel model) {
                                    if (isViewAttached()) {
                                        view.toggleLoadingDialog(false);
                                        // The server reports the outcome as a status string. Only
                                        // "true", in any letter case, counts as success; anything
                                        // else shows the server's message as a failure even though
                                        // the HTTP call succeeded.
                                        if (model.getStatus().equalsIgnoreCase("true")) {
                                            view.showSnackbar(model.getMsg(), Utils.SnackBarType.SUCCESS);
                                            view.onSuccess();
                                        } else {
                                            view.showSnackbar(model.getMsg(), Utils.SnackBarType.FAILED);
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(int httpStatus, String msg) {
                                    if (isViewAttached()) {
                                        view.toggleLoadingDialog(false);
                                        // An unauthorized status means the session is over, so
                                        // logout replaces the snackbar.
                                        if (httpStatus != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                                            view.showSnackbar(msg, Utils.SnackBarType.FAILED);
                                        } else {
                                            view.logout(msg);
                                        }
                                    }
                                }
                            });
                    // Added inside the nonce callback, so nothing is tracked for cancellation
                    // until the nonce exists.
                    subscriptions.add(subscription);
                }
            }, cardBuilder);
        }
    }

    @Override
    public void editBankCard(CardBuilder cardBuilder) {
        Timber.d("editBankCard");
        if (isViewAttached()) {
            view.toggleLoadingDialog(true);
            view.getNonce(new BrainTreeRepository.GetNonceCallback() {
                @Override
                public void onCompleted(String nonce) {
                    Timber.d("onCompletedNonce");
                    DefaultRequestModel requestModel = new DefaultRequestModel();
                    requestModel.setApiKey(ConstantsV.PUBLIC_KEY_V2);

                    DefaultRequestDataModel dataModel = new DefaultRequestDataModel();
                    dataModel.setNonce(nonce);
                    dataModel.setUserId(String.valueOf(sharedPrefManager.getUser().getUserId()));

                    requestModel.setDataModel(dataModel);
                    Subscription subscription = repository.editBankCard(sharedPrefManager.getToken()
                            , requestModel
                            , new BrainTreeRepository.BrainTreeCallback() {
                                @Override
                                public void onSuccess(BrainTreeResponseModel model) {
                                    if (isViewAttached()) {
                                        view.toggleLoadingDialog(false);
                                        // Same status rule as creation: only a case-insensitive
                                        // "true" finishes the screen through view.onSuccess.
                                        if (model.getStatus().equalsIgnoreCase("true")) {
                                            view.showSnackbar(model.getMsg(), Utils.SnackBarType.SUCCESS);
                                            view.onSuccess();
                                        } else {
                                            view.showSnackbar(model.getMsg(), Utils.SnackBarType.FAILED);
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(int httpStatus, String msg) {
                                    if (isViewAttached()) {
                                        view.toggleLoadingDialog(false);

                                        if (httpStatus != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                                            view.showSnackbar(msg, Utils.SnackBarType.FAILED);
                                        } else {
                                            view.logout(msg);
                                        }
                                    }
                                }
                            });
                    subscriptions.add(subscription);
                }
            }, cardBuilder);

        }
    }


    @Override
    public void unSubscribe() {
        // The view is dropped before cancelling, so a callback that still fires sees no view and
        // does nothing. After this, setView must run again, because the cancelled
        // CompositeSubscription also cancels anything added to it.
        view = null;
        if (subscriptions != null) subscriptions.unsubscribe();
    }
}
