/*
 * Lists tutorials under header rows and filters them with a search box through the adapter's
 * Filter. onCreateView wires the views and asks GettingStartedPresenter for the list. The
 * presenter answers through setTutorialList, toggleLegends, toggleErrorLayout, toggleWait,
 * showSnackbar or logout. Every load replaces the adapter, so the current search text is reapplied
 * to each new one. The retry button on the error layout hides that layout and requests the list
 * again.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.help;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.Tutorial;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.help.GettingStartedPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.help.GettingStartedContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.TutorialAdapter;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

/**
 * Tutorials (videos and documents) grouped by category, with a search field
 */
public class GettingStartedFragment extends Fragment implements GettingStartedContract.View {

    private MainActivityV activity;
    private GettingStartedContract.Presenter presenter;
    /**
     * Null until the first setTutorialList call, so anything typed before the data arrives is held
     * only in etSearch.
     */
    private TutorialAdapter adapter;
    private RecyclerView rvList;
    private EditText etSearch;
    private View layoutLegends, layoutError;
    private TextView tvErrorText;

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
        View rootView = inflater.inflate(R.layout.fragment_getting_started, container, false);
        rvList = rootView.findViewById(R.id.rv_list);
        etSearch = rootView.findViewById(R.id.et_search);
        layoutLegends = rootView.findViewById(R.id.layout_legends);
        layoutError = rootView.findViewById(R.id.layout_error);
        tvErrorText = rootView.findViewById(R.id.tv_error_text);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rootView.findViewById(R.id.btn_back).setOnClickListener(v -> activity.onBackPressed());
        // The error layout is hidden before retrying, so it does not stay on screen while the new
        // request runs. If that request fails too, it is shown again.
        rootView.findViewById(R.id.btn_error).setOnClickListener(v -> {
            toggleErrorLayout(false, null);
            presenter.getTutorialList();
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on each keystroke. Android's Filter works off the main thread and
                // publishes its result back on it, so the list updates a moment after typing. Text
                // typed before an adapter exists is ignored here and picked up by setTutorialList.
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // The presenter is created after the listeners, which is fine because the retry lambda
        // reads the presenter field only when clicked.
        presenter = new GettingStartedPresenter();
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());
        presenter.getTutorialList();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();
    }

    @Override
    public void toggleErrorLayout(boolean show, String message) {
        // The message is set even when hiding; passing null, as the retry button does, clears the
        // old text.
        layoutError.setVisibility(show ? View.VISIBLE : View.GONE);
        tvErrorText.setText(message);
    }

    @Override
    public void toggleWait(boolean show) {
        if (show) activity.showWait(null);
        else activity.removeWait();
    }

    @Override
    public void toggleLegends(boolean show) {
        layoutLegends.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTutorialList(List<Tutorial> headerList, List<Tutorial> tutorialList) {
        // The header list is attached before the adapter goes to the RecyclerView, so the first
        // layout already includes the headers.
        adapter = new TutorialAdapter(activity, tutorialList);
        adapter.setHeaderList(headerList);
        rvList.setAdapter(adapter);
        // Example: if the user typed "map" while the list was loading, the new adapter is filtered
        // by "map" at once, so the list matches the box. An empty box shows the full list.
        if (etSearch.getText().length() > 0) adapter.getFilter().filter(etSearch.getText());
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
