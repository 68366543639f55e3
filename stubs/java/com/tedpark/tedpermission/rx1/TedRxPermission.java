/*
 * Small stand-in for the TedPermission RxJava 1 library (com.tedpark.tedpermission.rx1), which no registry serves.
 * It has only the members the app calls: the request emits one result, granted when every permission is held;
 * when some are missing it asks the system for them, so that a later request can be granted.
 */
package com.tedpark.tedpermission.rx1;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class TedRxPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setRationaleMessage(String message) {
            return this;
        }

        public Builder setDeniedMessage(String message) {
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Observable<TedPermissionResult> request() {
            return Observable.fromCallable(new Callable<TedPermissionResult>() {
                @Override
                public TedPermissionResult call() {
                    List<String> missing = new ArrayList<>();
                    for (String permission : permissions) {
                        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                            missing.add(permission);
                        }
                    }
                    if (!missing.isEmpty() && context instanceof Activity) {
                        ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), 0);
                    }
                    return new TedPermissionResult(missing.isEmpty());
                }
            });
        }
    }

    public static class TedPermissionResult {
        private final boolean granted;

        TedPermissionResult(boolean granted) {
            this.granted = granted;
        }

        public boolean isGranted() {
            return granted;
        }
    }
}
