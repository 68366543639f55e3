/*
 * Shows promotions as swipeable pages in a dialog fragment with a close button. The item callback
 * goes to the page adapter, and every dismissal is reported to an optional listener. newInstance
 * sets the list and both callbacks directly as fields.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.promotion.PromotionModel;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.PromotionAdapter;

public class DialogPromotion extends BaseDialogFragment {

    private List<PromotionModel> promotionList;
    private DialogPromotionCallback callback;
    private DialogPromotionDismissCallback dismissCallback;

    /**
     * Use this instead of the constructor. dismissCallback may be null, because onDismiss checks
     * for it.
     */
    public static DialogPromotion newInstance(List<PromotionModel> promotionList, DialogPromotionCallback callback,
                                              DialogPromotionDismissCallback dismissCallback) {
        DialogPromotion dialog = new DialogPromotion();
        dialog.promotionList = promotionList;
        dialog.callback = callback;
        dialog.dismissCallback = dismissCallback;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title and applies the app dialog style; setStyle has to run here, before the
        // dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.AppDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window background transparent so only the layout's own background shows. The
        // checks cover the case where the fragment has no dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View rootView = inflater.inflate(R.layout.dialog_promotion, container, false);

        ViewPager viewPager = rootView.findViewById(R.id.vp_promotion);
        // Every page adapter shares the same callback; the child fragment manager keeps the
        // adapter's work scoped to this fragment.
        viewPager.setAdapter(new PromotionAdapter(getChildFragmentManager(), promotionList, callback));

        rootView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal for any way of closing, including the close button; a null
        // listener is skipped.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    public interface DialogPromotionCallback {
        void onPositive(String announcementId);
    }

    public interface DialogPromotionDismissCallback {
        void onDismiss();
    }
}
