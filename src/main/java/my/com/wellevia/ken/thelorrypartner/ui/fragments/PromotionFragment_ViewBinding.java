/*
 * Connects PromotionFragment's image field to a view in an inflated layout, and unbind sets it
 * back to null.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class PromotionFragment_ViewBinding implements Unbinder {
    private PromotionFragment target;

    @UiThread
    public PromotionFragment_ViewBinding(PromotionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if iv_promotion is missing or is not an ImageView, and the
        // message names the field.
        target.ivPromotion = Utils.findRequiredViewAsType(source, R.id.iv_promotion, "field 'ivPromotion'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionFragment target = this.target;
        // target is cleared before the field, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPromotion = null;
    }
}
