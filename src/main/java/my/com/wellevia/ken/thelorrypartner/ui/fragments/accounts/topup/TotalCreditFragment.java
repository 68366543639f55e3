/*
 * Shows a single page of credit figures. newInstance stores the cash, bonus and value strings in
 * the arguments bundle under fixed keys. onCreateView inflates the credit segment layout, binds
 * three TextViews through ButterKnife and copies each string into its view. onDestroyView releases
 * the bindings.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.topup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import my.com.wellevia.ken.thelorrypartner.R;

public class TotalCreditFragment extends Fragment {

    /**
     * These keys are shared by newInstance and onCreateView, so the two sides must use the same
     * key for each value.
     */
    private static final String PAGE_VALUE = "VALUE";
    private static final String PAGE_CASH = "CASH";
    private static final String PAGE_BONUS = "BONUS";
    private Unbinder unbinder;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_cash_credits)
    TextView tvCashCredits;
    @BindView(R.id.tv_bonus_credits)
    TextView tvBonusCredits;

    /**
     * The parameters arrive in the order cash, bonus, value, which differs from the order of the
     * keys. Keeping the values in the arguments lets them survive the fragment being re-created.
     */
    public static TotalCreditFragment newInstance(String cash, String bonus, String value) {

        Bundle args = new Bundle();
        args.putString(PAGE_VALUE, value);
        args.putString(PAGE_CASH, cash);
        args.putString(PAGE_BONUS, bonus);
        TotalCreditFragment creditTabFragment = new TotalCreditFragment();
        creditTabFragment.setArguments(args);
        return creditTabFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topup_credit_segment, container, false);
        // Binding has to happen before the setText calls, because the three fields stay null until
        // it runs; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // getArguments is only non-null when the fragment was built through newInstance, so a
        // fragment made with the bare constructor fails here.
        tvValue.setText(getArguments().getString(PAGE_VALUE));
        tvCashCredits.setText(getArguments().getString(PAGE_CASH));
        tvBonusCredits.setText(getArguments().getString(PAGE_BONUS));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the three TextView fields are null, and unbinding a second time without a new
        // onCreateView would throw.
        unbinder.unbind();
    }

}
