/*
 * Small stand-in for Google Play services' LocationServices (play-services-location), whose fused location provider
 * needs the Play services app, which this host lacks. It has only the member the app calls.
 */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
