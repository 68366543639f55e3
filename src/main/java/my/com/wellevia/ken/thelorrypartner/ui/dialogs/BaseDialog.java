/*
 * Dialog subclass that only passes its context and theme to the parent constructor.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
