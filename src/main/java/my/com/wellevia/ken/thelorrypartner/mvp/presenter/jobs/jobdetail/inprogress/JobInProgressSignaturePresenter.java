/*
 * Checks that name, nric and signature are all non-empty before handing them back to the view, and
 * at the last address also collects a feedback comment and rating. The flag given to setView
 * decides whether the feedback dialog appears. No network call is made here; the result goes back
 * only through view.onSuccess or view.onFailed.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.inprogress;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobInProgressSignatureContact;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogJobFeedback;

public class JobInProgressSignaturePresenter implements JobInProgressSignatureContact.Presenter {

    private JobInProgressSignatureContact.View view;
    private SharedPrefManagerV sharedPrefManager;
    private boolean isLastAddress;

    @Override
    public void setView(JobInProgressSignatureContact.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService, boolean isLastAddress) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.isLastAddress = isLastAddress;
    }

    private boolean isViewAttached(){
        return view != null;
    }

    @Override
    public void submitSignature(final String name, final String nric, final String signature) {
        if (isViewAttached()){
            // All three values must be non-empty; if any of them is empty or null, a resource
            // error message goes to view.onFailed.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(nric) && !TextUtils.isEmpty(signature)){
                view.showLoadingDialog();
                if (isViewAttached()){
                    view.removeLoadingDialog();
                    if (isLastAddress){
                        view.showDialogJobFeedback(new DialogJobFeedback.DialogJobFeedbackCallback() {
                            @Override
                            public void onPositive(String comment,String rating) {
                                // A positive answer needs a non-blank comment and a rating that
                                // parses to a non-zero integer. A comment "ok" with rating "4"
                                // passes, while rating "0" only shows the error toast.
                                if (!TextUtils.isEmpty(comment.trim()) && Integer.parseInt(rating) != 0){
                                    view.onSuccess(name,nric, signature, comment,rating);
                                }else{
                                    view.showToast(App.getApp().getResources().getString(R.string.error_insert_comment_rating));
                                }
                            }

                            @Override
                            public void onNegative() {
                                // Skipping the feedback still succeeds, with an empty comment and
                                // a rating of "0".
                                view.onSuccess(name,nric, signature, "","0");
                            }
                        });
                    }else{
                        // Any address other than the last passes empty strings for both comment
                        // and rating.
                        view.onSuccess(name, nric, signature, "","");
                    }
                }
            }else{
                view.onFailed(App.getApp().getResources().getString(R.string.error_fill_name_ic_signature_before_submit));
            }
        }

    }

    @Override
    public void unSubscribe() {
        // Clearing the view makes later calls to submitSignature do nothing.
        view = null;
    }
}
