package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.personalinfo;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.personalinfo.PersonalInfoDetailDriverResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface PersonalInfoDetailsContract {
    interface ViewV {
        void showDocumentGDLView(String path, String updatedAt);
        void showDocumentNRICView(String path, String updatedAt);
        void showDocumentLicenseView(String path, String updatedAt);
        void showDocumentDetailView(String title, String path, String updateAt);

        void showDocumentGDLEdit();
        void showDocumentNRICEdit();
        void showDocumentLicenseEdit();
        void showDocumentDetailUpdate(String title, String path, String updateAt);

        void setData(PersonalInfoDetailDriverResponseModel model, int vehicleCount);
        void onFailed(String msg);
        void logout(String msg);
        void toggleWait(boolean wait);
    }

    interface PresenterV {
        void setView(ViewV view, SharedPrefManagerV mSharedPrefManager, NetworkServiceV mNetworkService);
        void showDocumentDetailPage(String title);
        void unSubscribe();
    }
}
