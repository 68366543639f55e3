/*
 * Handles collecting a signature at a stop. The presenter submits the name, NRIC and signature
 * strings and can ask the view for a feedback dialog. The view's onSuccess then gets the signature
 * data together with a comment and rating.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogJobFeedback;

public interface JobInProgressSignatureContact {
    interface View {
        void onSuccess(String name, String nric, String signature, String comment, String rating);
        void onFailed(String msg);
        void removeLoadingDialog();
        void showLoadingDialog();
        void showDialogJobFeedback(DialogJobFeedback.DialogJobFeedbackCallback callback);
        void logout(String msg);
        void showToast(String msg);
    }

    interface Presenter {
        void setView(JobInProgressSignatureContact.View mView, SharedPrefManagerV mSharePrefManager,
                     NetworkServiceV networkService, boolean isLastAddress);
        void submitSignature(String name, String nric, String signature);
        void unSubscribe();

    }
}
