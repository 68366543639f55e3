/*
 * Runs as a sticky foreground service that keeps the driver reported online by listening to GPS
 * fixes and posting the latest one with the vehicle id to the server every 30 seconds. onCreate
 * sets up the repository and calls startService, which registers the GPS listener, starts the
 * 30-second timer and shows the ongoing notification; onStartCommand then supplies the vehicle id
 * and request body from the starting intent. The listener writes into the shared mLastLocation,
 * which each timer tick reads on the handler's thread. GPS availability switches the notification
 * between online and offline text, and an unauthorized response or onDestroy tears everything
 * down.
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
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.updatestatus.UpdateOnlineStatusRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.DashboardContract;
import my.com.wellevia.ken.thelorrypartner.repository.ikea.OnDemandRepository;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class OnlineOfflineService extends Service {

    @Inject
    NetworkServiceV networkService;
    @Inject
    SharedPrefManagerV sharedPreferencesManager;

    private OnDemandRepository repository;
    private CompositeSubscription subscriptions;
    private UpdateOnlineStatusRequest body;
    private int vehicleId;

    /**
     * Static so other components can query the state through isRunning() without binding; set in
     * startService and cleared in onDestroy.
     */
    private static boolean isRunning = false;
    private Timer timer;
    /**
     * Zero minimum time and distance ask GPS for every fix; the upload rate is set by the
     * 30-second timer instead.
     */
    private static final int MIN_TIME_UPDATE = 0;
    private static final float MIN_DISTANCE_UPDATE = 0;
    private LocationManager mLocationManager = null;
    private Handler handler = new Handler();

    /**
     * Counts successful uploads and is used only in logging.
     */
    int count = 0;

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("onCreate");

        ((App) getApplicationContext())
                .getApplicationComponent()
                .inject(this);

        repository = new OnDemandRepository(networkService);
        subscriptions = new CompositeSubscription();
        startService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Timber.d("onStartCommand");
        // A sticky restart delivers a null intent, so vehicleId stays 0 and body stays null until
        // a later start supplies them. A start whose intent lacks "data" replaces any earlier body
        // with null.
        if (intent != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0);
            body = intent.getParcelableExtra("data");
        }
        return START_STICKY;
    }

    /**
     * Created during field initialization; the listener's constructor gives mLastLocation a blank
     * Location with time 0, and since mLastLocation has no initializer of its own, that value is
     * kept.
     */
    LocationListener[] mLocationListeners = new LocationListener[] { new LocationListener("gps")};

    private class LocationListener implements android.location.LocationListener
    {

        LocationListener(String provider) {
            mLastLocation = new Location(provider);
        }

        @Override
        public void onLocationChanged(Location location) {
            Timber.e("onLocationChanged");
            // Copies into the existing object, so updateUserLocation keeps reading the same
            // reference, which now carries a nonzero fix time.
            mLastLocation.set(location);
        }

        @Override
        public void onProviderDisabled(String provider)
        {
            Timber.d("onProviderDisable");
            if(provider.equals(LocationManager.GPS_PROVIDER)){
                setNotification(false);
            }
        }

        @Override
        public void onProviderEnabled(String provider)
        {
            Timber.e("onProviderEnable");
            setNotification(true);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
        }
    }


    private void startService(){
        Timber.d("startService");
        isRunning = true;

        initializeLocationManager();

        // Null only on the first start; on Android O and later startForeground needs this
        // notification, while older versions just post it.
        if(notification == null){
            setNotification(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(10004, notification);
        }

    }

    private void stopService(){
        Timber.e("stopService");

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // Uses the same id as startForeground and setNotification, so this removes the one
        // notification the service shows.
        notificationManager.cancel(10004);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }

        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListeners[0]);
            // Clearing the manager lets initializeLocationManager register again if it is called
            // later.
            mLocationManager = null;
        }
        stopSelf();
    }

    private Notification notification;
    private void setNotification(boolean gpsEnabled) {
        Timber.d("setNotification %s", gpsEnabled);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(getApplicationContext(), ConstantsV.NOTI_CHANNEL_ONLINE)
                    .setContentTitle("WelleVia On-Demand")
                    .setContentText(gpsEnabled ? "You are online." : "OFFLINE. Switch ON device GPS.")
                    .setSmallIcon(R.drawable.ic_notification_white)
                    .setOngoing(true)
                    .setAutoCancel(false).build();
        } else{
            notification = new NotificationCompat.Builder(this, ConstantsV.NOTI_CHANNEL_ONLINE)
                    .setContentTitle("WelleVia On-Demand")
                    .setTicker("WelleVia On-Demand")
                    .setContentText(gpsEnabled ? "You are online." : "OFFLINE. Switch ON device GPS.")
                    .setSmallIcon(R.drawable.ic_notification_white)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_white))
                    .setOngoing(true).build();

        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // Posting under the foreground id replaces the shown text in place instead of adding a
        // second notification.
        notificationManager.notify(10004, notification);
    }

    private void initializeLocationManager() {
        Timber.d("initializeLocationManager");
        // The null check keeps the listener and timer from being registered twice.
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getApplicationContext()
                    .getSystemService(Context.LOCATION_SERVICE);
            try {
                mLocationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, MIN_TIME_UPDATE, MIN_DISTANCE_UPDATE,
                        mLocationListeners[0]);

                // First tick comes 30 s after scheduling and then every 30 s. TimerTask runs on
                // the Timer's own thread, so handler.post moves the upload onto the thread whose
                // looper the handler was created with.
                if(timer==null){
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Timber.e("Tick! Send to server.");
                                    updateUserLocation();
                                }
                            });
                        }
                    }, 30 * 1000, 30 * 1000);
                }
            } catch (SecurityException ex) {
                // A SecurityException here means location permission is missing, and an
                // IllegalArgumentException means no GPS provider. In both cases the timer is never
                // scheduled because the exception skips it, so nothing is uploaded and the
                // notification reads offline.
                Timber.d(ex, "Switch ON device GPS");
                setNotification(false);
            } catch (IllegalArgumentException ex) {
                Timber.d("Switch ON device GPS%s", ex.getMessage());
                ex.printStackTrace();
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
        // Cancelling stops further ticks and purge drops the cancelled task from the timer's
        // queue.
        if(timer!=null){
            timer.cancel();
            timer.purge();
        }
        // Removes the notification and the GPS listener.
        stopService();

        if(subscriptions!=null){
            // Unsubscribing drops pending requests so their callbacks do not run after the service
            // is gone.
            subscriptions.unsubscribe();
        }
    }


    public static boolean isRunning(){
        return isRunning;
    }

    private Location mLastLocation;
    /**
     * Called on each tick; it either sends the current fix or, with no body yet, only prepares one
     * for the next tick.
     */
    private void updateUserLocation() {
        String lat = String.valueOf(mLastLocation.getLatitude());
        String lng = String.valueOf(mLastLocation.getLongitude());
        Timber.d("updateUserLocation lat "+lat+" lng "+lng);

        if(body!=null){
            //Send data to server every set duration.
            Timber.e("Body != null");

            Timber.e("Vehicle Id is %s", vehicleId);

            // The blank location from the listener's constructor has time 0, so until GPS delivers
            // a real fix the 0.0/0.0 coordinates are not sent.
            if (mLastLocation.getTime() == 0) {
                Timber.e("No location fix yet, skip sending.");
                return;
            }
            body.setLat(lat);
            body.setLng(lng);
            body.setVehicleId(vehicleId);

            Timber.d("Data sending is %s",new Gson().toJson(body));
            String token = sharedPreferencesManager.getToken();
            // The stored token authenticates the request, and the outcome arrives through the
            // callback.
            Subscription subscription = repository.updateGpsLocation(token, body, new DashboardContract.UpdateOnlineStatusCallback() {
                @Override
                public void onSuccess(DefaultResponseModel data) {
                    Timber.e("onSuccess data send is %s",new Gson().toJson(data));
                    count++;
                    Timber.e("count %s",count);
                }

                @Override
                public void onFailed(int code, String error) {
                    Timber.e("onFailure %s",code);
                    Timber.e(" error %s",error);

                    // An unauthorized code stops the service; any other failure is only logged and
                    // the next tick tries again.
                    if(code==AuthenticationUtils.UNAUTHORIZE_ERRORCODE){
                        stopService();
                    } else{
                        Timber.e("onfailure sending update status to server.");
                        Timber.e("Status code "+code + " error " + error);
                    }
                }

            });

            // Tracking the subscription lets onDestroy cancel it.
            subscriptions.add(subscription);

        } else {
            // After a sticky restart, for example, the first tick builds this default body with
            // "0.0" coordinates and sends nothing. The tick 30 s later then fills in the real fix
            // and sends it.
            Timber.e("Create new data due to body == null.");
            Timber.e("Vehicle Id is %s", vehicleId);
            UpdateOnlineStatusRequest data = new UpdateOnlineStatusRequest();
            data.setUserId(sharedPreferencesManager.getUser().getUserId());
            data.setUserStatus("online");
            data.setLat("0.0");
            data.setLng("0.0");
            data.setVehicleId(vehicleId);
            this.body = data;
        }
    }

}
