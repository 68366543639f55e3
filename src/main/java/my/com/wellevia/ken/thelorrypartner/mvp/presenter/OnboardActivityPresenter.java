/*
 * Steps through the onboarding pages and records when onboarding is done. setView closes the
 * screen for a user who is not first-time. nextPage advances a page counter and finishes through
 * skip once the counter reaches 6. skip clears the first-time flag before closing.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter;

import java.util.ArrayList;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.onboard.Onboard;
import my.com.wellevia.ken.thelorrypartner.mvp.view.activities.OnboardActivityContract;

import timber.log.Timber;

public class OnboardActivityPresenter implements OnboardActivityContract.Presenter {

    private SharedPrefManagerV sharedPrefManager;
    private OnboardActivityContract.View view;
    private int page = 0;
    ArrayList<Onboard> onboardList ;


    public OnboardActivityPresenter(ArrayList<Onboard> onboardList) {
        this.onboardList = onboardList;
    }

    @Override
    public void setView(OnboardActivityContract.View view, SharedPrefManagerV sharedPrefManager) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;

        if (!sharedPrefManager.isFirstTimeUser()){
            view.finish();
        }

        view.setData(onboardList);

    }

    @Override
    public void nextPage() {
        Timber.d("nextPage %s", page);

        page = page+1;

        if (page >=6){
            skip();
        }else {
            view.nextPage(page);
        }
    }

    @Override
    public void setPosition(int position) {
        // This keeps the counter in step when the view reports a new position, so nextPage
        // continues from it. For example, position 5 makes the next call reach 6 and skip.
        this.page = position;

    }

    @Override
    public void skip() {
        updateSharedPref();
        view.finish();
    }

    private void updateSharedPref() {
        sharedPrefManager.setFirstTimeUserFalse();
    }
}
