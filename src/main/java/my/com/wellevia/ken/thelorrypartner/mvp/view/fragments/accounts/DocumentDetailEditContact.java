/*
 * Defines the contract for editing one document. setView also receives a document type and id. The
 * presenter keeps selected dates, a selected file URI and a Base64 attachment string, and uploads
 * a value. The View converts a file URI to Base64, shows a sample image by resource id, and
 * reports waiting, messages, success and logout.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface DocumentDetailEditContact {
    interface Presenter {
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService, String docType, String id);

        void unSubscribe();

        void showBankHeaderSample();

        void uploadDocument(String value);

        /**
         * Takes the attachment as Base64 text rather than as a file or a URI.
         */
        void setAttachmentFileStr(String attachmentBase64);

        /**
         * The selected dates are stored and returned as a single String, not as a list or a date
         * type.
         */
        String getSelectedDates();

        void setSelectedDates(String selectedDates);

        void setSelectedFiles(String uri);
    }

    interface View {
        void toggleWait(boolean isShow);

        void showSnackbar(String message, Utils.SnackBarType snackBarType);

        /**
         * Receives an Android resource id, not the image itself.
         */
        void showBankHeaderSample(int resId);

        void setDocumentName(String docName);

        void convertFileToBase64(String fileUri);

        void onSuccess(String message);

        void logout(String message);
    }
}
