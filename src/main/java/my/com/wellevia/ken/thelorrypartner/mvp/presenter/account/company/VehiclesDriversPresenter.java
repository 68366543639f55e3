/*
 * Loads a company's vehicle list or driver list for one of two pages of a screen, and turns the
 * add action into opening the matching add form. setView must run first, since it stores the view
 * and preferences and builds both repositories and the subscription set from the network service.
 * getData records the page and fetches the list with the stored token. The callbacks hide the wait
 * indicator, then pass the list on with the account-inactive flag, show an error, or log out on
 * the unauthorized code. unSubscribe drops the view so that late callbacks do nothing, and cancels
 * pending requests.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.company;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.list.Driver;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.list.Vehicle;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.VehiclesDriversContract;
import my.com.wellevia.ken.thelorrypartner.repository.account.AccountRepository;
import my.com.wellevia.ken.thelorrypartner.repository.account.company.CompanyRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class VehiclesDriversPresenter implements VehiclesDriversContract.Presenter {

    /**
     * Collects every request subscription so unSubscribe can cancel them all at once; setView
     * creates a new set each time it runs.
     */
    private CompositeSubscription subscriptions;
    private VehiclesDriversContract.View view;
    private SharedPrefManagerV sharedPrefManagerV;
    private CompanyRepository companyRepository;
    private AccountRepository accountRepository;
    /**
     * Page last passed to getData, which add reads to pick the form to open; it holds 0 until
     * getData is first called.
     */
    private int page;
    /**
     * Size of the last vehicle list loaded, passed on to the add-vehicle form; it stays 0 until a
     * vehicle load succeeds, and loading drivers leaves it unchanged.
     */
    private int vehicleListSize = 0;

    @Override
    public void setView(VehiclesDriversContract.View view, SharedPrefManagerV sharedPreferencesV, NetworkServiceV networkServiceV) {
        this.view = view;
        this.sharedPrefManagerV = sharedPreferencesV;
        subscriptions = new CompositeSubscription();
        accountRepository = new AccountRepository(networkServiceV);
        companyRepository = new CompanyRepository(networkServiceV);
    }

    @Override
    public boolean isUserInactived() {
        return sharedPrefManagerV.isAccountInactive();
    }

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void getData(int page) {
        Timber.d("getData %s", page);
        this.page = page;
        // Any page value other than PAGE_VEHICLES loads drivers, so an unexpected value falls
        // through to the driver list.
        if (page == VehiclesDriversContract.PAGE_VEHICLES) {
            getVehiclesList();
        } else {
            getDriversList();
        }
    }

    private void getVehiclesList() {
        Timber.d("getVehiclesList");
        // Clears an earlier error and shows the wait indicator before the request; the request
        // itself is made even when no view is attached.
        if (isViewAttached()) {
            view.toggleErrorLayout(false, "");
            view.toggleWait(true);
        }
        Subscription vehicleSubscription = companyRepository.getVehicles(sharedPrefManagerV.getToken(), new CompanyRepository.VehiclesCallback() {
            @Override
            public void onSuccess(List<Vehicle> model) {
                Timber.d("onSuccess");
                if (isViewAttached()) {
                    view.toggleWait(false);
                    // Recorded only while a view is attached, so a result that arrives after
                    // unSubscribe leaves the stored count as it was.
                    vehicleListSize = model.size();
                    view.setDataVehicles(model, sharedPrefManagerV.isAccountInactive());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Timber.e("onFailed " + code + " ; " + message);
                if (isViewAttached()) {
                    view.toggleWait(false);
                    // The unauthorized code ends the session through the view instead of showing
                    // the message in the error layout.
                    if (code != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                        view.toggleErrorLayout(true, message);
                    } else {
                        view.logout(message);
                    }
                }
            }
        });
        subscriptions.add(vehicleSubscription);
    }

    private void getDriversList() {
        Timber.d("getDriversList");
        if (isViewAttached()) {
            view.toggleErrorLayout(false, "");
            view.toggleWait(true);
        }
        Subscription driversSubscription = companyRepository.getDrivers(sharedPrefManagerV.getToken(), new CompanyRepository.DriversCallback() {
            @Override
            public void onSuccess(List<Driver> model) {
                Timber.d("onSuccess");
                if (isViewAttached()) {
                    view.toggleWait(false);
                    view.setDataDrivers(model, sharedPrefManagerV.isAccountInactive());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Timber.e("onFailed " + code + " ; " + message);
                if (isViewAttached()) {
                    view.toggleWait(false);
                    if (code != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                        view.toggleErrorLayout(true, message);
                    } else {
                        view.logout(message);
                    }
                }
            }
        });
        subscriptions.add(driversSubscription);
    }

    @Override
    public void add() {
        // Unlike getData, a page equal to neither constant opens nothing here.
        if (page == VehiclesDriversContract.PAGE_DRIVERS) {
            if (isViewAttached()) {
                view.openAddDriver();
            }
        } else if (page == VehiclesDriversContract.PAGE_VEHICLES) {
            if (isViewAttached()) {
                view.openAddVehicle(vehicleListSize);
            }
        }
    }

    @Override
    public void unSubscribe() {
        // Clearing the view first makes every pending callback skip its view updates;
        // subscriptions is still null if setView never ran, hence the check.
        view = null;
        if (subscriptions != null) subscriptions.unsubscribe();
    }
}
