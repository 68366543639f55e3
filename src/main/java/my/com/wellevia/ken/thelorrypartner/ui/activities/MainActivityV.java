/*
 * Main screen: a bottom navigation bar switches four top-level sections shown in one content
 * frame. A presenter handles startup routing, promotions, the app update prompt and the test/live
 * server switch. onCreate binds views, injects the preference manager and the network service, and
 * then init hands both to the presenter. init also passes the notification extras from the
 * launching intent to getDefaultFragment; onNewIntent does the same for later intents. Each dialog
 * field also marks that dialog as showing and is cleared by the dialog's dismiss listener, so a
 * second request while the dialog is open does nothing.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

import javax.inject.Inject;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.promotion.PromotionModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.MainActivityPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.Base;
import my.com.wellevia.ken.thelorrypartner.mvp.view.activities.MainActivityContract;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.service.ServiceManagerV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogLoading;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogPromotion;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogWarning;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.AccountFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.dashboard.DashboardFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.JobsFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.AssignedJobFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.notifications.NotificationDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.notifications.NotificationsFragment;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class MainActivityV extends AppCompatActivity implements MainActivityContract.View {
    @BindView(R.id.content)
    FrameLayout frameLayoutMain;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;

    @BindView(R.id.coordinator_main)
    CoordinatorLayout coordinatorMain;

    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    @BindView(R.id.layout_alert_header)
    ConstraintLayout layoutAlertHeader;

    @BindView(R.id.tv_alert_msg)
    TextView tvAlertMsg;

    @BindView(R.id.switch_test)
    SwitchMaterial switchTest;

    @BindView(R.id.layout_test_flag)
    LinearLayout layoutTestFlag;

    @Inject
    SharedPrefManagerV sharedPrefManagerV;

    @Inject
    NetworkServiceV networkServiceV;

    private MainActivityContract.Presenter presenter;
    private Utils utils;
    private DialogLoading loadingDialog = null;
    private DialogWarning dialogExit = null;
    private DialogWarning dialogUpdate = null;

    public int currentJobPage = 99;
    /**
     * Filled from notification extras only when non-empty (see openDefaultFragment). Both fields
     * are cleared whenever the user picks a bottom tab, so they only apply to the section a
     * notification opened.
     */
    public String notificationCostId = null;
    public String notificationCostConsumerVersion = null;

    private DialogPromotion dialogPromotion = null;
    public int currentTopupPage = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be set before binding, and injection must finish
        // before init, because init reads sharedPrefManagerV straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v);
        ButterKnife.bind(this);
        App.getApp().getApplicationComponent().inject(this);

        // Status bar and navigation bar colours can only be set from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_background));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.bottom_navigation_background_dark_blue_gray));
        }
        presenter = new MainActivityPresenter();
        utils = new Utils();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after the first creation.
        presenter.setupSwitch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the GPS and online/offline services, then releases the presenter's subscriptions.
        ServiceManagerV.stopGpsLockService(this);
        ServiceManagerV.stopOnlineOfflineService(this);
        presenter.unSubscribe();
    }

    private void init() {
        presenter.setView(this, sharedPrefManagerV, networkServiceV);

        // The test banner shows when the stored base URL matches the test URL, ignoring case.
        if (sharedPrefManagerV.getBaseUrl().equalsIgnoreCase(ConstantsV.BASEURL_TEST))
            layoutTestFlag.setVisibility(View.VISIBLE);
        else
            layoutTestFlag.setVisibility(View.GONE);
        // A long press only hides the banner. Returning false leaves the long press unconsumed, so
        // a click may also be delivered when the finger is released.
        layoutTestFlag.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (layoutTestFlag.getVisibility() == View.VISIBLE)
                    layoutTestFlag.setVisibility(View.GONE);
                return false;
            }
        });

        //bottom navigation view
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Picking a tab by hand drops any notification context, so the new section does
                // not act on an earlier cost id.
                notificationCostId = null;
                notificationCostConsumerVersion = null;
                Fragment fragment;
                //Fragment will be attached and be the center of our navigation content
                switch (item.getItemId()) {
                    case R.id.action_jobs:
                        fragment = new JobsFragment();
                        break;
                    case R.id.action_account:
                        fragment = new AccountFragment();
                        break;
                    case R.id.action_home:
                        fragment = new DashboardFragment();
                        break;
                    case R.id.action_notification:
                        fragment = new NotificationsFragment();
                        break;
                    // Unknown item ids fall back to the dashboard. Every selection builds a fresh
                    // fragment instance.
                    default:
                        fragment = new DashboardFragment();
                        break;
                }
                //Attached Fragment will replace the older fragment that was occupying the content FrameLayout
                //This Method will set Tag for the attached fragment for later use.
                switchFragmentWithoutBackstack(fragment, ConstantsV.TAG_MAIN_FRAGMENT);
                return true;
            }
        });

        //get default fragment
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Timber.e("Bundle != null");
            // Missing keys become empty strings. With no extras at all, null is passed instead, so
            // the presenter sees "" in one case and null in the other.
            String defaultFragment = bundle.getString(ConstantsV.NOTI_DATA_TYPE, "");
            String defaultFragmentCostId = bundle.getString(ConstantsV.NOTI_DATA_COSTID, "");
            // This local variable shadows the field of the same name. The field is only set later,
            // in openDefaultFragment.
            String notificationCostConsumerVersion = bundle.getString(ConstantsV.NOTI_DATA_COST_CONSUMER_VERSION, "");
            presenter.getDefaultFragment(defaultFragment, defaultFragmentCostId, notificationCostConsumerVersion);
        } else {
            Timber.e("Bundle == null");
            presenter.getDefaultFragment(null, null, null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.e("onNewIntent intent");
        // Reads extras from the new intent directly; getIntent() still returns the intent that
        // first started the activity.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Timber.e("Bundle != null");
            String defaultFragment = bundle.getString(ConstantsV.NOTI_DATA_TYPE, "");
            String defaultFragmentCostId = bundle.getString(ConstantsV.NOTI_DATA_COSTID, "");
            String notificationCostConsumerVersion = bundle.getString(ConstantsV.NOTI_DATA_COST_CONSUMER_VERSION, "");
            presenter.getDefaultFragment(defaultFragment, defaultFragmentCostId, notificationCostConsumerVersion);
        } else {
            Timber.e("Bundle == null");
            presenter.getDefaultFragment(null, null, null);
        }
    }

    /**
     * An INVISIBLE bar counts as not visible here.
     */
    public boolean isBottomNavVisible() {
        return bottomNavigation.getVisibility() == View.VISIBLE;
    }

    /**
     * Only switches between VISIBLE and GONE. A bar that is INVISIBLE is left as it is in both
     * directions.
     */
    public void toggleBottomNav(boolean enable) {
        if (enable) {
            if (bottomNavigation.getVisibility() == View.GONE)
                bottomNavigation.setVisibility(View.VISIBLE);
        } else {
            if (bottomNavigation.getVisibility() == View.VISIBLE)
                bottomNavigation.setVisibility(View.GONE);
        }
    }

    public SharedPrefManagerV getSharedPrefManager() {
        return sharedPrefManagerV;
    }

    public NetworkServiceV getNetworkService() {
        return networkServiceV;
    }

    public void switchFragmentWithoutBackstack(Fragment fragment, String tag) {
        // Hides the keyboard for the focused view before the swap, so it does not stay open over
        // the new fragment.
        utils.hideKeyboard(getCurrentFocus(), this);

        // Replaces the content without a back stack entry, so moving between tabs never builds up
        // back history. The commit runs asynchronously.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, fragment, tag)
                .commit();
    }

    public void selectBottomTabMenu(int action) {
        Timber.d("selectBottomTabMenu");
        // Only marks the tab as checked. Callers in this class follow it with their own fragment
        // switch.
        bottomNavigation.getMenu().findItem(action).setChecked(true);
    }

    public void switchFragmentAddBackstack(Fragment fragment, String tag) {
        utils.hideKeyboard(getCurrentFocus(), this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The four animations are, in order, the enter, exit, pop-enter and pop-exit animations.
        transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_left, R.animator.slide_out_right, R.animator.slide_in_right);
        transaction.replace(R.id.content, fragment, tag);
        // The entry is named by the tag, so back pops to the fragment that was replaced.
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    public void addFragmentAddBackstack(Fragment fragment, String tag) {
        utils.hideKeyboard(getCurrentFocus(), this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_left, R.animator.slide_out_right, R.animator.slide_in_right);
        // Adds on top of the current fragment instead of replacing it, so the earlier one stays in
        // the container underneath until back is pressed.
        transaction.add(R.id.content, fragment, tag);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        Timber.e("onBackPressed");
        // Looks up the assigned-job screen by its simple class name as tag. The cast requires that
        // fragment to implement Base.IOnBackPressed.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AssignedJobFragment.class.getSimpleName());
        if (fragment != null && fragment.isAdded()) {
            Base.IOnBackPressed iOnBackPressed = (Base.IOnBackPressed) fragment;
            //the fragment handles back itself when it returns false
            if (!iOnBackPressed.onBackPressed())
                return;
        }

        // With the bar visible: if the main-tag fragment is visible, the exit dialog shows;
        // otherwise, if there is back history, it is popped; failing both, the exit dialog shows.
        // With the bar hidden, back always asks to exit.
        if (isBottomNavVisible()) {
            Fragment mainFragment = getSupportFragmentManager().findFragmentByTag(ConstantsV.TAG_MAIN_FRAGMENT);
            if (mainFragment != null && mainFragment.isVisible()) {
                //on main page
                Timber.e("On main page");
                showExitDialog();

            } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                //not on main page
                Timber.e("Not on main page");
                getSupportFragmentManager().popBackStack();

            } else {
                showExitDialog();
            }

        } else {
            showExitDialog();
        }
    }

    @Override
    public void showWait(String msg) {
        // The null check stops a second loading dialog from stacking on the first. The dismiss
        // listener clears the field so the next request can show one.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading();
            loadingDialog.showDialog(MainActivityV.this, msg, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    loadingDialog = null;
                }
            });
        }
    }

    @Override
    public void removeWait() {
        // Only dismisses the dialog; the field is reset through the dismiss listener.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.removeDialog();
    }

    private void showExitDialog() {
        Timber.d("showExitDialog");
        // Confirming removes the dialog and finishes this activity; cancelling only removes it.
        if (dialogExit == null) {
            dialogExit = new DialogWarning();
            dialogExit.showDialog(this, getString(R.string.title_warning), null, getString(R.string.action_exit), "", false, 0, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogExit = null;
                }
            }, new DialogWarning.DialogWarningCallback() {
                @Override
                public void onPositive() {
                    dialogExit.removeDialog();
                    finish();
                }

                @Override
                public void onNegative() {
                    dialogExit.removeDialog();
                }
            }, getString(R.string.title_shutdown_message));
        }
    }

    @Override
    public void showSnack(String messages, @NonNull Utils.SnackBarType type) {
        utils.getSnackBar(MainActivityV.this, type, rootLayout, messages);
    }

    @Override
    public void showToast(String message, int duration) {
        Utils.getToast(this, message, duration).show();
    }

    @Override
    public void showErrorDialog(String errorTitle, DialogInterface.OnDismissListener dismissListener, Base.DialogErrorCallback callback) {

    }

    @Override
    public void showInfoDialog(String infoTitle, DialogInterface.OnDismissListener dismissListener, Base.DialogInfoCallback callback) {

    }

    @Override
    public void toggleSwitchTestVisibility(boolean visible, String baseUrl) {
        // When the base URL is the test URL, the switch is checked and labelled TEST. Otherwise it
        // is only labelled LIVE, and its checked state is left unchanged.
        if (visible) {
            switchTest.setVisibility(View.VISIBLE);
            if (baseUrl.equalsIgnoreCase(ConstantsV.BASEURL_TEST)) {
                switchTest.setChecked(true);
                switchTest.setText("TEST");
            } else {
                switchTest.setText("LIVE");
            }
            // The listener is attached after the initial setChecked, so on the first call that
            // setChecked does not change the server or log out.
            switchTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each toggle saves the chosen base URL and then logs out, so the next session
                    // talks to the newly selected server.
                    if (isChecked) {
                        //live to test
                        sharedPrefManagerV.setBaseUrl(ConstantsV.BASEURL_TEST);
                        switchTest.setText("TEST");
                    } else {
                        //test to live
                        sharedPrefManagerV.setBaseUrl(ConstantsV.BASEURL_LIVE);
                        switchTest.setText("LIVE");
                    }

                    logout("Logout from V3");
                }
            });
        } else
            switchTest.setVisibility(View.GONE);
    }

    @OnClick(R.id.layout_test_flag)
    public void onViewClicked() {
        // Tapping the test banner hides the server switch.
        toggleSwitchTestVisibility(false, sharedPrefManagerV.getBaseUrl());
    }

    public void layoutAlertVisibility(boolean visible, boolean vehicleAvailable) {
        if (visible) {
            layoutAlertHeader.setVisibility(View.VISIBLE);
            // The alert text depends on whether the partner has a vehicle available.
            String alertMsg = vehicleAvailable ? getString(R.string.msg_alert_text_with_vehicle) : getString(R.string.msg_alert_text_no_vehicle);
            tvAlertMsg.setText(alertMsg);

        } else
            layoutAlertHeader.setVisibility(View.GONE);

    }

    public void getPromotions() {
        presenter.getPromotions();
    }

    @Override
    public void showPromotionDialog(List<PromotionModel> promotionList) {
        Timber.d("showPromotionDialog");
        // Does nothing for an empty list, or while a promotion dialog is already shown. For
        // example, a second call with three promotions during an open dialog is ignored.
        if (promotionList.size() > 0 && dialogPromotion == null) {
            FragmentManager fm = getSupportFragmentManager();
            dialogPromotion = DialogPromotion.newInstance(promotionList, new DialogPromotion.DialogPromotionCallback() {
                @Override
                public void onPositive(String id) {
                    Timber.d("ID is %s", id);
                    //close dialog
                    if (dialogPromotion != null)
                        dialogPromotion.dismiss();

                    //open notification detail with the selected ID
                    selectBottomTabMenu(R.id.action_notification);
                    NotificationDetailFragment detailFragment = new NotificationDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    detailFragment.setArguments(bundle);
                    switchFragmentAddBackstack(detailFragment, "");
                }
            }, new DialogPromotion.DialogPromotionDismissCallback() {
                @Override
                public void onDismiss() {
                    dialogPromotion = null;
                }
            });
            dialogPromotion.show(fm, DialogPromotion.class.getSimpleName());
        }
    }

    @Override
    public void showUpdateAppDialog() {
        if (dialogUpdate == null) {
            dialogUpdate = new DialogWarning();
            // Proceeding opens the store listing and leaves the dialog open. Exit removes the
            // dialog and finishes the activity.
            dialogUpdate.showDialog(this, getString(R.string.title_update_app), null, getString(R.string.dialog_update_proceed), getString(R.string.action_exit), false, 0, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogUpdate = null;
                }
            }, new DialogWarning.DialogWarningCallback() {
                @Override
                public void onPositive() {
                    new Utils().openPlaystore(MainActivityV.this);
                }

                @Override
                public void onNegative() {
                    dialogUpdate.removeDialog();
                    finish();
                }
            }, getString(R.string.msg_update_app));
        }
    }

    @Override
    public void openDefaultFragment(String defaultFragment, String costId, String notificationCostConsumerVersion) {
        Timber.d("openDefaultFragment noti data type %s", defaultFragment);
        Fragment fragment;
        // The cost id and consumer version overwrite the fields only when non-empty, so an empty
        // value keeps what was stored before. This path does not go through the tab listener, so
        // these values survive the switch below.
        if (!TextUtils.isEmpty(costId)) {
            Timber.d("openDefaultFragment noti data costId %s", costId);
            notificationCostId = costId;
        }
        if (!TextUtils.isEmpty(notificationCostConsumerVersion)) {
            Timber.d("openDefaultFragment noti data costConsumerVersion %s", notificationCostConsumerVersion);
            this.notificationCostConsumerVersion = notificationCostConsumerVersion;
        }

        // A job-available type opens jobs, and either announcement type opens notifications. Any
        // other type, including empty or null, opens the dashboard.
        if (!TextUtils.isEmpty(defaultFragment)) {
            if (defaultFragment.equalsIgnoreCase(ConstantsV.NOTI_DATA_TYPE_JOB_AVAILABLE)) {
                fragment = new JobsFragment();
                selectBottomTabMenu(R.id.action_jobs);

            } else if (defaultFragment.equalsIgnoreCase(ConstantsV.NOTI_DATA_TYPE_ANNOUCEMENT) || defaultFragment.equalsIgnoreCase(ConstantsV.NOTI_DATA_TYPE_ANNOUCEMENTS)) {
                fragment = new NotificationsFragment();
                selectBottomTabMenu(R.id.action_notification);

            } else {
                fragment = new DashboardFragment();
                selectBottomTabMenu(R.id.action_home);
            }

        } else {
            fragment = new DashboardFragment();
            selectBottomTabMenu(R.id.action_home);
        }

        switchFragmentWithoutBackstack(fragment, ConstantsV.TAG_MAIN_FRAGMENT);
    }

    @Override
    public void logout(String message) {
        // A new AuthenticationUtils is built on each call and does the actual logout with the
        // given message.
        AuthenticationUtils authenticationUtils = new AuthenticationUtils(this);
        authenticationUtils.logout(message);
    }
}
