/*
 * Shows a job summary screen with four chart areas that a JobSummaryListPresenter fills in.
 * onCreateView inflates the layout and hands the presenter this view plus the attached
 * MainActivityV's preference manager and network service. It then looks up the layouts and a
 * ChartHelper in initView before calling getJobSummary, so the presenter's callbacks find them
 * ready. Each callback carries a job type and booking type, which getParentView maps to the layout
 * that ChartHelper draws into.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobsummary.JobSummaryReturnResponseData;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobsummary.JobSummaryListPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobsummary.JobSummaryListContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.utils.ChartHelper;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public class JobSummaryListFragment extends Fragment implements JobSummaryListContract.View {

    private JobSummaryListContract.Presenter presenter;
    private MainActivityV activity;
    private Unbinder unbinder;
    private View rootView;
    private ConstraintLayout layoutB2B,layoutT4B,layoutB2C,layoutGrocery;
    private ChartHelper chartHelper;

    /**
     * Both onAttach overloads store the host only when it is a MainActivityV. Otherwise activity
     * stays null, and onCreateView needs it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            activity = (MainActivityV) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_job_summary_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = new JobSummaryListPresenter();
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());
        initView();
        presenter.getJobSummary();
        return rootView;
    }

    private void initView() {
        layoutB2B = rootView.findViewById(R.id.layout_b2b);
        layoutT4B = rootView.findViewById(R.id.layout_t4b);
        layoutB2C = rootView.findViewById(R.id.layout_b2c);
        layoutGrocery = rootView.findViewById(R.id.layout_grocery);
        chartHelper = new ChartHelper(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops presenter callbacks from reaching the chart layouts once the view is
        // gone. unbind then detaches the back button listener.
        presenter.unSubscribe();
        unbinder.unbind();
    }

    /**
     * A non-empty booking type is checked only against grocery, and the job type is then ignored.
     * An empty booking type picks by job type, ignoring case. Every other case lands on layoutB2C:
     * a non-grocery booking type with job type B2B gives layoutB2C, and so does an empty booking
     * type with an unknown job type.
     */
    private View getParentView(String jobType, String bookingType) {
        if (!TextUtils.isEmpty(bookingType)) {
            if (bookingType.equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_GROCERY)) {
                return layoutGrocery;
            }
        } else {
            if (jobType.equalsIgnoreCase(ConstantsV.JOB_TYPE_B2B)) {
                return layoutB2B;
            } else if (jobType.equalsIgnoreCase(ConstantsV.JOB_TYPE_T4B)) {
                return layoutT4B;
            } else if (jobType.equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C)) {
                return layoutB2C;
            }
        }
        return layoutB2C;
    }

    @Override
    public void toggleWait(boolean wait, String jobType, String bookingType) {
        View v = getParentView(jobType,bookingType);
        // Only the layout for this job shows or hides its loading state, so each chart area waits
        // on its own.
        chartHelper.toggleLoading(v,wait);
    }

    @Override
    public void setData(JobSummaryReturnResponseData data, String jobType, String bookingType, String currencyCode, int userGroup, String country) {
        View v = getParentView(jobType,bookingType);
        // Runs initChildItem on the chosen layout, then passes the data with its currency, user
        // group and country to chartHelper.setData, which takes no view argument.
        chartHelper.initChildItem(v,false);
        chartHelper.setData(data,jobType,bookingType,currencyCode,userGroup,country);
    }

    @Override
    public void showSnackbar(String message, Utils.SnackBarType type) {
        activity.showSnack(message, type);
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // The back button defers to the activity's own back handling.
        activity.onBackPressed();
    }
}
