/*
 * Shows a single FAQ entry: a title and a list of content parts rendered by ContentAdapter.
 * onCreateView builds the views, creates FaqDetailPresenter and asks it for the entry named by the
 * "id" argument. The presenter answers through setData, toggleWait, showSnackbar or logout, and
 * the last three are forwarded to the host MainActivityV. onDestroyView unsubscribes the presenter
 * when the views are torn down.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.help;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.detail.FaqResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.help.FaqDetailPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.help.FaqDetailContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.ContentAdapter;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

/**
 * One FAQ question and its answer (text and image parts)
 */
public class FaqDetailFragment extends Fragment implements FaqDetailContract.View {

    private MainActivityV activity;
    private FaqDetailContract.Presenter presenter;
    private TextView tvTitle;
    private RecyclerView rvContent;

    /**
     * Both overloads set the same field. AndroidX calls the Activity overload from
     * onAttach(Context), so the field is set whichever path runs.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) this.activity = (MainActivityV) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) activity = (MainActivityV) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_faq_detail, container, false);
        tvTitle = rootView.findViewById(R.id.tv_title);
        rvContent = rootView.findViewById(R.id.rv_content);
        // The layout manager is attached before any adapter, so the list can lay out as soon as
        // setData supplies one.
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        rootView.findViewById(R.id.btn_back).setOnClickListener(v -> activity.onBackPressed());

        presenter = new FaqDetailPresenter();
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());
        // A missing bundle or id sends an empty string to the presenter rather than null.
        presenter.getData(getArguments() != null ? getArguments().getString("id", "") : "");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No null check is needed, because onCreateView always creates the presenter before the
        // view can be destroyed.
        presenter.unSubscribe();
    }

    @Override
    public void toggleWait(boolean show) {
        if (show) activity.showWait(null);
        else activity.removeWait();
    }

    @Override
    public void setData(FaqResponseModel response) {
        // getReturn() is dereferenced twice without a check, so the response must carry it.
        tvTitle.setText(response.getReturn().getTitle());
        // Each call installs a fresh adapter, replacing the whole content list rather than
        // appending to it.
        rvContent.setAdapter(new ContentAdapter(activity, response.getReturn().getFaqItemComponents()));
    }

    @Override
    public void showSnackbar(String message, Utils.SnackBarType type) {
        activity.showSnack(message, type);
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }
}
