/*
 * Feeds a two-page pager that shows credit balances. The page at TopupContract.PAGE_CASH_OUT gets
 * a cash-out fragment with the cash credit. Any other position gets a total fragment with the
 * cash, bonus and total values. All three strings are fixed when the adapter is built.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.topup.TopupContract;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.topup.CashOutCreditFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.topup.TotalCreditFragment;

import timber.log.Timber;

public class TopupTotalSegmentAdapter
extends FragmentStatePagerAdapter {
    /**
     * The page count is always 2, whatever the credit values are.
     */
    final int PAGE_COUNT = 2;
    private String totalCredit;
    private String cashCredit;
    private String bonusCredit;

    public TopupTotalSegmentAdapter(FragmentManager fragmentManager, String totalCredits,
                                    String cashCredits, String bonusCredits) {
        super(fragmentManager);

        this.totalCredit = totalCredits;
        this.cashCredit = cashCredits;
        this.bonusCredit = bonusCredits;
    }

    @Override
    public Fragment getItem(int position) {
        Timber.e("getItem %s", position);
        Timber.d("cashCredit %s", cashCredit);
        // Only the position equal to PAGE_CASH_OUT goes to the cash-out page. Every other index
        // falls through to the total page.
        if (position == TopupContract.PAGE_CASH_OUT) {
            return CashOutCreditFragment.newInstance(cashCredit);
        } else {
            return TotalCreditFragment.newInstance(cashCredit, bonusCredit, totalCredit);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

}
