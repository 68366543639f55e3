/*
 * Shows the in-progress jobs list as a view for JobListInProgressPresenter. onCreateView binds the
 * views, builds the presenter from the host MainActivityV's preference manager and network
 * service, and requests the list. The presenter answers through the show/remove callbacks, which
 * switch between the progress bar, the list, the error panel and the inactive-account panel.
 * Unlike the completed tab, it has no parent filter button: its filter and search-data callbacks
 * do nothing, and getSearchData returns null. An empty result is reported as a toast rather than
 * by hiding the list.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.joblist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.Job;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.search.JobListSearchRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.joblist.JobListInProgressPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobsListContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.JobListAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.custom.JobListSeparator;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogFilter;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class JobListInProgressFragment extends Fragment implements JobsListContract.View {

    @BindView(R.id.rv_joblist)
    RecyclerView rvJoblist;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.layout_error)
    RelativeLayout layoutError;

    @BindView(R.id.tv_error_text)
    TextView tvErrorMsg;

    @BindView(R.id.tv_msg_inactive)
    TextView tvMsgInactive;

    @BindView(R.id.tv_title_inactive)
    TextView tvTitleInactive;

    @BindView(R.id.layout_inactive)
    ConstraintLayout layoutInactive;

    /**
     * Lasts from onCreateView to onDestroyView, where it is unsubscribed.
     */
    private JobsListContract.Presenter presenter;
    /**
     * Null unless the host is MainActivityV; onCreateView reads from it straight away.
     */
    private MainActivityV activity;
    private View rootView;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.e("onAttach");
        if (context instanceof MainActivityV) {
            this.activity = (MainActivityV) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Mirrors the Context overload, so activity is set by either callback.
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_jobs_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        Timber.e("onCreateView");
        // A fresh presenter is made for every created view; the one from an earlier view was
        // already unsubscribed in onDestroyView.
        presenter = new JobListInProgressPresenter();
        // Must come after onAttach, since activity supplies the preference manager and the network
        // service.
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());

        // The hidden list and the refresh listener are set up before the first request, so its
        // callbacks find them ready.
        initView();
        presenter.getJobList();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.unSubscribe();
    }

    private void initView() {
        // Kept hidden until setList shows data.
        rvJoblist.setVisibility(View.GONE);
        rvJoblist.setHasFixedSize(true);
        // The separator is built from the activity context, like the layout manager below.
        rvJoblist.addItemDecoration(new JobListSeparator(activity));
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvJoblist.setLayoutManager(manager);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hiding the list before reloading means an error or an empty reply does not leave
                // the earlier rows on screen.
                rvJoblist.setVisibility(View.GONE);
                presenter.getJobList();
            }
        });
    }

    @Override
    public void showWait() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        // Clears both the swipe spinner and the progress bar.
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showInActivedAccount(String country, boolean isPending, boolean isInactive, boolean hasVehicle) {
        Timber.d("showInActivedAccount");
        // The loading indicators and the list are hidden before the inactive panel appears.
        removeWait();
        rvJoblist.setVisibility(View.GONE);
        layoutInactive.setVisibility(View.VISIBLE);

        Map<String, String> rsltMsg = new Utils().getMessageForPendingAndInactived(country, isPending, isInactive, hasVehicle);
        String inctiveMessage = rsltMsg.get("msg");
        String supportNumber = rsltMsg.get("supportNumber");

        // Only a pending account gets the "title" entry as a heading; otherwise the title view is
        // removed from the layout.
        if (isPending) {
            tvTitleInactive.setVisibility(View.VISIBLE);
            tvTitleInactive.setText(rsltMsg.get("title"));
        }else {
            tvTitleInactive.setVisibility(View.GONE);
        }

        // Utils combines the "msg" and "supportNumber" entries into tvMsgInactive.
        new Utils().getFormattedInactiveText(activity, inctiveMessage, tvMsgInactive, supportNumber, true);
    }

    @Override
    public void hideInActivedAccount() {
        Timber.d("hideInActivedAccount");
        layoutInactive.setVisibility(View.GONE);
    }

    @Override
    public void setList(List<Job> jobs) {
        Timber.d("setList");
        swipeRefreshLayout.setRefreshing(false);
        rvJoblist.setVisibility(View.VISIBLE);

        // Each call builds a new adapter over the given jobs and replaces the old one.
        JobListAdapter adapter = new JobListAdapter(activity, jobs);
        rvJoblist.setItemAnimator(new DefaultItemAnimator());
        rvJoblist.setAdapter(adapter);
    }

    @Override
    public void showErrorLayout(String message) {
        // Stops the swipe spinner, then shows the message in the error panel.
        swipeRefreshLayout.setRefreshing(false);
        layoutError.setVisibility(View.VISIBLE);
        tvErrorMsg.setText(message);
    }

    @Override
    public void removeErrorLayout() {
        layoutError.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyLayout() {
        // Leaves the list's visibility as it was; a toast is the only thing the user sees.
        activity.showToast("There is no in-progress job available at this moment", 0);
    }

    @Override
    public void removeEmptyLayout() {

    }

    @Override
    public void setSearchData(JobListSearchRequest jobListSearchRequest) {

    }

    @Override
    public void showFilterDialog(String jobNumber, ArrayList<String> jobTypes, String startDate, String endDate, DialogFilter.DialogFilterCallback callback) {

    }

    @Override
    public void toggleFilter(boolean show_dot) {

    }

    @Override
    public void logout(String message) {
        new AuthenticationUtils(activity).logout(message);
    }


    @Override
    public JobListSearchRequest getSearchData() {
        // The presenter receives no search criteria from this tab.
        return null;
    }

    @OnClick(R.id.btn_error)
    public void onViewClicked() {
        presenter.getJobList();
    }
}
