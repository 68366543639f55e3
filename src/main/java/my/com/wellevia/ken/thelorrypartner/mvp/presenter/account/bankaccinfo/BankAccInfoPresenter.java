/*
 * Drives the bank-account screen. It loads the company profile to find a bank header document and
 * decides whether the view shows saved details or an edit form. It also caches the bank list and
 * posts the chosen bank with holder name and account number. Every request goes through a
 * repository with the stored token, and its subscription joins one CompositeSubscription so
 * unSubscribe can cancel all pending work. Callbacks touch the view only while it is attached; an
 * unauthorized HTTP status triggers logout, and other failures show a failure snackbar. setView
 * must run before any other call, since it creates the repositories and the subscription
 * container.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.bankaccinfo;

import android.text.TextUtils;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo.BankInformationRequestBody;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo.update.BankItem;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.CompanyInfoProfileDocumentResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.CompanyInfoProfileResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.bankaccinfo.BankAccountInfoContract;
import my.com.wellevia.ken.thelorrypartner.repository.account.AccountRepository;
import my.com.wellevia.ken.thelorrypartner.repository.account.ProfileRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class BankAccInfoPresenter implements BankAccountInfoContract.Presenter {

    private BankAccountInfoContract.View view;
    private CompositeSubscription subscriptions;
    private AccountRepository repository;
    private ProfileRepository profileRepository;
    private SharedPrefManagerV sharedPrefManager;

    /**
     * Cached result of the last successful bank-list fetch. Null means not loaded yet, which makes
     * showDialogBankList fetch the list instead of showing it.
     */
    private List<BankItem> bankList = null;
    /**
     * Bank chosen through setSelectedBank. submitData sends and validates this field, not the
     * bankName argument passed to validateData.
     */
    private String bankName = "";
    /**
     * Last document of type bankheader found in a profile. It is never reset, so a later profile
     * without such a document leaves the earlier one in place. Whether it is null decides between
     * the document view page and the update page.
     */
    private CompanyInfoProfileDocumentResponseModel bankHeaderDocument = null;

    @Override
    public void setView(BankAccountInfoContract.View view, SharedPrefManagerV manager, NetworkServiceV service) {
        this.view = view;
        sharedPrefManager = manager;
        repository = new AccountRepository(service);
        profileRepository = new ProfileRepository(service);
        subscriptions = new CompositeSubscription();

    }

    /**
     * Every callback checks this because unSubscribe nulls the view, and a response may arrive
     * after the screen is gone.
     */
    private boolean isViewAttached() {
        return view != null;
    }

    /**
     * The arguments are the saved values to display, and nothing is validated here. The profile
     * fetch runs first, and the display mode is picked when it returns.
     */
    @Override
    public void validateData(final String bankName,
                             final String bankAccHolder,
                             final String bankAccNumber) {
        if (isViewAttached()) {
            checkBankHeaderDocument(bankName, bankAccHolder, bankAccNumber);
        }
    }

    private void checkBankHeaderDocument(final String bankName,
                                         final String bankAccHolder,
                                         final String bankAccNumber) {
        Timber.d("checkBankHeaderDocument");
        if (isViewAttached()) view.toggleWait(true);
        Subscription subscription = profileRepository
                .getCompanyProfile(sharedPrefManager.getToken()
                        , new ProfileRepository.GetCompanyProfileCallback() {
                            @Override
                            public void onSuccess(CompanyInfoProfileResponseModel models) {
                                if (isViewAttached()) {
                                    view.toggleWait(false);
                                    List<CompanyInfoProfileDocumentResponseModel> documentList
                                            = models.getReturn().getDocuments();
                                    // The loop scans every document without stopping, so if
                                    // several are typed bankheader (in any letter case), the last
                                    // one wins.
                                    if (documentList.size() > 0) {
                                        for (CompanyInfoProfileDocumentResponseModel document : documentList) {
                                            if (document.getType().equalsIgnoreCase("bankheader")) {
                                                bankHeaderDocument = document;
                                            }
                                        }
                                    }


                                    // When all three values are present, saved details exist, so
                                    // the read-only view gets them with the header document. Any
                                    // empty or null value opens the edit form instead; for
                                    // example, a holder of "" with bank and number filled goes to
                                    // setDataEdit.
                                    if (!TextUtils.isEmpty(bankName)
                                            && !TextUtils.isEmpty(bankAccHolder)
                                            && !TextUtils.isEmpty(bankAccNumber)) {
                                        view.setDataView(bankName
                                                , bankAccHolder
                                                , bankAccNumber
                                                , bankHeaderDocument);
                                    } else {
                                        view.setDataEdit(bankName
                                                , bankAccHolder
                                                , bankAccNumber);
                                    }


                                    // Prefetches the bank list without a dialog, so a later
                                    // showDialogBankList can show the cache without another
                                    // request.
                                    getBankList(false);
                                }
                            }

                            @Override
                            public void onFailed(int httpStatus, String msg) {
                                Timber.e("onFailed " + httpStatus + " " + msg);
                                if (isViewAttached()) {
                                    view.toggleWait(false);

                                    // An unauthorized status ends the session through logout; any
                                    // other failure is only reported.
                                    if (httpStatus != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                                        view.showSnackbar(msg, Utils.SnackBarType.FAILED);
                                    } else {
                                        view.logout(msg);
                                    }
                                }
                            }
                        });
        // Registered so unSubscribe cancels the request if the screen goes away first.
        subscriptions.add(subscription);
    }


    @Override
    public void getBankList(final boolean isShowDialog) {
        if (isViewAttached()) view.toggleWait(true);
        Subscription subscription = repository.getBankList(sharedPrefManager.getToken()
                , new AccountRepository.GetBankListCallback() {
                    @Override
                    public void onSuccess(List<BankItem> bankItemList) {
                        if (isViewAttached()) {
                            view.toggleWait(false);
                            bankList = bankItemList;

                            if (isShowDialog) view.showDialogBankList(bankList);
                        }
                    }

                    @Override
                    public void onFailed(int httpStatus, String msg) {
                        if (isViewAttached()) {
                            view.toggleWait(false);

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
    public void showDialogBankList() {
        if (bankList != null) {
            if (isViewAttached()) view.showDialogBankList(bankList);
        } else {
            getBankList(true);
        }
    }

    @Override
    public void setSelectedBank(String bank) {
        bankName = bank;
    }

    @Override
    public void showDocumentDetailPage(String documentType) {
        Timber.d("showDocumentDetailPage %s", documentType);
        if (bankHeaderDocument != null) {
            view.showDocumentDetailView(documentType, bankHeaderDocument);
        } else {
            view.showDocumentDetailUpdate(
                    documentType
                    , sharedPrefManager.getUser().getUserId());
        }
    }

    @Override
    public void submitData(String bankAccHolderName, String bankAccNumber) {
        Timber.d("submitData");
        if (isViewAttached()) {
            // Errors from an earlier attempt are cleared first, so only the fields failing now get
            // marked.
            view.clearError();
            view.toggleWait(true);
        }

        if (!TextUtils.isEmpty(bankName)
                && !TextUtils.isEmpty(bankAccHolderName)
                && !TextUtils.isEmpty(bankAccNumber)) {
            BankInformationRequestBody requestBody = new BankInformationRequestBody();
            requestBody.setBank(bankName);
            requestBody.setAccountHolder(bankAccHolderName);
            requestBody.setAccountNumber(bankAccNumber);

            Subscription subscription = repository.postBankAccountInfo(sharedPrefManager.getToken()
                    , requestBody
                    , new AccountRepository.PostBankAccountInfoCallback() {
                        @Override
                        public void onSuccess(String message) {
                            if (isViewAttached()) {
                                view.toggleWait(false);
                                view.onSuccess(message);
                            }
                        }

                        @Override
                        public void onFailed(int httpStatus, String msg) {
                            if (isViewAttached()) {
                                view.toggleWait(false);

                                if (httpStatus != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                                    view.showSnackbar(msg, Utils.SnackBarType.FAILED);
                                } else {
                                    view.logout(msg);
                                }
                            }
                        }
                    });
            subscriptions.add(subscription);
        } else {
            view.toggleWait(false);
            // Each empty field is flagged separately, so submitting with nothing filled shows all
            // three errors at once.
            if (TextUtils.isEmpty(bankName)) {
                Timber.e("bank name error");
                view.showErrorBankName();
            }

            if (TextUtils.isEmpty(bankAccHolderName)) {
                Timber.e("bank acc holder error");
                view.showErrorBankAccHolder();
            }

            if (TextUtils.isEmpty(bankAccNumber)) {
                Timber.e("bank acc number error");
                view.showErrorBankAccNumber();
            }
        }
    }

    @Override
    public void unSubscribe() {
        // A CompositeSubscription that has been unsubscribed also cancels anything added to it
        // later, so setView must run again to create a fresh one before reuse.
        if (subscriptions != null) subscriptions.unsubscribe();
        view = null;
    }
}
