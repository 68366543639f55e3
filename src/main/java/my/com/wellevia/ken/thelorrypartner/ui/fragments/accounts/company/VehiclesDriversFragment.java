/*
 * Lists either the company's vehicles or its partner drivers on one shared screen, picking which
 * from a page-type argument. onCreateView binds the views, builds a VehiclesDriversContract
 * presenter with the host's preference manager and network service, and initView sets up the list
 * and asks the presenter for that page's data. The presenter reports back through the View
 * callbacks, which toggle the progress bar and the error panel, fill the list or show the empty
 * message, and open the add-vehicle or add-driver screens.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.company;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.list.Driver;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.list.Vehicle;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.company.VehiclesDriversPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.VehiclesDriversContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.UserDriversAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.UserVehiclesAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.custom.JobListSeparator;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.company.driver.DriverAddFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.company.vehicle.VehicleAddFragment;

import timber.log.Timber;

public class VehiclesDriversFragment extends Fragment implements VehiclesDriversContract.View
{
    private View rootView;
    private Unbinder unbinder;

    private VehiclesDriversContract.Presenter presenter;

    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rv_list) RecyclerView rvList;

    @BindView(R.id.layout_error) RelativeLayout layoutError;
    @BindView(R.id.tv_error_text) TextView tvErrorMsg;

    @BindView(R.id.tv_empty_text) TextView tvEmptyText;
    @BindView(R.id.btn_add) ImageView btnAdd;

    /**
     * Captured in onAttach only when the host is MainActivityV; initView and the callbacks
     * dereference it, so that host is assumed.
     */
    private MainActivityV activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            activity = (MainActivityV) context;
        }
    }

    /**
     * Older attach overload; both paths assign the same field.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_vehicles_drivers, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        presenter = new VehiclesDriversPresenter();
        // The presenter needs its view and services before initView, which queries it and calls
        // getData.
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());

        initView();

        return rootView;
    }

    private void initView() {
        // The list stays invisible until a non-empty result arrives, so an empty result shows only
        // the empty text.
        rvList.setVisibility(View.INVISIBLE);
        rvList.setHasFixedSize(true);
        rvList.addItemDecoration(new JobListSeparator(activity));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(mLayoutManager);

        tvEmptyText.setVisibility(View.GONE);

        // Without arguments there is no page type to load, so the screen goes back instead.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing key falls back to PAGE_VEHICLES; any value other than PAGE_VEHICLES is
            // treated as the drivers page.
            int type = bundle.getInt(VehiclesDriversContract.PAGE_VEHICLES_DRIVERS, VehiclesDriversContract.PAGE_VEHICLES);
            if(type == VehiclesDriversContract.PAGE_VEHICLES){
                tvTitle.setText(getResources().getString(R.string.title_vehicles));
            } else{
                tvTitle.setText(getResources().getString(R.string.title_partner_drivers));
            }

            btnAdd.setVisibility(presenter.isUserInactived() ? View.INVISIBLE: View.VISIBLE);
            // Final add-button state: visible only when the stored user's country equals
            // COUNTRY_MALAYSIA, ignoring case, and the presenter reports the user as not inactive;
            // an active user from another country gets INVISIBLE, which keeps the button's space.
            btnAdd.setVisibility(activity.getSharedPrefManager()
                    .getUser().getCountry().equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA) && !presenter.isUserInactived() ? View.VISIBLE : View.INVISIBLE);

            // Passes the same page type that chose the title, so the data request matches the
            // heading.
            presenter.getData(type);
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the view fields; unSubscribe pairs with the presenter created for this
        // view.
        unbinder.unbind();
        presenter.unSubscribe();
    }

    @Override
    public void toggleWait(boolean toggle) {
        if (toggle) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDataVehicles(List<Vehicle> vehicleList, boolean accountInActive) {
        Timber.d("setDataVehicles");
        // An empty list only shows the no-vehicle message; a non-empty one reveals the list and
        // installs a new adapter, replacing any earlier one, with accountInActive passed through
        // unchanged.
        if(vehicleList.size() == 0) {
            tvEmptyText.setText(R.string.title_no_vehicle_list);
            tvEmptyText.setVisibility(View.VISIBLE);
        } else {
            rvList.setVisibility(View.VISIBLE);
            UserVehiclesAdapter mAdapter = new UserVehiclesAdapter(activity, vehicleList, accountInActive);
            rvList.setItemAnimator(new DefaultItemAnimator());
            rvList.setAdapter(mAdapter);
        }
    }

    @Override
    public void setDataDrivers(List<Driver> driverList, boolean accountInActive) {
        Timber.d("setDataDrivers");
        // Same flow as setDataVehicles, with the driver adapter and the no-driver message.
        if(driverList.size() == 0) {
            tvEmptyText.setText(R.string.title_no_driver_list);
            tvEmptyText.setVisibility(View.VISIBLE);
        } else {
            rvList.setVisibility(View.VISIBLE);
            UserDriversAdapter mAdapter = new UserDriversAdapter(activity, driverList, accountInActive);
            rvList.setItemAnimator(new DefaultItemAnimator());
            rvList.setAdapter(mAdapter);
        }
    }

    @Override
    public void toggleErrorLayout(boolean toggle, String msg) {
        // Hiding leaves the last message in the text view; the next show overwrites it.
        if (toggle) {
            layoutError.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(msg);
        } else {
            layoutError.setVisibility(View.GONE);
        }
    }

    @Override
    public void toggleEmptyLayout(boolean toggle) {
    }

    @Override
    public void openAddVehicle(int vehicleListSize) {
        VehicleAddFragment vehicleAddFragment = new VehicleAddFragment();
        Bundle bundle = new Bundle();
        // The current vehicle count reaches VehicleAddFragment under its VEHICLE_LIST_SIZE key;
        // both add screens go on the back stack so back returns here.
        bundle.putInt(VehicleAddFragment.VEHICLE_LIST_SIZE, vehicleListSize);
        vehicleAddFragment.setArguments(bundle);
        activity.switchFragmentAddBackstack(vehicleAddFragment, vehicleAddFragment.getClass().getSimpleName());
    }

    @Override
    public void openAddDriver() {
        activity.switchFragmentAddBackstack(new DriverAddFragment(), DriverAddFragment.class.getSimpleName());
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }

    @OnClick({R.id.btn_back, R.id.btn_add, R.id.btn_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.btn_error:
                // Retry reruns the whole list setup and data request for the page type still held
                // in the arguments.
                initView();
                break;
            case R.id.btn_add:
                // Adding is left to the presenter rather than opening a screen here.
                presenter.add();
                break;
        }
    }
}
