/*
 * Connects PhotoRemarksFragment's image, comment panel and comment text fields to views in an
 * inflated layout, and unbind sets them back to null.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class PhotoRemarksFragment_ViewBinding implements Unbinder {
    private PhotoRemarksFragment target;

    @UiThread
    public PhotoRemarksFragment_ViewBinding(PhotoRemarksFragment target, View source) {
        this.target = target;

        // The field ivPromotion is bound to the iv_photo id; a missing id or a wrong type throws,
        // and the message names the field.
        target.ivPromotion = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPromotion'", ImageView.class);
        target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", ConstraintLayout.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoRemarksFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPromotion = null;
        target.layoutComment = null;
        target.tvComment = null;
    }
}
