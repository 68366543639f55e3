/*
 * Groups shared callback types for back-press handling and for the buttons of error and info
 * dialogs.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view;

public interface Base {

    interface IOnBackPressed {
        boolean onBackPressed();
    }

    interface DialogErrorCallback {
        void onNegative();

        void onPositive();
    }

    interface DialogInfoCallback {
        void onClick();
    }


}
