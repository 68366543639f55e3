/*
 * Loads the driver's personal profile as soon as setView runs. For each of the ic, license and gdl
 * documents it decides whether the view shows a filled summary or an edit prompt. Documents found
 * in the response are cached by type in three fields, and the whole response is kept in model.
 * showDocumentDetailPage reads these caches to open either a detail view with the cached values or
 * an update screen. A failed load goes to logout when unauthorized and to the view's onFailed
 * otherwise. unSubscribe detaches the view and cancels pending requests.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.personalinfo;

import android.text.TextUtils;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.personalinfo.PersonalInfoDetailDocumentResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.personalinfo.PersonalInfoDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.personalinfo.PersonalInfoDetailsContract;
import my.com.wellevia.ken.thelorrypartner.repository.account.ProfileRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.DateTimeHelper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class PersonalInfoDetailPresenterV implements PersonalInfoDetailsContract.PresenterV {

    private ProfileRepository profileRepository;
    private PersonalInfoDetailsContract.ViewV view;
    private CompositeSubscription subscriptions;
    private SharedPrefManagerV sharedPrefManagerV;
    /**
     * Filled by checkDocumentAvailibility from the last loaded list and only ever assigned there,
     * so each field stays null until a document of its type has been seen.
     */
    private PersonalInfoDetailDocumentResponseModel documentNric = null;
    private PersonalInfoDetailDocumentResponseModel documentDrivingLicense = null;
    private PersonalInfoDetailDocumentResponseModel documentGdl = null;
    private PersonalInfoDetailResponseModel model = null;

    @Override
    public void setView(PersonalInfoDetailsContract.ViewV viewV, SharedPrefManagerV sharedPrefManagerV1, NetworkServiceV networkServiceV) {
        this.view = viewV;
        this.sharedPrefManagerV = sharedPrefManagerV1;
        this.profileRepository = new ProfileRepository(networkServiceV);
        this.subscriptions = new CompositeSubscription();
        // The fetch starts inside setView, so the view must already be able to handle toggleWait
        // and the other callbacks when it calls setView.
        getData();
    }

    private boolean isViewAttached() {
        return view != null;
    }

    private void getData() {
        Timber.d("getData");
        if (isViewAttached()) view.toggleWait(true);

        Subscription subscription = profileRepository.getPersonalProfile(sharedPrefManagerV.getToken(), new ProfileRepository.GetPersonalProfileCallback() {
            @Override
            public void onSuccess(PersonalInfoDetailResponseModel response) {
                if (isViewAttached()) {
                    view.toggleWait(false);
                    model = response;
                    checkDocumentAvailibility(response.getReturn().getDocuments(), response.getReturn().getDriver().getStatus());
                    // The second argument is the length of the password in the saved login data,
                    // not the password itself.
                    view.setData(response.getReturn().getDriver(), sharedPrefManagerV.getLoginData().getPassword().length());
                }
            }

            @Override
            public void onFailed(int responseCode, String response) {
                if (isViewAttached()) {
                    view.toggleWait(false);
                    if (responseCode == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                        view.logout(response);
                    } else {
                        view.onFailed(response);
                    }
                }
            }
        });

        subscriptions.add(subscription);

    }

    private void checkDocumentAvailibility(List<PersonalInfoDetailDocumentResponseModel> list, String status) {
        Timber.d("checkDocumentAvailibility");
        // Type matching ignores case. If the list holds two documents of the same type, the later
        // one wins. A type missing from a reload does not clear an earlier cached value.
        for (PersonalInfoDetailDocumentResponseModel documents : list) {
            if (documents.getType().equalsIgnoreCase("ic")) this.documentNric = documents;
            if (documents.getType().equalsIgnoreCase("license")) this.documentDrivingLicense = documents;
            if (documents.getType().equalsIgnoreCase("gdl")) this.documentGdl = documents;
        }

        // The ic summary needs both a document and a non-empty number, whereas license and gdl
        // need only a document. An ic entry with an empty number therefore still opens the edit
        // prompt.
        if (documentNric != null && !TextUtils.isEmpty(documentNric.getDocNumber()))
            view.showDocumentNRICView(documentNric.getDocNumber(), status);
        else view.showDocumentNRICEdit();

        // The summary shows validity reformatted through DateTimeHelper, while
        // showDocumentDetailPage passes the raw validity string.
        if (documentDrivingLicense != null)
            view.showDocumentLicenseView(DateTimeHelper.getFormattedDate(documentDrivingLicense.getDocValidity()), status);
        else view.showDocumentLicenseEdit();

        if (documentGdl != null)
            view.showDocumentGDLView(DateTimeHelper.getFormattedDate(documentGdl.getDocValidity()), status);
        else view.showDocumentGDLEdit();
    }

    @Override
    public void showDocumentDetailPage(String documentType) {
        Timber.e("showDocumentDetailPage %s", documentType);
        // For ic the second value passed is the document number. For license and gdl it is the
        // validity date, so the view reads that argument differently per type.
        if (documentType.equalsIgnoreCase("ic") && this.documentNric != null)
            view.showDocumentDetailView(documentType, documentNric.getDocNumber(), documentNric.getAttachmentUrl());
        else if (documentType.equalsIgnoreCase("license") && this.documentDrivingLicense != null)
            view.showDocumentDetailView(documentType, documentDrivingLicense.getDocValidity(), documentDrivingLicense.getAttachmentUrl());
        else if (documentType.equalsIgnoreCase("gdl") && this.documentGdl != null)
            view.showDocumentDetailView(documentType, documentGdl.getDocValidity(), documentGdl.getAttachmentUrl());
        else {
            // This branch covers any type with no cached document, including unknown types. It
            // opens the update screen, prefilling the short name only for the shortname type when
            // a profile has loaded; otherwise it passes an empty string.
            String shortname = "";
            if (documentType.equalsIgnoreCase("shortname")) {
                if (model != null) shortname = model.getReturn().getDriver().getUserShortname();
            }
            // The user id from preferences is passed as text via String.valueOf.
            view.showDocumentDetailUpdate(documentType, String.valueOf(sharedPrefManagerV.getUser().getUserId()), shortname);
        }
    }

    @Override
    public void unSubscribe() {
        this.view = null;
        if (subscriptions != null) subscriptions.unsubscribe();
    }
}
