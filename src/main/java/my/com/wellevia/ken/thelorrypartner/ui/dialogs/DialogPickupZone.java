/*
 * Lets the user pick a pickup zone from a list in a dialog, with the current zone passed to the
 * adapter. Submit looks up the zone whose name matches the adapter's selection, ignoring case,
 * then closes the dialog and returns that zone through the callback. The close button only
 * dismisses the dialog. If no zone matches, submit leaves the dialog open and calls nothing.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.pickupzone.ZoneModel;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.PickupZoneAdapter;

public class DialogPickupZone {

    private BaseDialog dialog;

    public DialogPickupZone() {
    }

    /**
     * context must be an Activity for the finishing check. Nothing is shown once that activity is
     * finishing.
     */
    public void showDialog(Context context, String currentZone, final List<ZoneModel> zoneList, final DialogPickupZoneCallback callback) {

        if (!((Activity) context).isFinishing()) {
            dialog = new BaseDialog(context, R.style.AppDialog);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Back press can close the dialog without calling the callback.
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_pickup_zone);
            dialog.show();

            RecyclerView rvZone = dialog.findViewById(R.id.rv_pickup_zone);
            rvZone.setLayoutManager(new LinearLayoutManager(context));
            final PickupZoneAdapter adapter = new PickupZoneAdapter(context, currentZone, zoneList);
            rvZone.setAdapter(adapter);

            dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first case-insensitive match wins, so when names are duplicated only the
                    // earlier entry is returned. A null selection matches nothing.
                    for (ZoneModel zone : zoneList) {
                        if (zone.getZone().equalsIgnoreCase(adapter.getSelectedZone())) {
                            // The dialog is dismissed before the callback runs, so the caller acts
                            // with it already closed.
                            removeDialog();
                            callback.onClick(zone);
                            return;
                        }
                    }
                }
            });

            dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeDialog();
                }
            });
        }
    }

    /**
     * Does nothing when the dialog is not showing.
     */
    private void removeDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public interface DialogPickupZoneCallback {
        void onClick(ZoneModel model);
    }
}
