/*
 * Blocks a second show while any instance of this class or a subclass is up. One static flag is
 * shared by all instances: show sets it and onDestroyView clears it.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class BaseDialogFragment extends DialogFragment {

    private static boolean isShowing = false;

    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isShowing) {
            super.show(manager, tag);
        }
        isShowing = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isShowing = false;
    }
}
