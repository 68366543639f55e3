/*
 * Shows the vehicles that can be chosen, with the current plate passed to the adapter, and reports
 * the choice through a two-method callback. Submit sends the matching vehicle to onPositive. The
 * cancel button and back press end in onNegative.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.availablevehicle.OnDemandVehicle;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.AvailableVehicleAdapter;

public class DialogVehicleAvailableList {

    private BaseDialog dialog;

    public DialogVehicleAvailableList() {
    }

    public void showDialog(MainActivityV activity, String selectedPlate, final List<OnDemandVehicle> vehicleList,
                           DialogInterface.OnDismissListener listener, final DialogVehicleAvailableCallback callback) {

        if (!activity.isFinishing()) {
            dialog = new BaseDialog(activity, R.style.AppDialog);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setOnDismissListener(listener);
            // Fires on cancel() and back press but not on removeDialog, so closing the dialog
            // after a choice does not send onNegative.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    callback.onNegative();
                }
            });
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_vehicle_available_list);
            dialog.show();

            RecyclerView rvVehicle = dialog.findViewById(R.id.rv_vehicle);
            rvVehicle.setLayoutManager(new LinearLayoutManager(activity));
            final AvailableVehicleAdapter adapter = new AvailableVehicleAdapter(activity, selectedPlate, vehicleList);
            rvVehicle.setAdapter(adapter);

            dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (OnDemandVehicle vehicle : vehicleList) {
                        // Both plates are trimmed and compared ignoring case, so a plate stored
                        // with trailing spaces still matches. The first match wins, and no match
                        // leaves the dialog open with no callback.
                        if (vehicle.getPlateNumber().trim().equalsIgnoreCase(adapter.getselectedVehicle().trim())) {
                            // The dialog stays open here; closing it is left to removeDialog.
                            callback.onPositive(vehicle);
                            return;
                        }
                    }
                }
            });

            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel() runs the cancel listener, and so onNegative, then dismisses, which
                    // runs the dismiss listener.
                    dialog.cancel();
                }
            });
        }
    }

    /**
     * Public so the caller can close the dialog after handling onPositive. Does nothing when the
     * dialog is not showing.
     */
    public void removeDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public interface DialogVehicleAvailableCallback {
        void onPositive(OnDemandVehicle selected);

        void onNegative();
    }
}
