/*
 * Pairs a driver personal-info details screen with its presenter. The presenter gets the view,
 * preferences manager and network service through setView and answers through setData, toggleWait,
 * onFailed and logout. The view has one show-view and one edit method for each document kind (GDL,
 * NRIC and license), plus generic detail view and update methods keyed by a document type string.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.personalinfo;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.personalinfo.PersonalInfoDetailDriverResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface PersonalInfoDetailsContract {
    interface ViewV {
        void showDocumentGDLView(String value, String driverAccountStatus);
        void showDocumentNRICView(String value, String driverAccountStatus);
        void showDocumentLicenseView(String value, String driverAccountStatus);
        void showDocumentDetailView(String documentType, String firstItemValue, String documentUri);

        void showDocumentGDLEdit();
        void showDocumentNRICEdit();
        void showDocumentLicenseEdit();
        void showDocumentDetailUpdate(String documentType, String userId, String defaultValue);

        /**
         * The loaded driver model arrives with a password length as a plain int, not the password
         * text, so the view can only render its length.
         */
        void setData(PersonalInfoDetailDriverResponseModel model, int passwordLength);
        void onFailed(String msg);
        void logout(String msg);
        void toggleWait(boolean wait);
    }

    interface PresenterV {
        void setView(ViewV view, SharedPrefManagerV mSharedPrefManager, NetworkServiceV mNetworkService);
        void showDocumentDetailPage(String documentType);
        void unSubscribe();
    }
}
