/*
 * Connects OnboardFragment's two view fields to views in an inflated layout and clears them again.
 * The constructor looks up each view by id and type, and unbind sets the fields back to null. Each
 * binding can be unbound once.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class OnboardFragment_ViewBinding implements Unbinder {
    private OnboardFragment target;

    @UiThread
    public OnboardFragment_ViewBinding(OnboardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // message names the field.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvText = null;
    }
}
