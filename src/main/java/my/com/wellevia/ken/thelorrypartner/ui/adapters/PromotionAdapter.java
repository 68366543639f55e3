/*
 * Gives a pager one PromotionFragment for each PromotionModel, built on demand by position. Every
 * fragment receives the same dialog callback.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.mvp.model.promotion.PromotionModel;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogPromotion;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.PromotionFragment;

public class PromotionAdapter
        extends FragmentStatePagerAdapter {

    /**
     * The page count is taken once in the constructor, so a later change to the list's size does
     * not change getCount. The constructor also needs a non-null list.
     */
    private int NUM_ITEMS = 0;
    private List<PromotionModel> promotionModels;
    private DialogPromotion.DialogPromotionCallback callback;

    public PromotionAdapter(FragmentManager fragmentManager,
                            List<PromotionModel> promotionModels,
                            DialogPromotion.DialogPromotionCallback callback) {
        super(fragmentManager);
        NUM_ITEMS = promotionModels.size();
        this.promotionModels = promotionModels;
        this.callback = callback;
    }

    @Override
    public PromotionFragment getItem(int position) {
        // Builds a new fragment each time the pager asks for this position;
        // FragmentStatePagerAdapter is what saves and restores page state.
        return PromotionFragment.newInstance(promotionModels.get(position), callback);
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
}
