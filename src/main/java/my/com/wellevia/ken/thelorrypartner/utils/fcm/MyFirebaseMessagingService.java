/*
 * Handles Firebase Cloud Messaging callbacks for the app. A new registration token is first saved
 * in the app's shared preferences. It is then sent to the server together with the stored user id
 * and auth token. Incoming messages whose data type is "dispatch" open IkeaActivity with the
 * message JSON plus the user id. Every other message becomes a local notification built from its
 * data fields and its notification title and body.
 */
package my.com.wellevia.ken.thelorrypartner.utils.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.loopj.android.http.SyncHttpClient;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.di.module.NetworkModuleV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.login.tokenregistration.FcmTokenRegistrationRequestModel;
import my.com.wellevia.ken.thelorrypartner.repository.auth.AuthenticationRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.IkeaActivity;
import my.com.wellevia.ken.thelorrypartner.utils.NotificationManager;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private SyncHttpClient client = new SyncHttpClient();
    private String audioNameByServer = "";
    /**
     * These fields hold the preferences and editor from the latest token write and are reassigned
     * on each write.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedpreferences;

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Timber.e("onNewToken %s", s);
        // The token is stored before the network call, so it is kept locally even when it cannot
        // be registered.
        storeTokenTemporarily(s);
        NetworkModuleV networkModuleV = new NetworkModuleV();
        // A Retrofit-backed service is built from NetworkModuleV on each token change.
        NetworkServiceV service = networkModuleV.providesNetworkService(networkModuleV.providesRetrofit());
        SharedPrefManagerV sharedPrefManagerV = new SharedPrefManagerV(this);
        String userId = String.valueOf(sharedPrefManagerV.getUser().getUserId());
        if(!TextUtils.isEmpty(userId)) {
            Timber.e("Sending newToken to server! %s", Integer.parseInt(userId));
            FcmTokenRegistrationRequestModel fcmTokenRegistrationRequestModel = new FcmTokenRegistrationRequestModel();
            fcmTokenRegistrationRequestModel.setUserId(userId);
            fcmTokenRegistrationRequestModel.setGcmToken(s);
            // Sends the stored auth token along with a request that carries the user id and the
            // new token.
            new AuthenticationRepository(service, sharedPrefManagerV).registerFcmToken_v(sharedPrefManagerV.getToken(), fcmTokenRegistrationRequestModel);
        }else {
            Timber.e("Can't send newToken to server due to no UserId");
        }
    }
    private void storeTokenTemporarily(String fcmToken){

        // The token goes under the "fcm_token" key in the preferences file named by
        // SharedPrefManagerV.SP_NAME. apply() writes in the background and reports no failure.
        sharedpreferences = getSharedPreferences(SharedPrefManagerV.SP_NAME, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        editor.putString("fcm_token", fcmToken);
        editor.apply();
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.e("onMessageReceived");
        onMessageReceived_v3(remoteMessage);
    }

    private void onMessageReceived_v3(RemoteMessage remoteMessage) {
        Timber.e("onMessageReceived_v3");
        String type = "";
        String costId = "";
        String costConsumerVersion="";

        // The null check must run before equalsIgnoreCase. Because the match ignores case,
        // "Dispatch" is also routed here.
        if(remoteMessage.getData().get("type") != null && remoteMessage.getData().get("type").equalsIgnoreCase("dispatch")) {
            launchIKEAActivity(remoteMessage.getData().get("message"));
        }
        else {
            // Each missing or empty data field stays "", so NotificationManager never receives
            // null for these three values.
            if(!TextUtils.isEmpty(remoteMessage.getData().get(ConstantsV.NOTI_DATA_TYPE))) {
                type = remoteMessage.getData().get(ConstantsV.NOTI_DATA_TYPE);
            }
            if(!TextUtils.isEmpty(remoteMessage.getData().get(ConstantsV.NOTI_DATA_COSTID))) {
                costId = remoteMessage.getData().get(ConstantsV.NOTI_DATA_COSTID);
            }
            if(!TextUtils.isEmpty(remoteMessage.getData().get(ConstantsV.NOTI_DATA_COST_CONSUMER_VERSION))) {
                costConsumerVersion = remoteMessage.getData().get(ConstantsV.NOTI_DATA_COST_CONSUMER_VERSION);
            }

            NotificationManager notificationManager = new NotificationManager(this);
            // Data-only messages with no notification payload produce no notification at all.
            if (remoteMessage.getNotification() != null) {
                notificationManager.createNotification(type, costId,costConsumerVersion, remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
            }
        }
    }


    private void launchIKEAActivity(String message) {
        try {
            SharedPrefManagerV sharedPrefManager = new SharedPrefManagerV(this);
            // If the message is not valid JSON, the JSONException is caught and printed, and no
            // activity is started.
            JSONObject jsonObject = new JSONObject(message);
            jsonObject.put("userId", sharedPrefManager.getUser().getUserId());
            Intent intent = new Intent(this, IkeaActivity.class);
            // A service has no activity task of its own, so the activity needs
            // FLAG_ACTIVITY_NEW_TASK to start from here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("data", jsonObject.toString());
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
