/*
 * Defines a read-only document detail contract. setView supplies two display values and a document
 * link along with the View and the services. viewDocument leads to the View opening a file URL,
 * and the View has calls to enable or disable its view button.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface DocumentDetailViewContract {
    interface Presenter {
        /**
         * The display values and the link are given at setup, and the Presenter has no separate
         * load method.
         */
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService, String firstItemValue, String dateItemValue, String documentLink);

        void unSubscribe();

        void viewDocument();
    }

    interface View {
        void toggleWait(boolean isShow);

        void showSnackbar(String message, Utils.SnackBarType snackBarType);

        /**
         * The third value is a file name, which is distinct from the document link passed to
         * setView.
         */
        void setData(String firstItemValue, String dateItemValue, String fileName);

        void enableViewButton();

        void disableViewButton();

        void viewDocument(String fileUrl);

        void logout(String message);
    }
}
