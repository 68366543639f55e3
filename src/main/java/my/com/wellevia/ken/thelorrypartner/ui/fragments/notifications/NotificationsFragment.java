/*
 * Lists announcements in the language chosen with two labels, EN and BM, and reloads the list by
 * pull-to-refresh or retry. onCreateView binds the views and builds a presenter from the host
 * activity's preferences and network service. initView sets up the RecyclerView and loads the list
 * in the presenter's saved language. getList bolds the chosen label and asks the presenter for
 * that language. The presenter then answers through setList, toggleWait, toggleErrorLayout, the
 * inactive-account methods, showSnackbar and logout. Every successful load puts a new adapter
 * built from the response on the list.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.notifications;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import java.util.Map;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationlist.response.NotificationListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.notifications.NotificationPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.notifications.NotificationContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.NotificationListAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.custom.JobListSeparator;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class NotificationsFragment extends Fragment implements NotificationContract.View {

    @BindView(R.id.tv_language_en)
    TextView tvLanguageEn;
    @BindView(R.id.tv_language_bm)
    TextView tvLanguageBm;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.layout_error)
    RelativeLayout layoutError;
    @BindView(R.id.tv_error_text)
    TextView tvErrorText;
    @BindView(R.id.btn_error)
    MaterialButton btnError;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_msg_inactive)
    TextView tvMsgInactive;
    @BindView(R.id.tv_title_inactive)
    TextView tvTitleInactive;
    @BindView(R.id.layout_inactive)
    ConstraintLayout layoutInactive;

    /**
     * Created anew in each onCreateView and unsubscribed in onDestroyView.
     */
    private NotificationContract.Presenter presenter;

    /**
     * Set only when the host is a MainActivityV; used for the presenter's dependencies, the list
     * setup, snackbars and logout.
     */
    private MainActivityV activity;

    private View rootView;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            this.activity = (MainActivityV) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notifications, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = new NotificationPresenter();
        // setView has to come before initView, because initView calls getSavedLanguage and starts
        // the first request.
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());
        initView();
        return rootView;
    }

    private void initView() {
        Timber.d("initView");
        // The list stays hidden until setList delivers data; error and inactive states hide it
        // again.
        rv.setVisibility(View.GONE);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout of itself.
        rv.setHasFixedSize(true);
        // Added once per inflated RecyclerView; each onCreateView inflates a new view, so
        // decorations do not pile up.
        RecyclerView.ItemDecoration separator = new JobListSeparator(activity);
        rv.addItemDecoration(separator);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(activity);
        rv.setLayoutManager(manager);
        // A pull reloads with the presenter's saved language, not with a value held in this
        // fragment.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(presenter.getSavedLanguage());
            }
        });
        getList(presenter.getSavedLanguage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.unSubscribe();
    }

    @Override
    public void toggleWait(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            // Ending the wait also stops the pull-to-refresh spinner, so a refresh started by a
            // swipe ends when the presenter reports it is done.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setList(NotificationListResponseModel responseModel) {
        // Makes the list visible and replaces any previous adapter with a new one holding the
        // announcements from the response's return object.
        rv.setVisibility(View.VISIBLE);
        NotificationListAdapter adapter = new NotificationListAdapter(activity, responseModel.getReturn().getAnnouncements());
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
    }

    @Override
    public void toggleEmptyLayout(boolean show) {

    }

    @Override
    public void toggleErrorLayout(boolean show, String message) {
        if (show) {
            // Hides the list behind the error panel. Hiding the error does not bring the list
            // back; the next setList does that.
            rv.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);
            tvErrorText.setText(message);
            btnError.setText(getResources().getString(R.string.action_retry));
        } else {
            layoutError.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInActivedAccount(String country, boolean isPending, boolean isInactive, boolean hasVehicle) {
        Timber.d("showInActivedAccount");
        toggleWait(false);
        rv.setVisibility(View.GONE);
        layoutInactive.setVisibility(View.VISIBLE);
        Map<String, String> map = new Utils().getMessageForPendingAndInactived(country, isPending, isInactive, hasVehicle);
        String msg = map.get("msg");
        String supportNumber = map.get("supportNumber");

        if (isPending) {
            tvTitleInactive.setVisibility(View.VISIBLE);
            tvTitleInactive.setText(map.get("title"));
        } else {
            tvTitleInactive.setVisibility(View.GONE);
        }

        // Passes the message, support number and target TextView to Utils, which fills
        // tvMsgInactive.
        new Utils().getFormattedInactiveText(activity, msg, tvMsgInactive, supportNumber, true);
    }

    @Override
    public void hideInActivedAccount() {
        Timber.d("hideInActivedAccount");
        // Only hides the panel; the list becomes visible again only through setList.
        layoutInactive.setVisibility(View.GONE);
    }

    @Override
    public void showSnackbar(String message) {
        activity.showSnack(message, Utils.SnackBarType.INFO);
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }

    private void getList(String language) {
        // The label style is updated before the request, so the chosen language is highlighted
        // while the list loads.
        Timber.d("getList %s", language);
        // Compared ignoring case. Any value that does not match NOTIFICATION_LANGUAGE_EN,
        // including NOTIFICATION_LANGUAGE_MS, takes the BM branch.
        if (language.equalsIgnoreCase(ConstantsV.NOTIFICATION_LANGUAGE_EN)) {
            // The chosen label gets bold on its current typeface, and the other label is set back
            // to light sans-serif normal.
            tvLanguageEn.setTypeface(tvLanguageEn.getTypeface(), Typeface.BOLD);
            tvLanguageBm.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        } else {
            tvLanguageEn.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            tvLanguageBm.setTypeface(tvLanguageBm.getTypeface(), Typeface.BOLD);
        }
        presenter.getNotificationList(language);
    }

    @OnClick({R.id.tv_language_en, R.id.tv_language_bm, R.id.btn_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_language_en:
                getList(ConstantsV.NOTIFICATION_LANGUAGE_EN);
                break;
            case R.id.tv_language_bm:
                getList(ConstantsV.NOTIFICATION_LANGUAGE_MS);
                break;
            case R.id.btn_error:
                getList(presenter.getSavedLanguage());
                break;
        }
    }
}
