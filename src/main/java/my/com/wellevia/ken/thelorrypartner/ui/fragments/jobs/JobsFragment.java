/*
 * Hosts the job list tabs (available, assigned, in progress, history) and swaps the matching list
 * fragment into frame_layout. On creation, initView either opens a job detail for a pending
 * notification held on MainActivityV or picks a starting tab. The tab comes from
 * activity.currentJobPage, the "jobTab" argument or the user group. setPressedButton highlights
 * the tab, sets the title and filter button, and records the choice back in currentJobPage so the
 * activity remembers it. Child list fragments also share per-position search filters through
 * getSearchData and setSearchDataList, which keep one request per position.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Job;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.search.JobListSearchRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.JobsPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobsContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.joblist.JobListAssignedFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.joblist.JobListAvailableFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.joblist.JobListCompletedFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.joblist.JobListInProgressFragment;
import my.com.wellevia.ken.thelorrypartner.utils.JobUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class JobsFragment extends Fragment implements JobsContract.View  {

    private Unbinder unbinder;
    private View rootView;
    private MainActivityV activity;
    private JobsContract.Presenter presenter;
    /**
     * Stays null until the first getSearchData call creates it. setSearchDataList has no effect
     * before that.
     */
    private ArrayList<JobListSearchRequest> searchDataList = null;

    @BindView(R.id.btn_available)
    ConstraintLayout btnAvailable;
    @BindView(R.id.btn_assigned)
    ConstraintLayout btnAssigned;
    @BindView(R.id.btn_inprogress)
    ConstraintLayout btnInProgress;
    @BindView(R.id.btn_history)
    ConstraintLayout btnHistory;
    @BindView(R.id.btn_filter)
    RelativeLayout btnFilter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_filter_status)
    AppCompatImageView ivFilterStatus;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_title_job_assigned)
    TextView tvTitleAssigned;
    @BindView(R.id.tv_title_job_inprogress)
    TextView tvTitleInProgress;
    @BindView(R.id.tv_title_job_history)
    TextView tvTitleHistory;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof MainActivityV) {
            this.activity = (MainActivityV) context;
        }
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_jobs, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = new JobsPresenter();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops presenter work tied to this view before ButterKnife clears the bound fields.
        presenter.unSubscribe();
        unbinder.unbind();

    }

    private void initView() {
        // Managers see the Available tab and an "accepted" label on the assigned tab. Other users
        // lose the Available tab, and their three titles have line breaks replaced by spaces so
        // each fits on one line.
        int userGroup = activity.getSharedPrefManager().getUser().getUserGroup();
        if (userGroup == ConstantsV.USERGROUP_MANAGER) {
            btnAvailable.setVisibility(View.VISIBLE);
            tvTitleAssigned.setText(getString(R.string.title_accepted_job));
        } else {
            btnAvailable.setVisibility(View.GONE);
            tvTitleAssigned.setText(getString(R.string.title_assigned_jobs).replace("\n", " "));
            tvTitleInProgress.setText(getString(R.string.title_in_progress_job).replace("\n", " "));
            tvTitleHistory.setText(getString(R.string.title_job_history).replace("\n", " "));
        }
        // The presenter is given its view and the notification's cost id and version only in this
        // branch, and it then loads the job detail. Clearing both activity fields afterwards means
        // a later initView, such as the retry in showFailedMsg, goes to tab selection instead of
        // reopening the same job.
        if (!TextUtils.isEmpty(activity.notificationCostId)) {
            presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService(),
                    activity.notificationCostId, activity.notificationCostConsumerVersion);
            presenter.getJobDetail();
            activity.notificationCostId = null;
            activity.notificationCostConsumerVersion = null;
        } else {
            // When currentJobPage equals 99, the tab comes from the arguments or the user group.
            // Any other value is reused as the tab to show.
            if (activity.currentJobPage == 99) {
                Bundle bundle = this.getArguments();
                if (bundle != null) {
                    Timber.e("Bundle != null");
                    // With a bundle but no "jobTab" key, the default follows the user group:
                    // GO_TO_AVAILABLE for managers and GO_TO_ASSIGNED for others. This matches the
                    // no-bundle branch below.
                    int goTo = bundle.getInt("jobTab", userGroup == ConstantsV.USERGROUP_MANAGER ? ConstantsV.GO_TO_AVAILABLE : ConstantsV.GO_TO_ASSIGNED);
                    Timber.e("goTo %s", goTo);
                    setPressedButton(goTo);
                } else {
                    Timber.e("Bundle == null");
                    if (userGroup == ConstantsV.USERGROUP_MANAGER) {
                        setPressedButton(ConstantsV.GO_TO_AVAILABLE);
                    } else {
                        setPressedButton(ConstantsV.GO_TO_ASSIGNED);
                    }
                }
            } else {
                setPressedButton(activity.currentJobPage);
            }
        }
    }

    @Override
    public void toggleWait(boolean show) {
        // Delegates to the activity's shared wait indicator, so only one loading overlay exists
        // across screens.
        if (show) {
            activity.showWait(null);
        } else {
            activity.removeWait();
        }
    }

    @Override
    public void openJobDetailPage(int userId, String costConsumerVersion, JobDetailResponseModel response) {
        // Builds the detail fragment from the job's id, cost status and driver id, plus the
        // version, the user id as a string and the full response. It is pushed onto the activity
        // back stack, tagged with its class's simple name.
        Job job = response.getReturn().getJob();
        Fragment fragment = new JobUtils().getJobDetailFragment(job.getId(),job.getCostStatus(), job.getDriverId()
                ,costConsumerVersion, String.valueOf(userId), response);
        activity.switchFragmentAddBackstack(fragment, fragment.getClass().getSimpleName());
    }

    @OnClick({R.id.btn_available, R.id.btn_assigned, R.id.btn_inprogress, R.id.btn_history})
    public void onViewClicked(View view) {
        int goTo;
        // Maps each tab's view id to its GO_TO constant. An unexpected id falls back to the
        // Available tab.
        switch (view.getId()) {
            case R.id.btn_available:
                goTo = ConstantsV.GO_TO_AVAILABLE;
                break;
            case R.id.btn_assigned:
                goTo = ConstantsV.GO_TO_ASSIGNED;
                break;
            case R.id.btn_inprogress:
                goTo = ConstantsV.GO_TO_INPROGRESS;
                break;
            case R.id.btn_history:
                goTo = ConstantsV.GO_TO_HISTORY;
                break;
            default:
                goTo = ConstantsV.GO_TO_AVAILABLE;
        }
        setPressedButton(goTo);
    }

    private void setPressedButton(int goTo) {
        // Reset
        btnAvailable.setBackground(ContextCompat.getDrawable(activity, R.drawable.job_tab_unselected_background));
        // All four tabs are reset first, so exactly one ends up highlighted after the branch
        // below.
        btnAssigned.setBackground(ContextCompat.getDrawable(activity, R.drawable.job_tab_unselected_background));
        btnHistory.setBackground(ContextCompat.getDrawable(activity, R.drawable.job_tab_unselected_background));
        btnInProgress.setBackground(ContextCompat.getDrawable(activity, R.drawable.job_tab_unselected_background));
        String title;
        Fragment fragment;
        ConstraintLayout btnToChange;
        // Any goTo other than assigned, history or in progress selects the Available tab. Only the
        // assigned and history tabs show the filter button. The assigned title depends on the user
        // group, so a manager sees "accepted" there while others see "assigned".
        if (goTo == ConstantsV.GO_TO_ASSIGNED) {
            btnToChange = btnAssigned;
            title = activity.getSharedPrefManager().getUser().getUserGroup() == ConstantsV.USERGROUP_MANAGER ? getResources().getString(R.string.title_accepted_job).replace("\n", " ") :
                    getResources().getString(R.string.title_assigned_jobs).replace("\n", " ");
            setFilterBtnVisibility(true);
            fragment = new JobListAssignedFragment();
        } else if (goTo == ConstantsV.GO_TO_HISTORY) {
            btnToChange = btnHistory;
            title = getResources().getString(R.string.title_job_history).replace("\n", " ");
            setFilterBtnVisibility(true);
            fragment = new JobListCompletedFragment();
        } else if (goTo == ConstantsV.GO_TO_INPROGRESS) {
            btnToChange = btnInProgress;
            title = getResources().getString(R.string.title_in_progress_job).replace("\n", " ");
            setFilterBtnVisibility(false);
            fragment = new JobListInProgressFragment();
        } else {
            btnToChange = btnAvailable;
            title = getResources().getString(R.string.title_available_job).replace("\n", " ");
            setFilterBtnVisibility(false);
            fragment = new JobListAvailableFragment();
        }
        // Store selected page
        activity.currentJobPage = goTo;

        // Highlight the selected tab
        btnToChange.setBackground(ContextCompat.getDrawable(activity, R.drawable.job_tab_selected_background));
        // Stored in currentJobPage before the swap, so a later initView with a value other than 99
        // reopens this same tab.
        tvTitle.setText(title);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, fragment);
        // Each tab switch adds a back stack entry on the child manager. commitAllowingStateLoss
        // lets the switch go through even after state has been saved, for example from the delayed
        // retry, where commit would throw.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void setFilterBtnVisibility(boolean show) {
        if (show) {
            // GONE removes the button from layout entirely, so the space it took is given back to
            // the other views.
            btnFilter.setVisibility(View.VISIBLE);
        } else {
            btnFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Only toggles the small indicator showing that a filter is active. The filter values
     * themselves live in searchDataList.
     */
    public void setCurrentFilter(boolean isFiltered) {
        if (isFiltered) {
            ivFilterStatus.setVisibility(View.VISIBLE);
        } else {
            ivFilterStatus.setVisibility(View.GONE);
        }
    }

    public void setSearchDataList(JobListSearchRequest request) {
        // Replaces the entry with the same position, or appends one. With all writes going through
        // here and createNewEmptySearch, each position keeps at most one request. Example: a list
        // holding positions 0 and 2 plus a request for 2 replaces index 1, while a request for 3
        // is appended.
        if (searchDataList != null) {
            for (int i = 0; i < searchDataList.size(); i++) {
                if (searchDataList.get(i).getPosition() == request.getPosition()) {
                    Timber.e("Replaced current.");
                    searchDataList.set(i, request);
                    return;
                }
            }
            Timber.e("Add new one.");
            searchDataList.add(request);
        }
    }

    /**
     * Creates the list on first use and, for a position with no entry, stores and returns a blank
     * request. Later calls for that position return the same object. Example: on a null list,
     * getSearchData(1) creates the list, adds an empty request for 1 and returns it.
     */
    public JobListSearchRequest getSearchData(int position) {
        if (searchDataList != null) {
            for (JobListSearchRequest req : searchDataList) {
                if (req.getPosition() == position) {
                    return req;
                }
            }
            return createNewEmptySearch(position);
        }
        searchDataList = new ArrayList<>();
        return createNewEmptySearch(position);
    }

    /**
     * Requires searchDataList to be non-null; both callers ensure this. Blank strings and an empty
     * type list mean "no filter" rather than null values.
     */
    private JobListSearchRequest createNewEmptySearch(int position) {
        JobListSearchRequest request = new JobListSearchRequest();
        request.setPosition(position);
        request.setJobNumber("");
        request.setJobType(new ArrayList<>());
        request.setPickupStartDatetime("");
        request.setPickupEndDatetime("");
        searchDataList.add(request);
        return request;
    }

    @Override
    public void showFailedMsg(String message, Utils.SnackBarType type) {
        activity.showSnack(message, type);
        // The no-argument Handler posts to the calling thread's looper. After 300 ms initView is
        // retried only if the view still exists, so bound fields are never touched after
        // onDestroyView.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    initView();
                }
            }
        },300);
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }
}
