/*
 * Runs a service that listens for GPS fixes and rebroadcasts each fix's latitude and longitude as
 * string extras on an intent with action DATA_GPS_LOCK. onCreate registers the single listener
 * with the location manager, posts an ongoing notification and, on API 26 and up, promotes the
 * service to the foreground. The listener copies each fix into the shared mLastLocation and then
 * calls updateUserLocation. Provider changes rebuild the notification text under the same ID.
 * onDestroy cancels the notification and removes the updates.
 */
package my.com.wellevia.ken.thelorrypartner.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;

import timber.log.Timber;

public class GpsLockService extends Service {

    /**
     * Action of the broadcast sent on every fix; receivers filter on it.
     */
    public static String DATA_GPS_LOCK = "dataGpsLockService";
    /**
     * The coordinates are stored as strings made by String.valueOf, not as doubles, so receivers
     * must parse them back.
     */
    public static String DATA_GPS_LOCK_LAT = "DataGpsLockServiceLat";
    public static String DATA_GPS_LOCK_LNG = "DataGpsLockServiceLng";
    /**
     * Static so callers can query it through isRunning() without binding; startService sets it and
     * onDestroy clears it.
     */
    private static boolean isRunning = false;
    private Notification notification;
    private LocationManager mLocationManager = null;
    /**
     * A zero minimum time and a zero minimum distance request every fix the provider delivers,
     * with no throttling.
     */
    private static final int MIN_TIME_UPDATE = 0;
    private static final float MIN_DISTANCE_UPDATE = 0F;

    /**
     * Index 0 is the only listener; requestLocationUpdates and removeUpdates must receive this
     * same instance for unregistering to work.
     */
    LocationListener[] mLocationListeners = new LocationListener[] {
            new LocationListener("gps")
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients start the service and get data only by broadcast.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("onCreate");

        startService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Timber.d("onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then registers updates again.
        return Service.START_STICKY;
    }

    private void startService() {
        Timber.d("startService");
        isRunning = true;
        // Registration runs before the null check, so a failed request has already built the
        // enable-location notification, and the default one is skipped.
        initializeLocationManager();

        if (notification == null) {
            setNotification(true);
        }
        // Below API 26 the service is not promoted to the foreground; only the posted notification
        // remains.
        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(10004, notification);
        }
    }

    private void stopService() {
        Timber.e("stopService");
        NotificationManagerCompat
                .from(getApplicationContext())
                .cancel(10004);

        if (Build.VERSION.SDK_INT >= 26) {
            stopForeground(true);
        }

        // Nulling the manager lets a later initializeLocationManager call register the listener
        // again.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListeners[0]);
            mLocationManager = null;
        }
        stopSelf();
    }

    private void setNotification(boolean isLocationOn){
        if (Build.VERSION.SDK_INT >= 26) {
            notification = new Notification.Builder(getApplicationContext(), ConstantsV.NOTI_CHANNEL_RADIUS)
                    .setContentTitle("WelleVia distance check")
                    .setContentText(isLocationOn ? "WelleVia distance check" : "Please enable location.")
                    .setSmallIcon(R.drawable.ic_notification_white)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(this)
                    .setContentTitle("WelleVia distance check")
                    .setTicker("WelleVia distance check")
                    .setContentText(isLocationOn ? "WelleVia distance check" : "Please enable location.")
                    .setSmallIcon(R.drawable.ic_notification_white)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_white))
                    .setOngoing(true)
                    .build();
        }

        // Reusing 10004, the ID that startForeground uses, replaces the text of the existing
        // notification instead of adding a new one.
        NotificationManagerCompat
                .from(getApplicationContext())
                .notify(10004, notification); //use the same ID to update the notification
    }

    private void initializeLocationManager() {
        // While a manager is held, repeat calls do nothing, so the listener is registered only
        // once.
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            //noinspection MissingPermission
            try {
                // On either failure below, the manager stays assigned but receives no updates, and
                // the notification switches to the enable-location text.
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_UPDATE, MIN_DISTANCE_UPDATE,
                        mLocationListeners[0]);
            } catch (SecurityException e) {
                Timber.d(e,"Switch ON device GPS");
                setNotification(false);
            } catch (IllegalArgumentException e) {
                Timber.d("Switch ON device GPS%s", e.getMessage());
                e.printStackTrace();
                setNotification(false);
            }
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.e("onDestroy");
        isRunning = false;
        stopService();
    }

    public static boolean isRunning() {
        return isRunning;
    }

    /**
     * Until the first fix arrives, this holds an empty Location carrying only the provider name,
     * so its coordinates read 0.0.
     */
    private Location mLastLocation;
    private class LocationListener implements android.location.LocationListener {

        LocationListener(String provider) {
            mLastLocation = new Location(provider);
        }

        @Override
        public void onLocationChanged(Location location) {
            Timber.e("onLocationChanged");
            // set copies the fix's fields into the existing object; the reference that
            // updateUserLocation reads never changes.
            mLastLocation.set(location);
            updateUserLocation();
        }

        @Override
        public void onProviderDisabled(String provider) {
            Timber.e("onProviderDisable");
            // Only the "gps" provider turns the warning on, while onProviderEnabled restores the
            // default text for any provider.
            if (provider.equals("gps")) {
                setNotification(false);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            Timber.e("onProviderEnable");
            setNotification(true);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    }

    private void updateUserLocation() {
        // For example, a latitude of 3.139 becomes the string "3.139".
        String latitude = String.valueOf(mLastLocation.getLatitude());
        String longitude = String.valueOf(mLastLocation.getLongitude());
        Timber.d("updateUserLocation lat " + latitude + " lng " + longitude);

        // The intent has no target package, so any receiver registered for the action gets it.
        Intent intent = new Intent();
        intent.setAction(DATA_GPS_LOCK);
        intent.putExtra(DATA_GPS_LOCK_LAT, latitude);
        intent.putExtra(DATA_GPS_LOCK_LNG, longitude);
        Timber.d("sendBroadcast lat " + latitude + " lng " + longitude);
        sendBroadcast(intent);
    }
}
