/*
 * Fetches one job's details by id for an authenticated user and hands the parsed reply to a
 * JobDetailContract callback. A missing consumer version is replaced with a default before the
 * call. The request runs on a new background thread, and results arrive on the Android main
 * thread. Failures become a code and message through NetworkError, and successful replies are
 * patched so the job's booking type is never null when onSuccess receives it.
 */
package my.com.wellevia.ken.thelorrypartner.repository.jobdetail;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailContract;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class JobDetailRepository {
    private NetworkServiceV networkService;

    public JobDetailRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    public Subscription getJobDetail(String authToken, String jobId, String consumer_version, final JobDetailContract.JobDetailCallback jobDetailCallback) {
        Timber.d("getJobDetail");
        // TextUtils.isEmpty is true for both null and "", so either becomes
        // ConstantsV.CONSUMER_VERSION_2. Any other value, even one made only of spaces, is sent
        // unchanged.
        consumer_version = TextUtils.isEmpty(consumer_version) ? ConstantsV.CONSUMER_VERSION_2 : consumer_version;
        return networkService.getJobDetail(authToken, jobId, consumer_version)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<JobDetailResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // A NetworkError built from the throwable supplies the response code, and
                        // a second one supplies the default response whose message goes to the
                        // callback.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        jobDetailCallback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(JobDetailResponseModel jobDetailResponseModel) {
                        Timber.d("onNext");
                        // Success replies are assumed to carry a return object with a job, since
                        // the booking-type check below reads both without null checks.
                        if (jobDetailResponseModel.getStatus()) {
                            // Replace a missing booking type with an empty one
                            if (jobDetailResponseModel.getReturn().getJob().getBookingType() == null) {
                                jobDetailResponseModel.getReturn().getJob().setBookingType("");
                            }
                            jobDetailCallback.onSuccess(jobDetailResponseModel);
                        } else {
                            // A false status is reported with the generic failure code and the
                            // server's message, and the model is not patched on this path.
                            jobDetailCallback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, jobDetailResponseModel.getMsg());
                        }

                    }
                });
    }
}
