/*
 * Shows a placeholder help screen whose only interaction is a back button. onCreateView inflates
 * the layout and has ButterKnife connect the click through HelpComingSoonFragment_ViewBinding, and
 * onDestroyView releases that binding. The host is captured in onAttach and must be a
 * MainActivityV, because the back handler calls it directly.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.help;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;

public class HelpComingSoonFragment extends Fragment {

    private View rootView;
    private MainActivityV activity;
    private Unbinder unbinder;

    /**
     * In androidx, onAttach(Context) also calls this overload when the host is an activity, so
     * both overloads may assign the same field. Any other kind of host leaves activity null.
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
            this.activity = (MainActivityV) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_help_coming_soon, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        activity.onBackPressed();
    }
}
