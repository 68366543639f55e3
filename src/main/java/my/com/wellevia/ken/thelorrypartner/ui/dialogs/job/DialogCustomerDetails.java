/*
 * Shows a modal card with a customer's name, phone, address and item list, and offers three
 * actions: open a map app for the address, call the phone number, or chat through Utils.
 * showDialog builds and shows the dialog, fills the fields and wires the listeners; removeDialog
 * dismisses whichever dialog the last showDialog call stored in the field. Navigation works from
 * the address text alone on a tap, and from coordinates plus address on a long press when both
 * coordinates are present.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.job;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class DialogCustomerDetails {

    /**
     * Kept from the latest showDialog call so removeDialog, and through it the close button, can
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * Alpha given to the navigate icon and label when there is no address, so the action looks
     * disabled while it stays clickable.
     */
    private static float unActiveAlpha = 0.20f;
    private Utils utils = new Utils();

    /**
     * The context is cast to Activity, so it must be one; nothing is built while that activity is
     * finishing. The dialog is cancelable, so back or an outside tap also closes it and fires the
     * dismiss listener.
     */
    public void showDialog(Context context, String name, String phone, String country, String latitude, String longitude, String address,
                           String items, DialogInterface.OnDismissListener listener) {
        if (!((Activity) context).isFinishing()) {
            dialog = new Dialog(context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_customer_detail);
            dialog.setOnDismissListener(listener);
            dialog.setCancelable(true);
            dialog.show();
            final TextView tvName = (TextView) dialog.findViewById(R.id.tv_name);
            final TextView tvPhone = (TextView) dialog.findViewById(R.id.tv_contact_no);
            final TextView tvAddress = (TextView) dialog.findViewById(R.id.tv_address);
            final TextView tvItems = (TextView) dialog.findViewById(R.id.tv_items);
            final ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_closed);
            final AppCompatImageView ivNavigate = (AppCompatImageView) dialog.findViewById(R.id.iv_navigate);
            final TextView tvLabelNavigate = (TextView) dialog.findViewById(R.id.tv_title_navigate);
            final LinearLayout layoutNavigate = (LinearLayout) dialog.findViewById(R.id.layout_navigate);
            final LinearLayout layoutCall = (LinearLayout) dialog.findViewById(R.id.layout_call);
            final LinearLayout layoutChat = (LinearLayout) dialog.findViewById(R.id.layout_chat);
            // Each empty or null value is shown as a single dash rather than a blank line.
            tvName.setText(!TextUtils.isEmpty(name) ? name : "-");
            tvPhone.setText(!TextUtils.isEmpty(phone) ? phone : "-");
            tvAddress.setText(!TextUtils.isEmpty(address) ? address : "-");
            tvItems.setText(!TextUtils.isEmpty(items) ? items : "-");
            // Only the look changes here; the tap handler below still runs and reports the missing
            // address with a toast.
            if (TextUtils.isEmpty(address)) {
                ivNavigate.setAlpha(unActiveAlpha);
                tvLabelNavigate.setAlpha(unActiveAlpha);
            } else {
                ivNavigate.setAlpha(1.0f);
                tvLabelNavigate.setAlpha(1.0f);
            }
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeDialog();
                }
            });
            layoutNavigate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(address)) {
                        // The 0,0 centre leaves the search to the address query, so an address
                        // text A gives geo:0,0?q=A, sent as an ACTION_VIEW intent.
                        Uri uri = Uri.parse("geo:0,0?q=" + address);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, R.string.msg_unavailable_navigation, Toast.LENGTH_LONG).show();
                    }
                }
            });
            // The long-press handler is attached only when both coordinates are non-empty;
            // otherwise a long press has no custom action. It still needs the address, since the
            // URI centres on the coordinates and searches for the address.
            if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                layoutNavigate.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (!TextUtils.isEmpty(address)) {
                            // For latitude 3.1 and longitude 101.6 this yields geo:3.1,101.6?q=
                            // followed by the address text.
                            Uri uri = Uri.parse("geo:"+latitude +","+longitude+ "?q=" + address);
                            Timber.e("Open long %s", uri.toString());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, R.string.msg_unavailable_navigation, Toast.LENGTH_LONG).show();
                        }
                        // Returning true consumes the long press, so the ordinary tap handler does
                        // not also fire for it.
                        return true;
                    }
                });
            }
            // Both call and chat pass the raw phone value to Utils even when it is empty; chat
            // also passes the country.
            layoutCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utils.callIntent(context, phone);
                }
            });
            layoutChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utils.whatsappIntent(context, phone, country);
                }
            });
        }
    }

    /**
     * Does nothing when no dialog has been shown or it is already closed.
     */
    public void removeDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
