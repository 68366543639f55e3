/*
 * Loads one vehicle's details and documents as soon as its view is set, and decides for the grant,
 * insurance and puspakom documents whether the view shows each for viewing or for editing. The
 * documents found by that load are kept in fields, so showDocumentDetailPage and showGrant act on
 * them only after a successful load. Requests go into a CompositeSubscription that unSubscribe
 * cancels.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.company.vehicle;

import android.text.TextUtils;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.vehicledetail.VehicleDetailDocumentResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.vehicledetail.VehicleDetailReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.vehicle.VehicleDetailsContract;
import my.com.wellevia.ken.thelorrypartner.repository.account.company.CompanyRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class VehicleDetailsPresenter implements VehicleDetailsContract.Presenter {
    private VehicleDetailsContract.View view;
    private CompanyRepository companyRepository;
    private CompositeSubscription subscriptions;
    private SharedPrefManagerV sharedPrefManager;
    private String vehicleId;
    /**
     * Last document of each type from a load. Null means none was returned, which routes that type
     * to its edit or update screen.
     */
    private VehicleDetailDocumentResponseModel documentGrant = null;
    private VehicleDetailDocumentResponseModel documentInsurance = null;
    private VehicleDetailDocumentResponseModel documentPuspakom = null;

    /**
     * Stores the dependencies and starts the load immediately, so it has to be the first call.
     */
    @Override
    public void setView(VehicleDetailsContract.View v, SharedPrefManagerV sharedPrefManagerV, NetworkServiceV service, String id) {
        view = v;
        sharedPrefManager = sharedPrefManagerV;
        companyRepository = new CompanyRepository(service);
        subscriptions = new CompositeSubscription();
        vehicleId = id;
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
        Subscription s = companyRepository.getVehicleDetails(sharedPrefManager.getToken(), vehicleId, new CompanyRepository.VehicleDetailCallback() {
            @Override
            public void onSuccess(VehicleDetailReturnResponseModel returnModel) {
                if (isViewAttached()) {
                    view.toggleWait(false);
                    // Documents are sorted into fields before the vehicle data is shown, and the
                    // vehicle status is passed along to the view-mode calls.
                    checkDocumentAvailibility(returnModel.getDocuments(), returnModel.getVehicle().getStatus());
                    view.setData(returnModel.getVehicle());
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
        subscriptions.add(s);
    }

    private void checkDocumentAvailibility(List<VehicleDetailDocumentResponseModel> documents, String vStatus) {
        Timber.d("checkDocumentAvailibility");
        // Types are matched case-insensitively, and a type that appears more than once keeps its
        // last entry. The fields are only ever set, never cleared, so a type missing from a later
        // load keeps its earlier document.
        for (VehicleDetailDocumentResponseModel item : documents) {
            if (item.getType().equalsIgnoreCase("grant")) {
                documentGrant = item;
            }
            if (item.getType().equalsIgnoreCase("insurance")) {
                documentInsurance = item;
            }
            if (item.getType().equalsIgnoreCase("puspakom")) {
                documentPuspakom = item;
            }
        }
        // A grant counts as present only with a non-empty attachment URL. Insurance and puspakom
        // only need to exist, and are shown with their validity.
        if (documentGrant != null && !TextUtils.isEmpty(documentGrant.getAttachmentUrl())) {
            view.showDocumentGrantView(vStatus);
        } else {
            view.showDocumentGrantEdit();
        }

        if (documentInsurance != null) {
            view.showDocumentInsuranceView(documentInsurance.getDocValidity(), vStatus);
        } else {
            view.showDocumentInsuranceEdit();
        }

        if (documentPuspakom != null) {
            view.showDocumentPuspakomView(documentPuspakom.getDocValidity(), vStatus);
        } else {
            view.showDocumentPuspakomEdit();
        }
    }

    @Override
    public void showDocumentDetailPage(String type) {
        Timber.e("showDocumentDetailPage %s",type);
        if (type.equalsIgnoreCase("grant")) {
            if (documentGrant != null) {
                view.showDocumentDetailView(type, documentGrant);
                return;
            }
        }
        if (type.equalsIgnoreCase("insurance")) {
            if (documentInsurance != null) {
                view.showDocumentDetailView(type, documentInsurance);
                return;
            }
        }
        if (type.equalsIgnoreCase("puspakom")) {
            if (documentPuspakom != null) {
                view.showDocumentDetailView(type, documentPuspakom);
                return;
            }
        }
        view.showDocumentDetailUpdate(type, vehicleId);
    }

    @Override
    public void showGrant() {
        Timber.d("showGrant");
        if (documentGrant != null && !TextUtils.isEmpty(documentGrant.getAttachmentUrl())) {
            view.viewGrant(documentGrant.getAttachmentUrl());
        }
    }

    @Override
    public void unSubscribe() {
        view = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
