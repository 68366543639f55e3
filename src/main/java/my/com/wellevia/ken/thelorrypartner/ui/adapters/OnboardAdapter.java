/*
 * Serves the onboarding pages to a ViewPager, building an OnboardFragment from each Onboard
 * entry's text and image resource.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import my.com.wellevia.ken.thelorrypartner.mvp.model.onboard.Onboard;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.OnboardFragment;

public class OnboardAdapter extends FragmentStatePagerAdapter {

    /**
     * getCount always reports this fixed number, so the list passed in must hold at least six
     * entries; otherwise getItem fails on the missing positions.
     */
    public static final int PAGE_COUNT = 6;

    private ArrayList<Onboard> list;

    public OnboardAdapter(@NonNull FragmentManager fm, ArrayList<Onboard> list) {
        super(fm);

        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return OnboardFragment.newInstance(list.get(i).getText(), list.get(i).getImgRes());
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
