/*
 * Shows the state of the user's saved Braintree card and starts the add, edit and delete actions
 * for it. getCardDetails asks the server for the card and records its status. That status picks
 * the assigned or unassigned view, and it later decides whether adding means a first card or a
 * replacement. Add and edit both fetch a fresh Braintree token and open the card edit screen with
 * it and the action type; delete posts the user id and reloads the details on success. Requests
 * share one CompositeSubscription, and failures show a snackbar or log out on an unauthorized
 * status.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.braintree;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.braintree.BrainTreeResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.request.DefaultRequestDataModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.request.DefaultRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.braintree.ManageCardContract;
import my.com.wellevia.ken.thelorrypartner.repository.topup.online.braintree.BrainTreeRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class ManageCardPresenter implements ManageCardContract.Presenter {

    private ManageCardContract.View view;
    private BrainTreeRepository repository;
    private SharedPrefManagerV sharedPrefManager;
    private CompositeSubscription subscriptions;
    /**
     * Status string from the last successful getCardDetails; it is null until then.
     */
    private String cardStatus = null;

    @Override
    public void setView(ManageCardContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        repository = new BrainTreeRepository(networkService);
        subscriptions = new CompositeSubscription();
    }

    private boolean isViewAttached() {
        return view != null;
    }


    /**
     * Sends only the API key, with no user data. The token from the response is passed with the
     * action to the edit screen, so the caller must choose ADD or EDIT before asking.
     */
    private void getBrainTreeToken(final ManageCardContract.ActionTokenType action) {
        Timber.d("getBrainTreeToken");
        if (isViewAttached()) view.toggleLoadingDialog(true);
        DefaultRequestModel requestModel = new DefaultRequestModel();
        requestModel.setApiKey(ConstantsV.PUBLIC_KEY_V2);

        Subscription subscription = repository.getBrainTreeToken(sharedPrefManager.getToken()
                , requestModel
                , new BrainTreeRepository.BrainTreeCallback() {
                    @Override
                    public void onSuccess(BrainTreeResponseModel model) {
                        if (isViewAttached()) {
                            view.toggleLoadingDialog(false);
                            view.openCardEditFragment(model.getReturn().getToken(), action);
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

    @Override
    public void getCardDetails() {
        Timber.d("getCardDetails");
        if (isViewAttached()) view.toggleLoadingDialog(true);
        DefaultRequestModel requestModel = new DefaultRequestModel();
        requestModel.setApiKey(ConstantsV.PUBLIC_KEY_V2);

        DefaultRequestDataModel dataModel = new DefaultRequestDataModel();
        dataModel.setUserId(String.valueOf(sharedPrefManager.getUser().getUserId()));

        requestModel.setDataModel(dataModel);
        Subscription subscription = repository.getBankCardDetails(sharedPrefManager.getToken()
                , requestModel
                , new BrainTreeRepository.BrainTreeCallback() {
                    @Override
                    public void onSuccess(BrainTreeResponseModel model) {
                        if (isViewAttached()) {
                            view.toggleLoadingDialog(false);
                            // Stored before branching so addBankCard can reuse it without another
                            // request.
                            cardStatus = model.getStatus();
                            if (model.getStatus().equalsIgnoreCase(ConstantsV.BANK_CARD_STATUS_NEW)) {
                                view.showUnassignedCardView();
                            } else if (model.getStatus().equalsIgnoreCase(ConstantsV.BANK_CARD_STATUS_TRUE)) {
                                // A true status with a null return body still counts as no card,
                                // so the unassigned view is shown.
                                if (model.getReturn() != null) {
                                    view.showAssignedCardView(model.getReturn());
                                } else {
                                    view.showUnassignedCardView();
                                }
                            } else {
                                view.showUnassignedCardView();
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


    @Override
    public void addBankCard() {
        Timber.d("addBankCard");
        if (isViewAttached()) {
            if (cardStatus.equalsIgnoreCase(ConstantsV.BANK_CARD_STATUS_NEW)) {
                getBrainTreeToken(ManageCardContract.ActionTokenType.ADD);
            } else
                getBrainTreeToken(ManageCardContract.ActionTokenType.EDIT);

        }


    }

    @Override
    public void editBankCard() {
        Timber.d("editBankCard");
        if (isViewAttached())
            getBrainTreeToken(ManageCardContract.ActionTokenType.EDIT);
    }

    @Override
    public void deleteBankCard() {
        Timber.d("deleteBankCard");
        if (isViewAttached()) view.toggleLoadingDialog(true);
        DefaultRequestModel requestModel = new DefaultRequestModel();
        requestModel.setApiKey(ConstantsV.PUBLIC_KEY_V2);

        DefaultRequestDataModel dataModel = new DefaultRequestDataModel();
        dataModel.setUserId(String.valueOf(sharedPrefManager.getUser().getUserId()));

        requestModel.setDataModel(dataModel);
        Subscription subscription = repository.deleteBankCard(sharedPrefManager.getToken()
                , requestModel
                , new BrainTreeRepository.BrainTreeCallback() {
                    @Override
                    public void onSuccess(BrainTreeResponseModel model) {
                        if (isViewAttached()) {
                            view.toggleLoadingDialog(false);
                            if (model.getStatus().equalsIgnoreCase("true")) {
                                view.showSnackbar(model.getMsg(), Utils.SnackBarType.SUCCESS);
                                // On a true status the details are reloaded, so the view and
                                // cardStatus follow the server's new state instead of being
                                // changed locally.
                                getCardDetails();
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

    @Override
    public void unSubscribe() {
        // The view is cleared first so late callbacks do nothing. setView must run again before
        // reuse, since the cancelled container cancels anything added to it later.
        view = null;
        if (subscriptions != null) subscriptions.unsubscribe();
    }
}
