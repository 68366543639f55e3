/*
 * Supports a filtered job list. The view owns the current JobListSearchRequest through
 * getSearchData and setSearchData, and the filter dialog reports back through its callback.
 * getJobList fills the list or switches the view between wait, error, empty and inactive-account
 * layouts.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs;

import java.util.ArrayList;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.Job;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.JobListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.search.JobListSearchRequest;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogFilter;

public interface JobsListContract {
    interface JobListCallback {
        void onSuccess(JobListResponseModel response);
        void onFailed(int code, String msg);
    }
    interface Presenter {
        void setView(View mView, SharedPrefManagerV sharePrefManager, NetworkServiceV mNetworkService);
        void getDialogFilter();
        void getJobList();
        void unSubscribe();
    }

    interface View {
        /**
         * Job types arrive as an ArrayList rather than a List, and the start and end dates as
         * strings.
         */
        void showFilterDialog(String jobNumber, ArrayList<String> jobTypes, String startDate, String endDate, DialogFilter.DialogFilterCallback callback);
        void showWait();
        void removeWait();
        void showErrorLayout(String msg);
        void removeErrorLayout();
        void showEmptyLayout();
        void removeEmptyLayout();
        void setList(List<Job> jobList);
        JobListSearchRequest getSearchData();
        void setSearchData(JobListSearchRequest data);
        void toggleFilter(boolean show);
        void logout(String msg);
        /**
         * A country and three flags describe the account state for the inactive-account display,
         * and hideInActivedAccount removes that display again.
         */
        void showInActivedAccount(String country, boolean isPending, boolean isInactive, boolean hasVehicle);
        void hideInActivedAccount();
    }
}
