/*
 * Fetches job summary figures for several job categories and hands each result to the summary list
 * view, tagged with the category it belongs to. setView creates the repository and subscription
 * container that every fetch relies on. getJobSummary() fires four independent requests in
 * parallel, and each one toggles its own spinner and sets its own data. Because of that, the view
 * must use the jobType and bookingType pair to tell the responses apart.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobsummary;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobsummary.JobSummaryReturnResponseData;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobsummary.JobSummaryListContract;
import my.com.wellevia.ken.thelorrypartner.repository.overview.OverviewRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class JobSummaryListPresenter implements JobSummaryListContract.Presenter {

    private JobSummaryListContract.View view;
    private SharedPrefManagerV sharedPrefManager;
    private CompositeSubscription subscriptions;
    private OverviewRepository repository;

    @Override
    public void setView(JobSummaryListContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new OverviewRepository(networkService);
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void getJobSummary() {
        // The four requests complete in any order; the last two share the B2C job type and differ
        // only by booking type.
        getJobSummary(ConstantsV.JOB_TYPE_B2B, "");
        getJobSummary(ConstantsV.JOB_TYPE_T4B, "");
        getJobSummary(ConstantsV.JOB_TYPE_B2C, "");
        getJobSummary(ConstantsV.JOB_TYPE_B2C, ConstantsV.JOB_BOOKING_TYPE_GROCERY);
    }


    private boolean isViewAttached() {
        return this.view != null;
    }

    @Override
    public void getJobSummary(String jobType, String bookingType) {
        Timber.e("getJobSummary jt " + jobType + " bt " + bookingType);
        if (isViewAttached()) {
            view.toggleWait(true, jobType, bookingType);
        }

        // A non-empty booking type replaces the job type as the request key. For example, (B2C,
        // GROCERY) is sent as GROCERY, while (B2B, "") is sent as B2B.
        Subscription subscription = repository.getJobSummary(sharedPrefManager.getToken(), !TextUtils.isEmpty(bookingType) ? bookingType : jobType, new OverviewRepository.GetJobSummaryCallback() {
            @Override
            public void onSuccess(JobSummaryReturnResponseData data) {
                if (isViewAttached()) {
                    view.toggleWait(false, jobType, bookingType);
                    // Currency code, user group and country all come from the stored user, so the
                    // view can format amounts for that country.
                    view.setData(data, jobType, bookingType, Utils.getCurrencyCode(sharedPrefManager.getUser().getCountry()), sharedPrefManager.getUser().getUserGroup() , sharedPrefManager.getUser().getCountry());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewAttached()) {
                    view.toggleWait(false, jobType, bookingType);

                    if (code != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                        // On a non-auth failure the section still gets setData with null data, so
                        // it can render its empty state, and the snackbar reports the message.
                        view.setData(null, jobType, bookingType, Utils.getCurrencyCode(sharedPrefManager.getUser().getCountry()), sharedPrefManager.getUser().getUserGroup() , sharedPrefManager.getUser().getCountry());
                        view.showSnackbar(message, Utils.SnackBarType.FAILED);
                    } else view.logout(message);
                }
            }
        });
        subscriptions.add(subscription);
    }


    @Override
    public void unSubscribe() {
        Timber.d("unSubscribe");
        // Detaching the view before cancelling means callbacks already in flight do nothing, and
        // setView is needed before fetching again.
        view = null;
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }
}
