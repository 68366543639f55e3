/*
 * Shows the jobs available as one tab of the parent jobs screen. It uses the same layout and view
 * contract as the assigned tab, but with a JobListAvailablePresenter and the available-tab search
 * key. onCreateView binds the layout and attaches the presenter to the host activity's preferences
 * and network service. It then prepares the list, pull-to-refresh and the parent's filter button,
 * and requests jobs. The presenter drives the screen through the JobsListContract.View callbacks,
 * filter criteria live in the parent JobsFragment, and logout is handed to the host activity.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.joblist;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.Job;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.search.JobListSearchRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.joblist.JobListAvailablePresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobsListContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.JobListAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.custom.JobListSeparator;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogFilter;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.JobsFragment;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class JobListAvailableFragment extends Fragment implements JobsListContract.View {


    @BindView(R.id.tv_title_inactive)
    TextView tvTitleInactive;
    private MainActivityV activity;
    private JobsFragment parentFragment;
    @BindView(R.id.rv_joblist)
    RecyclerView rvJoblist;
    Unbinder unbinder;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layout_error)
    RelativeLayout layoutError;
    @BindView(R.id.tv_error_text)
    TextView tvErrorMsg;
    @BindView(R.id.layout_inactive)
    ConstraintLayout layoutInactive;
    @BindView(R.id.tv_msg_inactive)
    TextView tvMsgInactive;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private View rootView;
    private JobsListContract.Presenter presenter;
    /**
     * Non-null only while this fragment's filter dialog is open; the dismiss listener resets it so
     * the next request can open one again.
     */
    private DialogFilter dialogFilter = null;

    /**
     * Both overloads store the host only when it is a MainActivityV, which is needed for the
     * preference manager, the network service, toasts and logout.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            activity = (MainActivityV) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_jobs_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The cast requires this fragment to be nested in a JobsFragment, which owns the filter
        // button and the saved search criteria.
        parentFragment = (JobsFragment) getParentFragment();
        presenter = new JobListAvailablePresenter();
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());
        // initView must run after binding and after the presenter exists because its listeners
        // call the presenter.
        initView();
        //get new job list
        presenter.getJobList();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is unsubscribed here before unbind clears the bound views.
        presenter.unSubscribe();
        unbinder.unbind();
    }

    private void initView() {
        rvJoblist.setVisibility(View.GONE);
        rvJoblist.setHasFixedSize(true);
        JobListSeparator separator = new JobListSeparator(activity);
        rvJoblist.addItemDecoration(separator);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvJoblist.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Returns early when the fragment is detached, its views are unbound or no
                // presenter exists, so a late refresh gesture touches neither a cleared list nor a
                // missing presenter.
                if (!isAdded() || rvJoblist == null || presenter == null) {
                    return;
                }
                rvJoblist.setVisibility(View.GONE);
                //get new job list

                presenter.getJobList();
            }
        });

        // The button belongs to the parent's view. Since a view keeps only one click listener,
        // this replaces any listener the other tab set.
        RelativeLayout btnFilter = parentFragment.getView().findViewById(R.id.btn_filter);
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.d("CLICK");
                presenter.getDialogFilter();
            }
        });
    }

    @Override
    public void showWait() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showInActivedAccount(String country, boolean isPending, boolean isInactive, boolean hasVehicle) {
        Timber.d("showInActivedAccount");
        // Stops both loading indicators before the list is swapped for the inactive panel.
        removeWait();
        rvJoblist.setVisibility(View.GONE);
        layoutInactive.setVisibility(View.VISIBLE);
        // The map is read by the keys msg, supportNumber and title, and a missing key gives null.
        // The title appears only when isPending is true; otherwise it is hidden.
        Map<String, String> accountItems = new Utils().getMessageForPendingAndInactived(country, isPending, isInactive, hasVehicle);
        String msg = accountItems.get("msg");
        String phoneNumber = accountItems.get("supportNumber");
        if (isPending) {
            tvTitleInactive.setVisibility(View.VISIBLE);
            String title = accountItems.get("title");
            tvTitleInactive.setText(title);
        } else {
            tvTitleInactive.setVisibility(View.GONE);
        }
        new Utils().getFormattedInactiveText(activity, msg, tvMsgInactive, phoneNumber, true);

    }

    @Override
    public void hideInActivedAccount() {
        Timber.d("hideInActivedAccount");
        layoutInactive.setVisibility(View.GONE);
    }


    @Override
    public void setList(List<Job> jobList) {
        Timber.d("setList");
        // This method leaves the refresh spinner to removeWait or showErrorLayout. A new adapter
        // on each call replaces the whole list.
        rvJoblist.setVisibility(View.VISIBLE);
        JobListAdapter adapter = new JobListAdapter(activity, jobList);
        rvJoblist.setItemAnimator(new DefaultItemAnimator());
        rvJoblist.setAdapter(adapter);
    }

    @Override
    public void toggleFilter(boolean toShow) {
        if (toShow) {
            parentFragment.setCurrentFilter(true);
        } else {
            parentFragment.setCurrentFilter(false);
        }
    }

    @Override
    public void showFilterDialog(String jobNumber, ArrayList<String> jobTypes, String startDate, String endDate, DialogFilter.DialogFilterCallback callback) {
        // A second request is ignored while this fragment's dialog is still showing.
        if (dialogFilter == null) {
            dialogFilter = new DialogFilter();
            dialogFilter.showDialog(activity, jobNumber, jobTypes, startDate, endDate, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Reset on dismiss so a later filter click can open a fresh dialog, and the
                    // soft keyboard is hidden for the focused view.
                    dialogFilter = null;
                    new Utils().hideKeyboard(activity.getCurrentFocus(), activity);
                }
            }, callback);
        }
    }

    @Override
    public void setSearchData(JobListSearchRequest searchRequest) {
        parentFragment.setSearchDataList(searchRequest);
    }

    @Override
    public JobListSearchRequest getSearchData() {
        // ConstantsV.GO_TO_AVAILABLE picks this tab's saved criteria from the parent.
        return parentFragment.getSearchData(ConstantsV.GO_TO_AVAILABLE);
    }

    @Override
    public void showErrorLayout(String errorMsg) {
        // Stops the pull-to-refresh spinner before the error panel and its message are shown.
        swipeRefreshLayout.setRefreshing(false);
        layoutError.setVisibility(View.VISIBLE);
        tvErrorMsg.setText(errorMsg);
    }

    @Override
    public void removeErrorLayout() {
        layoutError.setVisibility(View.GONE);
    }


    @OnClick(R.id.btn_error)
    public void onViewClicked() {
        // Retry from the error layout repeats the job-list request.
        presenter.getJobList();
    }

    @Override
    public void showEmptyLayout() {
        rvJoblist.setVisibility(View.GONE);
        // An empty result only hides the list and shows a short toast.
        activity.showToast("There is no job available at this moment", Toast.LENGTH_SHORT);
    }

    @Override
    public void removeEmptyLayout() {

    }

    @Override
    public void logout(String message) {
        // Delegates logout to the host activity with the presenter's message.
        activity.logout(message);
    }

}
