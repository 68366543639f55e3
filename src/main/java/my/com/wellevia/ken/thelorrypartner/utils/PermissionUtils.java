/*
 * Requests runtime permissions through TedRxPermission and reports one boolean to the caller's
 * callback. It gives true when the library reports the request as granted, and false on denial or
 * on an error in the stream. The rationale and denied-message texts are fixed here.
 */
package my.com.wellevia.ken.thelorrypartner.utils;

import android.content.Context;

import com.tedpark.tedpermission.rx1.TedRxPermission;

import timber.log.Timber;

public class PermissionUtils {

    private Context context;

    public PermissionUtils(Context context) {
        this.context = context;
    }

    /**
     * The result comes asynchronously through the callback, not as a return value, and the
     * callback runs exactly once per request.
     */
    public void getPermission(PermissionCallback callback, String...permissions) {
        Timber.d("getPermission");

        TedRxPermission.with(context)
                .setRationaleMessage("This permission is needed to use this feature.")
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(permissions)
                .request()
                .subscribe(tedPermissionResult -> {
                            if (tedPermissionResult.isGranted()) {
                                callback.onResult(true);
                            } else {
                                callback.onResult(false);
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            callback.onResult(false);
                        });
    }

    public interface PermissionCallback {
        public abstract void onResult(boolean allow);
    }
}
