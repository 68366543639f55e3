/*
 * Defines the view and presenter pair for the main screen. The presenter is bound through setView,
 * and it sets up a switch, loads promotions and picks the default fragment. The view answers with
 * dialogs, snackbars, toasts and fragment changes, and unSubscribe ends the binding.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.activities;

import android.content.DialogInterface;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.promotion.PromotionModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.Base;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface MainActivityContract {

    interface Presenter {
        void setupSwitch();

        void unSubscribe();

        /**
         * Its three string arguments line up with openDefaultFragment on the view, which receives
         * the same defaultFragment, costId and costConsumerVersion.
         */
        void getDefaultFragment(String defaultFragment, String costId, String costConsumerVersion);

        void getPromotions();

        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService);
    }

    interface View {

        void removeWait();

        void showToast(String message, int length);

        void showSnack(String message, Utils.SnackBarType stype);

        void showWait(String message);

        /**
         * Both dialog methods take a dismiss listener and a button callback from Base; the error
         * dialog's callback has separate negative and positive actions.
         */
        void showErrorDialog(String title, DialogInterface.OnDismissListener onDismissListener, Base.DialogErrorCallback dialogCallback);

        void showInfoDialog(String title, DialogInterface.OnDismissListener onDismissListener, Base.DialogInfoCallback dialogCallback);

        void openDefaultFragment(String defaultFragment, String costId, String costConsumerVersion);

        void logout(String message);

        /**
         * Receives the list that the presenter's getPromotions produces, shown in a single dialog.
         */
        void showPromotionDialog(List<PromotionModel> promotionModelList);

        void showUpdateAppDialog();

        /**
         * Pairs a visibility flag with a base URL so the view can show the switch together with
         * its current endpoint.
         */
        void toggleSwitchTestVisibility(boolean visible, String baseUrl);
    }

}
