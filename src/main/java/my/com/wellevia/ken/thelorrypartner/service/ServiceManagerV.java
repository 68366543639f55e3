/*
 * Static helpers that start and stop GpsLockService and OnlineOfflineService through intents. Each
 * helper checks the target's static isRunning flag first, so a second start or a stop of an idle
 * service does nothing. The start helpers use ContextCompat.startForegroundService, and
 * OnlineOfflineService answers by calling startForeground from onCreate on O and later.
 */
package my.com.wellevia.ken.thelorrypartner.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.updatestatus.UpdateOnlineStatusRequest;

import timber.log.Timber;

public class ServiceManagerV {

    /**
     * setPackage limits the explicit intent to a package with this exact name.
     */
    private static String MANAGER_PACKAGE = "my.com.wellevia.ken.thelorrypartner.service";
    public static String MANAGER_START_FOREGROUND = "my.com.wellevia.ken.thelorrypartner.action.startforeground";
    public static String MANAGER_STOP_FOREGROUND = "my.com.wellevia.ken.thelorrypartner.action.stopforeground";

    public static void startGpsLockService(Context contextIn) {
        Timber.d("startGpsLockService");
        if(!GpsLockService.isRunning()){
            Intent switchGPSIntent = new Intent(contextIn, GpsLockService.class);
            switchGPSIntent.setAction(MANAGER_START_FOREGROUND);
            switchGPSIntent.setPackage(MANAGER_PACKAGE);
            ContextCompat.startForegroundService(contextIn, switchGPSIntent);
        }
    }

    public static void stopGpsLockService(Context contextIn) {
        Timber.e("stopGpsLockService");
        if(contextIn!=null){
            if(GpsLockService.isRunning()){
                Intent intent = new Intent(contextIn, GpsLockService.class);
                contextIn.stopService(intent);
            }
        }
    }

    public static void startOnlineOfflineService(Context contextIn, UpdateOnlineStatusRequest data) {
        Timber.d("startOnlineOfflineService");
        // Data is required, and a running service is not restarted, so new data only takes effect
        // after a stop and a fresh start.
        if(!OnlineOfflineService.isRunning() && data!=null){
            Intent intent = new Intent(contextIn, OnlineOfflineService.class);
            intent.setAction(MANAGER_START_FOREGROUND);
            intent.setPackage(MANAGER_PACKAGE);
            // These keys must match the ones that onStartCommand reads back.
            intent.putExtra("data", data);
            intent.putExtra("vehicleId", data.getVehicleId());
            ContextCompat.startForegroundService(contextIn, intent);
        }
    }

    public static void stopOnlineOfflineService(Context contextIn) {
        Timber.e("stopOnlineOfflineService");
        // stopService leads to onDestroy, which clears the flag, the timer, the notification and
        // GPS updates.
        if(OnlineOfflineService.isRunning()){
            Intent intent = new Intent(contextIn, OnlineOfflineService.class);
            contextIn.stopService(intent);
        }
    }


}
