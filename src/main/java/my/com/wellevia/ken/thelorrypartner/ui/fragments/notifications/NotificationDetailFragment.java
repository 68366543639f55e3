/*
 * Shows one announcement that is looked up by the "id" fragment argument. onCreateView binds the
 * views and builds a presenter from the host activity's preferences and network service. initView
 * then asks that presenter for the data. The presenter answers through toggleWait,
 * toggleErrorLayout, setData and logout. setData fills the texts after a short delay and slides
 * the message panel in from the hidden start state that initView set. Retry sends the same stored
 * id again, and onDestroyView releases the view bindings and the presenter subscription.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.notifications;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationdetail.NotificationDetailAnnouncementResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.notifications.NotificationDetailPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.notifications.NotificationDetailContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;

import timber.log.Timber;

public class NotificationDetailFragment extends Fragment implements NotificationDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_timestamp)
    TextView tvTimestamp;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.layout_msg)
    ConstraintLayout layoutMsg;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_error_text)
    TextView tvErrorText;
    @BindView(R.id.btn_error)
    MaterialButton btnError;
    @BindView(R.id.layout_error)
    RelativeLayout layoutError;
    /**
     * Read from the arguments in initView and kept so the retry button can ask for the same
     * announcement again.
     */
    private String id;
    private NotificationDetailContract.Presenter presenter;

    private MainActivityV activity;

    private View rootView;

    Unbinder unbinder;

    /**
     * Both onAttach overloads keep the host only when it is a MainActivityV; later code uses it
     * for preferences, network, back navigation and logout.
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
        rootView = inflater.inflate(R.layout.fragment_notification_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = new NotificationDetailPresenter();
        // The view must be set on the presenter before initView calls getData, so that the
        // presenter's callbacks reach this fragment.
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());
        initView();
        return rootView;
    }

    private void initView() {
        ViewGroup root = (ViewGroup) rootView.findViewById(R.id.root_layout);
        // Lets size changes of the root animate; root_layout must declare a layout transition,
        // because otherwise getLayoutTransition returns null.
        root.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        Bundle bundle = getArguments();
        // Without arguments there is no id to load, so the screen is left at once through the
        // activity's back handling.
        if (bundle != null) {
            id = bundle.getString("id");
            Timber.e("Get id %s", id);
            presenter.getData(id);
        } else {
            activity.onBackPressed();
        }
        // These resets run after getData is requested. setData posts its updates to run later, so
        // this clearing cannot overwrite them.
        tvTitle.setText("");
        tvTimestamp.setText("");
        tvSubtitle.setText("");
        tvMsg.setText("");
        // Lets the message TextView scroll its own text when the text is longer than the view.
        tvMsg.setMovementMethod(new ScrollingMovementMethod());
        // Start state for the entry animation: visible but fully transparent and shifted 100 px
        // down. setData animates it to alpha 1 and translation 0.
        layoutMsg.setVisibility(View.VISIBLE);
        layoutMsg.setAlpha(0.0f);
        layoutMsg.setTranslationY(100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are cleared first and the presenter subscription is dropped after, so late
        // results stop arriving once the views are gone.
        unbinder.unbind();
        presenter.unSubscribe();
    }

    @Override
    public void toggleWait(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void toggleEmptyLayout(boolean show) {

    }

    @Override
    public void setData(final NotificationDetailAnnouncementResponseModel notificationDetail) {
        Timber.d("setData");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view can be destroyed during the delay; unbind sets tvTitle to null, so this
                // check skips a detached or unbound fragment.
                if (isAdded() && tvTitle != null) {
                    tvTitle.setText(notificationDetail.getAnnouncementTitle());
                    tvTimestamp.setText(notificationDetail.getPublishedDatetime());
                    tvSubtitle.setText(notificationDetail.getAnnouncementSubtitle());
                    // Turns each two-character backslash-n sequence in the content into a real
                    // line break. For example "Line1\nLine2", written with a literal backslash,
                    // becomes two lines.
                    tvMsg.setText(notificationDetail.getAnnouncementContent().replace("\\n", System.getProperty("line.separator")));
                    // Reverses the start offsets set in initView over 500 ms. Passing a null
                    // listener clears any listener left on the view's reused animator.
                    layoutMsg.animate().translationY(0).alpha(1.0f).setDuration(500).setListener(null);
                }
            }
        }, 300);
    }

    @Override
    public void toggleErrorLayout(boolean show, String message) {
        if (show) {
            layoutError.setVisibility(View.VISIBLE);
            tvErrorText.setText(message);
            btnError.setText(getResources().getString(R.string.action_retry));
        } else {
            layoutError.setVisibility(View.GONE);
        }
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }

    /**
     * Back leaves the screen; retry repeats the request with the id kept from the arguments.
     */
    @OnClick({R.id.btn_back, R.id.btn_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.btn_error:
                presenter.getData(id);
                break;
        }
    }
}
