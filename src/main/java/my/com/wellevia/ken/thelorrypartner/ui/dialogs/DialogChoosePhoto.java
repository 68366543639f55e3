/*
 * Offers a choice between camera and gallery in a cancelable dialog, and requests camera and
 * storage-read permission before reporting either choice. Both buttons run the same permission
 * request. When it is granted, the matching callback fires and the dialog is dismissed. When it is
 * denied, the dialog is dismissed and a short toast asks for permission. The caller's dismiss
 * listener sees each of these closes, including back-press cancels.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.utils.PermissionUtils;

import timber.log.Timber;

public class DialogChoosePhoto {

    private Dialog dialog;

    public DialogChoosePhoto() {
    }

    public void showDialog(final Context context, DialogInterface.OnDismissListener listener, final DialogChoosePhotoCallback callback) {
        Timber.d("showDialog");

        // The context is cast to Activity, so it must be one. The dismiss listener is attached
        // before show, so it covers every way the dialog can close.
        if (!((Activity) context).isFinishing()) {

            dialog = new Dialog(context, R.style.AppDialog);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setOnDismissListener(listener);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_take_photos);
            dialog.show();

            final TextView tvTitle = dialog.findViewById(R.id.tv_title);
            final ConstraintLayout btnCamera = dialog.findViewById(R.id.btn_camera);
            final ConstraintLayout btnGallery = dialog.findViewById(R.id.btn_gallery);

            tvTitle.setText(context.getString(R.string.title_complete_action_using));

            btnCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPermission(context, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean isGranted) {
                            if (isGranted) {
                                // The callback runs before removeDialog, so the caller acts while
                                // the dialog is still open and the dismiss listener comes after.
                                callback.onCamera();
                                removeDialog();
                            } else {
                                // On denial the order flips: the dialog is dismissed first, then
                                // the toast appears.
                                removeDialog();
                                Toast.makeText(context, "Please grant permission to use this features.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });

            btnGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPermission(context, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean isGranted) {
                            if (isGranted) {
                                callback.onGallery();
                                removeDialog();
                            } else {
                                removeDialog();
                                Toast.makeText(context, context.getString(R.string.msg_grant_permission), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Both permissions are always requested as a pair, whichever button was tapped, and the single
     * boolean result decides the path. A new PermissionUtils is built for every request.
     */
    private void checkPermission(Context context, PermissionUtils.PermissionCallback callback) {
        Timber.d("checkPermission");
        PermissionUtils permissionUtils = new PermissionUtils(context);
        permissionUtils.getPermission(callback, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA);
    }

    /**
     * Does nothing if no dialog exists or it is already hidden. A NullPointerException during
     * dismissal is only printed.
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

    public interface DialogChoosePhotoCallback {
        void onCamera();

        void onGallery();
    }
}
