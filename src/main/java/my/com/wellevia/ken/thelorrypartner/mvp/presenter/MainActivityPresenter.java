/*
 * Drives the main screen. setView forces a logout when no user is stored and offers an update when
 * the stored user's current version is above the built-in code. setupSwitch decides whether the
 * test-server switch is visible. getPromotions fetches promotions only while the saved
 * promotion-check flag is true and shows just those not yet marked as shown today. Network calls
 * go through the main repository with the saved token and are tracked in a composite subscription,
 * and setView must run first because it creates both.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter;

import java.util.ArrayList;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.auth.UserModelV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.promotion.PromotionModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.activities.MainActivityContract;
import my.com.wellevia.ken.thelorrypartner.repository.MainRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class MainActivityPresenter implements MainActivityContract.Presenter {

    private MainActivityContract.View view;
    private CompositeSubscription subscriptions;
    private SharedPrefManagerV sharedPrefManager;
    private MainRepository repository;

    @Override
    public void setView(MainActivityContract.View view, SharedPrefManagerV sharedPref, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPref;
        subscriptions = new CompositeSubscription();
        this.repository = new MainRepository(networkService);

        UserModelV user = sharedPref.getUser();

        // With no stored user the screen cannot run, so logout is called with no message.
        if (user != null) {
            // 247 is this build's version code
            if (247 < user.getCurrentVersion()) {
                view.showUpdateAppDialog();
            }

        } else {
            view.logout(null);
        }

    }

    private boolean isViewAttached() {
        return view != null;
    }


    @Override
    public void setupSwitch() {
        if (sharedPrefManager != null && sharedPrefManager.getUser() != null) {
            if (isViewAttached()) {

                // The switch is visible for a test user, or whenever the app already points at the
                // test URL, so it stays reachable even for a user not flagged as a tester. The
                // current base URL is passed in both cases.
                if (sharedPrefManager.getUser().getTestUser() || (sharedPrefManager.getBaseUrl().equalsIgnoreCase(ConstantsV.BASEURL_TEST))) {

                    view.toggleSwitchTestVisibility(true, sharedPrefManager.getBaseUrl());
                } else {

                    view.toggleSwitchTestVisibility(false, sharedPrefManager.getBaseUrl());
                }
            }
        }
    }

    @Override
    public void getDefaultFragment(String defaultFragment, String costId, String costConsumerVersion) {
        if (isViewAttached()){
            view.openDefaultFragment(defaultFragment, costId, costConsumerVersion);
        }
    }

    @Override
    public void getPromotions() {
        Timber.d("getPromotions");

        // The flag gates the request. setPromotionCheck is called only after a successful fetch
        // while the view is attached, so a failed or detached call lets the next getPromotions try
        // again.
        if (sharedPrefManager.getPromotionCheck()) {

            if (isViewAttached()){
                view.showWait("");
            }

            Subscription subscription =repository.getPromotions(sharedPrefManager.getToken(), new MainRepository.GetPromotionsCallback() {
                @Override
                public void onSuccess(List<PromotionModel> promotionData) {
                    if (isViewAttached()) {

                        view.removeWait();
                        sharedPrefManager.setPromotionCheck();

                        List<PromotionModel> promotionToday = new ArrayList<>();

                        // This keeps promotions whose id is not flagged as shown today. For
                        // example, ids 3, 5 and 8 with only 5 flagged leaves 3 and 8 for the
                        // dialog.
                        for (PromotionModel promotion : promotionData) {

                            if (!sharedPrefManager.getPromotionShowTodayById(promotion.getId())) {
                                promotionToday.add(promotion);
                            }

                        }

                        if (promotionToday.size() > 0) {
                            view.showPromotionDialog(promotionToday);
                        } else {
                            Timber.e("Promotion is empty!");
                        }

                    }
                }

                @Override
                public void onFailed(int statusCode, String message) {
                    if (isViewAttached()) {
                        view.removeWait();
                        // The unauthorized code ends the session, and any other failure is shown
                        // as a failed snackbar.
                        if (statusCode != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                            view.showSnack(message, Utils.SnackBarType.FAILED);
                        } else {
                            view.logout(message);
                        }
                    }
                }
            });

            subscriptions.add(subscription);
        }else {
            Timber.e("ALREADY CHECK TODAY!");
        }
    }

    @Override
    public void unSubscribe() {
        this.view = null;
    }
}
