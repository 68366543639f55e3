/*
 * Runs the onboarding walkthrough. It builds a fixed list of six slides, each pairing a string
 * resource with a drawable, and hands the list to a presenter that owns the current position. User
 * input flows into the presenter: a swipe reports the selected page, and the next and skip buttons
 * ask it to move on. The presenter answers through the contract methods, which set the pager's
 * adapter or page. Any call to finish() that is not already finishing opens the login screen.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.onboard.Onboard;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.OnboardActivityPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.activities.OnboardActivityContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.login.LoginActivity;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.OnboardAdapter;

public class OnboardActivity extends AppCompatActivity implements OnboardActivityContract.View {

    @Inject
    SharedPrefManagerV sharedPrefManager;

    private ViewPager viewPager;
    private OnboardActivityContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard);
        App.getApp().getApplicationComponent().inject(this);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the bar colours set below to take
        // effect. These window calls exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_background));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.main_background));
        }

        viewPager = findViewById(R.id.view_pager);
        // Swipes reach the presenter here, so it learns the page even when the user moves without
        // the buttons. The listeners read the presenter field when an event arrives, after
        // onCreate has assigned it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.setPosition(position);
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.nextPage();
            }
        });
        findViewById(R.id.btn_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.skip();
            }
        });

        // The order of this list is the page order in the pager.
        ArrayList<Onboard> onboardList = new ArrayList<>();
        onboardList.add(new Onboard(getString(R.string.onboard_text_1), R.drawable.onboard_1));
        onboardList.add(new Onboard(getString(R.string.onboard_text_2), R.drawable.onboard_2));
        onboardList.add(new Onboard(getString(R.string.onboard_text_3), R.drawable.onboard_3));
        onboardList.add(new Onboard(getString(R.string.onboard_text_4), R.drawable.onboard_4));
        onboardList.add(new Onboard(getString(R.string.onboard_text_5), R.drawable.onboard_5));
        onboardList.add(new Onboard(getString(R.string.onboard_text_6), R.drawable.onboard_6));

        presenter = new OnboardActivityPresenter(onboardList);
        presenter.setView(this, sharedPrefManager);
    }

    @Override
    public void setData(ArrayList<Onboard> onboardList) {
        viewPager.setAdapter(new OnboardAdapter(getSupportFragmentManager(), onboardList));
    }

    @Override
    public void nextPage(int position) {
        // Moves the pager to the index chosen by the presenter. When that index differs from the
        // current page, onPageSelected fires and the presenter gets the same position back.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void finish() {
        // the walkthrough always leads to the login screen
        if (!isFinishing()) {
            // isFinishing() is false only on the first call, so the login screen is started once
            // even if finish() runs again.
            startActivity(new Intent(this, LoginActivity.class));
        }
        super.finish();
    }
}
