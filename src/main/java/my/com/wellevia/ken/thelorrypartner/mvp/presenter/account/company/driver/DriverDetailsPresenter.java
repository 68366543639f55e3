/*
 * Loads one driver's details as soon as setView is called, then shows the driver together with the
 * state of the identity card, licence and GDL documents. The success callback stores the whole
 * reply and the three matched documents in fields. showDocumentDetailPage later reads these fields
 * to open either a document's details or an update page. Each document shows as a view with its
 * number or formatted validity date and the driver status, or as an edit entry when it is absent.
 * Failures log out on the unauthorized code and otherwise go to the view's onFailed; unSubscribe
 * detaches the view and cancels the request.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.company.driver;

import android.text.TextUtils;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.driverdetail.DriverDetailsDocumentResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.driverdetail.DriverDetailsReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.driver.DriverDetailsContract;
import my.com.wellevia.ken.thelorrypartner.repository.account.company.CompanyRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.DateTimeHelper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class DriverDetailsPresenter implements DriverDetailsContract.Presenter {

    private DriverDetailsContract.View view;
    private CompositeSubscription subscriptions;
    private SharedPrefManagerV sharedPrefManager;
    private CompanyRepository companyRepository;
    /**
     * Driver whose details are loaded; it is also handed to the update page.
     */
    private String driverId;
    /**
     * Documents matched by type in checkDocumentAvailibility; each stays null until a document of
     * its type arrives, and null makes the screen offer edit instead of view.
     */
    private DriverDetailsDocumentResponseModel documentNric = null;
    private DriverDetailsDocumentResponseModel documentDrivingLicense = null;
    private DriverDetailsDocumentResponseModel documentGdl = null;
    /**
     * Whole reply of the last successful load, read for the driver's short name when the shortname
     * update page opens.
     */
    private DriverDetailsReturnResponseModel model = null;

    @Override
    public void setView(DriverDetailsContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkServiceV, String driverId) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        companyRepository = new CompanyRepository(networkServiceV);
        subscriptions = new CompositeSubscription();
        this.driverId = driverId;
        // The fetch starts right away, so the view must be ready to show the wait indicator and
        // the results by the time setView is called.
        getData();
    }

    private boolean isViewAttached() {
        return view != null;
    }

    private void getData() {
        Timber.d("getData");
        if (isViewAttached()) {
            view.toggleWait(true);
        }

        Subscription driverDetails = companyRepository.getDriverDetails(sharedPrefManager.getToken(), driverId, new CompanyRepository.DriverDetailCallback() {
            @Override
            public void onSuccess(DriverDetailsReturnResponseModel model) {
                if (isViewAttached()) {
                    view.toggleWait(false);
                    // Stored before the documents are checked, so that showDocumentDetailPage
                    // reads the same reply.
                    DriverDetailsPresenter.this.model = model;
                    checkDocumentAvailibility(model.getDocuments(), model.getDriver().getStatus());
                    view.setData(model.getDriver());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewAttached()) {
                    view.toggleWait(false);
                    if (code == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                        view.logout(message);
                    } else {
                        view.onFailed(message);
                    }
                }
            }
        });
        subscriptions.add(driverDetails);
    }

    // Picks the IC, licence and GDL documents and shows each one as view or edit
    private void checkDocumentAvailibility(List<DriverDetailsDocumentResponseModel> list, String status) {
        Timber.d("checkDocumentAvailibility");
        // Types are matched ignoring case, and types other than these three are ignored; if two
        // documents share a type, the later one in the list is kept because each match overwrites
        // the field.
        for (DriverDetailsDocumentResponseModel model : list) {
            if (model.getType().equalsIgnoreCase("ic")) {
                documentNric = model;
            }
            if (model.getType().equalsIgnoreCase("license")) {
                documentDrivingLicense = model;
            }
            if (model.getType().equalsIgnoreCase("gdl")) {
                documentGdl = model;
            }
        }

        // The IC counts as present only when it has a document number, so a found IC with an empty
        // number still shows the edit entry; licence and GDL only need to be found.
        if (documentNric != null && !TextUtils.isEmpty(documentNric.getDocNumber())) {
            view.showDocumentNRICView(documentNric.getDocNumber(), status);
        } else {
            view.showDocumentNRICEdit();
        }

        if (documentDrivingLicense != null) {
            // The view entries show the validity date formatted through DateTimeHelper, while the
            // details page receives the raw validity value.
            view.showDocumentLicenseView(DateTimeHelper.getFormattedDate(documentDrivingLicense.getDocValidity()), status);
        } else {
            view.showDocumentLicenseEdit();
        }

        if (documentGdl != null) {
            view.showDocumentGDLView(DateTimeHelper.getFormattedDate(documentGdl.getDocValidity()), status);
        } else {
            view.showDocumentGDLEdit();
        }
    }

    @Override
    public void showDocumentDetailPage(String type) {
        Timber.e("showDocumentDetailPage %s", type);
        // A document type opens its details only when that document was loaded; otherwise, for
        // example "license" with no licence found, it falls through to the update page with an
        // empty value.
        if (type.equalsIgnoreCase("ic") && documentNric != null) {
            view.showDocumentDetailView(type, documentNric.getDocNumber(), documentNric.getAttachmentUrl());
        } else if (type.equalsIgnoreCase("license") && documentDrivingLicense != null) {
            view.showDocumentDetailView(type, documentDrivingLicense.getDocValidity(), documentDrivingLicense.getAttachmentUrl());
        } else if (type.equalsIgnoreCase("gdl") && documentGdl != null) {
            view.showDocumentDetailView(type, documentGdl.getDocValidity(), documentGdl.getAttachmentUrl());
        } else {
            String value = "";
            // Only "shortname" gets a prefilled value, the driver's current short name, and only
            // after a load has succeeded; any other type passes "".
            if (type.equalsIgnoreCase("shortname") && model != null) {
                value = model.getDriver().getUserShortname();
            }
            view.showDocumentDetailUpdate(type, driverId, value);
        }
    }

    @Override
    public void unSubscribe() {
        // Clearing the view first makes a pending details callback skip its view updates;
        // subscriptions is null if setView never ran, hence the check.
        view = null;
        if (subscriptions != null) subscriptions.unsubscribe();
    }
}
