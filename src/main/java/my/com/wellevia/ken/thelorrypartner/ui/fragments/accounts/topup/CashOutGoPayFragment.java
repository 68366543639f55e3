/*
 * Collects a name, phone and email for a GoPay cash-out of an amount passed in the arguments, and
 * shows that amount formatted for the user's country. A presenter is built with the host
 * activity's preference manager, its network service and the raw amount. The submit button hands
 * the presenter the trimmed inputs. The presenter answers through the view methods here: a wait
 * indicator, a toast or snackbar, a logout, or success. The host must be MainActivityV, because
 * view setup and every callback go through that activity.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.topup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.topup.CashOutGoPayPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.topup.CashOutGoPayContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.utils.PriceHelperV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

/**
 * Cash out the given amount to a GoPay account
 */
public class CashOutGoPayFragment extends Fragment implements CashOutGoPayContract.View {

    private MainActivityV activity;
    private CashOutGoPayContract.Presenter presenter;
    private TextInputEditText etName, etPhone, etEmail;

    /**
     * Both attach overloads capture the host, whichever one the platform version calls. A host of
     * any other type leaves activity null.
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
        View rootView = inflater.inflate(R.layout.fragment_cashout_gopay, container, false);
        TextView tvAmount = rootView.findViewById(R.id.tv_amount);
        etName = rootView.findViewById(R.id.et_name);
        etPhone = rootView.findViewById(R.id.et_phone);
        etEmail = rootView.findViewById(R.id.et_email);
        rootView.findViewById(R.id.btn_back).setOnClickListener(v -> activity.onBackPressed());
        // The listener reads presenter only when clicked. Assigning presenter further down this
        // method therefore works, since no click is dispatched before onCreateView returns.
        rootView.findViewById(R.id.btn_submit).setOnClickListener(v -> presenter.cashout(
                etName.getText().toString().trim(),
                etPhone.getText().toString().trim(),
                etEmail.getText().toString().trim()));

        new Utils().setSoftKeyboardPushView(activity);

        // Missing arguments give an empty amount. The presenter gets the raw string, while the
        // text view gets the country-formatted one.
        String amount = getArguments() != null ? getArguments().getString("amount", "") : "";
        tvAmount.setText(PriceHelperV.priceConverterByCountry(amount, activity.getSharedPrefManager().getUser().getCountry()));

        // A new presenter is made on each view creation and released in onDestroyView, so its
        // lifetime follows the view's.
        presenter = new CashOutGoPayPresenter();
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService(), amount);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();
    }

    @Override
    public void toggleWait(boolean show) {
        if (show) activity.showWait(null);
        else activity.removeWait();
    }

    @Override
    public void showToast(String msg) {
        activity.showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showSnackbar(String msg, Utils.SnackBarType type) {
        activity.showSnack(msg, type);
    }

    @Override
    public void logout(String msg) {
        activity.logout(msg);
    }

    /**
     * Hides the wait indicator before showing the success snackbar, then leaves the page through
     * the activity's back handling.
     */
    @Override
    public void onSuccess(String message) {
        toggleWait(false);
        showSnackbar(message, Utils.SnackBarType.SUCCESS);
        activity.onBackPressed();
    }
}
