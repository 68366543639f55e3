/*
 * Shows one cash credit value on a page of the credit pager. The factory stores the text in the
 * fragment's arguments, and onCreateView reads it back into a single text view.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.topup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import my.com.wellevia.ken.thelorrypartner.R;

/**
 * Cash out page of the credit pager: the cash credit that can be cashed out
 */
public class CashOutCreditFragment extends Fragment {

    private static final String PAGE_CASH = "CASH";

    /**
     * The value lives in the argument bundle rather than in a field, so the platform still has it
     * when it recreates the fragment.
     */
    public static CashOutCreditFragment newInstance(String cash) {
        Bundle args = new Bundle();
        args.putString(PAGE_CASH, cash);
        CashOutCreditFragment fragment = new CashOutCreditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topup_cashout_segment, container, false);
        TextView tvValue = view.findViewById(R.id.tv_value);
        // Expects the fragment to have been built through newInstance. Without arguments,
        // getArguments() returns null and this line throws.
        tvValue.setText(getArguments().getString(PAGE_CASH));
        return view;
    }
}
