/*
 * Defines the view and presenter pair for the onboarding pager, where the presenter tracks the
 * position and tells the view which page to show or when to finish.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.activities;

import java.util.ArrayList;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.onboard.Onboard;

public interface OnboardActivityContract {

    interface Presenter {
        void setPosition(int position);


        void nextPage();

        void skip();

        /**
         * Unlike the other contracts, setView takes no network service.
         */
        void setView(View view, SharedPrefManagerV sharedPrefManager);
    }

    interface View {
        void setData(ArrayList<Onboard> onboardList);

        void nextPage(int position);

        void finish();
    }
}
