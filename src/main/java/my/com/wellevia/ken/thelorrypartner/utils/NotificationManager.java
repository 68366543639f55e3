/*
 * Creates notification channels, posts notifications from push data, and sends launch or tap
 * extras to the right activity. On Android O and later a channel must exist before notifications
 * posted to it show, so setupNotificationChannel is meant to run before createNotification.
 * createNotification and handleNotification both build their MainActivityV intent through
 * getIntentFromType, which copies type, cost id and consumer version into extras. The only state
 * is the constructor's Context, used for every system call.
 */
package my.com.wellevia.ken.thelorrypartner.utils;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.OnboardActivity;

import timber.log.Timber;

public class NotificationManager {

    /**
     * Sound URI shared by the sound-enabled channels and by the builder used below Android O.
     */
    public static Uri welleViaDefaultNotiSounds = Uri.parse("android.resource://my.com.wellevia.ken.thelorrypartner/2131755009");

    private Context context;

    public NotificationManager(Context context) {
        this.context = context;
    }

    /**
     * Does nothing below Android O. Each channel is created only when its id is not yet
     * registered, so calling this at every start adds only the missing ones.
     */
    public void setupNotificationChannel() {
        Timber.d("setupNotificationChannel");

        // Create channel to show notifications
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            android.app.NotificationManager mChannel = (android.app.NotificationManager)context.getSystemService(android.app.NotificationManager.class);
            if (mChannel.getNotificationChannel(ConstantsV.NOTI_CHANNEL_JOB) == null) {

                // Job and announcement channels use high importance. Radius and location use low
                // importance but still set the shared sound and vibration.
                NotificationChannel newJobChannel = new NotificationChannel(ConstantsV.NOTI_CHANNEL_JOB, "New Job", android.app.NotificationManager.IMPORTANCE_HIGH);
                newJobChannel.setDescription("Notification for new available jobs");

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                        .build();

                newJobChannel.setSound(welleViaDefaultNotiSounds, audioAttributes);
                newJobChannel.enableVibration(true);

                mChannel.createNotificationChannel(newJobChannel);
            }

            if (mChannel.getNotificationChannel(ConstantsV.NOTI_CHANNEL_ANNOUCEMENT) == null) {
                NotificationChannel newAnnouncementChannel = new NotificationChannel(ConstantsV.NOTI_CHANNEL_ANNOUCEMENT, "New Announcements", android.app.NotificationManager.IMPORTANCE_HIGH);
                newAnnouncementChannel.setDescription("NotificationDetails for new announcements");

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                        .build();

                newAnnouncementChannel.setSound(welleViaDefaultNotiSounds, audioAttributes);
                newAnnouncementChannel.enableVibration(true);

                mChannel.createNotificationChannel(newAnnouncementChannel);
            }

            if (mChannel.getNotificationChannel(ConstantsV.NOTI_CHANNEL_RADIUS) == null) {
                NotificationChannel newRadiusChannel = new NotificationChannel(ConstantsV.NOTI_CHANNEL_RADIUS, "Radius Checking", android.app.NotificationManager.IMPORTANCE_LOW);
                newRadiusChannel.setDescription("NotificationDetails for job radius checking");

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                        .build();

                newRadiusChannel.setSound(welleViaDefaultNotiSounds, audioAttributes);
                newRadiusChannel.enableVibration(true);

                mChannel.createNotificationChannel(newRadiusChannel);
            }

            if (mChannel.getNotificationChannel(ConstantsV.NOTI_CHANNEL_LOCATION) == null) {
                NotificationChannel newLocationTrackChannel = new NotificationChannel(ConstantsV.NOTI_CHANNEL_LOCATION, "Live Location Tracking", android.app.NotificationManager.IMPORTANCE_LOW);
                newLocationTrackChannel.setDescription("NotificationDetails for tracking live location");

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                        .build();

                newLocationTrackChannel.setSound(welleViaDefaultNotiSounds, audioAttributes);
                newLocationTrackChannel.enableVibration(true);

                mChannel.createNotificationChannel(newLocationTrackChannel);
            }

            // The online-status and GPS-check channels set no sound or vibration, so they keep the
            // channel defaults at low importance.
            if (mChannel.getNotificationChannel(ConstantsV.NOTI_CHANNEL_ONLINE) == null) {
                NotificationChannel newOnlineChannel = new NotificationChannel(ConstantsV.NOTI_CHANNEL_ONLINE, "Online Status", android.app.NotificationManager.IMPORTANCE_LOW);
                newOnlineChannel.setDescription("NotificationDetails for online status");

                mChannel.createNotificationChannel(newOnlineChannel);
            }

            if (mChannel.getNotificationChannel(ConstantsV.NOTI_CHANNEL_GPS_CHECK) == null) {
                NotificationChannel newGpsCheckChannel = new NotificationChannel(ConstantsV.NOTI_CHANNEL_GPS_CHECK, "Gps Checking", android.app.NotificationManager.IMPORTANCE_LOW);
                newGpsCheckChannel.setDescription("NotificationDetails for gps checking");

                mChannel.createNotificationChannel(newGpsCheckChannel);
            }
        }
    }

    /**
     * Goes to MainActivityV only when the extras hold a non-empty type string. Null extras, a
     * missing key, a null value or an empty type all open OnboardActivity instead.
     */
    public void handleNotification(Bundle extras) {
        Timber.d("handleNotification");

        if(extras != null && extras.containsKey(ConstantsV.NOTI_DATA_TYPE) && extras.getString(ConstantsV.NOTI_DATA_TYPE) != null) {
            Timber.d("Not null;");

            String notificationType = getNotificationTypeFromBundle(extras);
            String costId = getNotificationCostIdFromBundle(extras);
            String costConsumerVersion = getNotificationCostVersionFromBundle(extras);

            if(!TextUtils.isEmpty(notificationType)) {
                Timber.d("Notification Type NOT null or empty");
                Timber.d("notificationType %s", notificationType);

                Intent i = getIntentFromType(notificationType, costId, costConsumerVersion);
                context.startActivity(i);
            } else {
                Timber.d("Notification Type IS null or empty");
                context.startActivity(new Intent(context, OnboardActivity.class));
            }
        } else {
            Timber.d("Null;");

            context.startActivity(new Intent(context, OnboardActivity.class));
        }
    }

    /**
     * Defaults to "" rather than null so callers can test with TextUtils.isEmpty.
     */
    private String getNotificationTypeFromBundle(Bundle bundle) {
        return bundle.getString(ConstantsV.NOTI_DATA_TYPE, "");
    }

    private String getNotificationCostIdFromBundle(Bundle bundle) {
        return bundle.getString(ConstantsV.NOTI_DATA_COSTID, "");
    }

    private String getNotificationCostVersionFromBundle(Bundle bundle) {
        return bundle.getString(ConstantsV.NOTI_DATA_COST_CONSUMER_VERSION, "");
    }

    /**
     * Always targets MainActivityV. Extras are added only for a non-empty type, and cost id and
     * version only when they are non-empty. FLAG_ACTIVITY_SINGLE_TOP makes an existing
     * MainActivityV at the top of the stack receive the intent through onNewIntent instead of a
     * new instance.
     */
    private Intent getIntentFromType(String noti_type, String costId, String costConsumerVersion) {
        Timber.d("getIntentFromType");

        Intent i = new Intent(context, MainActivityV.class);

        if (!TextUtils.isEmpty(noti_type)) {
            Bundle extras = new Bundle();
            extras.putString(ConstantsV.NOTI_DATA_TYPE, noti_type);
            if(!TextUtils.isEmpty(costId))
                extras.putString(ConstantsV.NOTI_DATA_COSTID, costId);

            if(!TextUtils.isEmpty(costConsumerVersion))
                extras.putString(ConstantsV.NOTI_DATA_COST_CONSUMER_VERSION, costConsumerVersion);

            i.putExtras(extras);
        }

        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return i;
    }

    /**
     * notification_type must be non-null on Android O and later, since it is compared with
     * equalsIgnoreCase to choose the channel.
     */
    public void createNotification(String notification_type, String costId, String costConsumeVersion, String notification_title, String notification_content) {

        Timber.e("createNotification");
        if(!TextUtils.isEmpty(notification_type))
            Timber.e("Type is %s", notification_type);

        if(!TextUtils.isEmpty(costId))
            Timber.e("CostId is %s", costId);

        if(!TextUtils.isEmpty(costConsumeVersion))
            Timber.e("costConsumerVersion is %s", costConsumeVersion);

        Intent i = getIntentFromType(notification_type, costId, costConsumeVersion);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification
        // here and replaces its extras with the latest ones. A tap on an older notification
        // therefore opens with the newest type and cost id.
        PendingIntent pi = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Timber.d("Notification O");

            // Create notification to pop up on drawer
            String channel_id = null;
            // Only the job-available type uses the job channel; any other type goes to the
            // announcement channel.
            if(notification_type.equalsIgnoreCase(ConstantsV.NOTI_DATA_TYPE_JOB_AVAILABLE))
                channel_id = ConstantsV.NOTI_CHANNEL_JOB;
            else
                channel_id = ConstantsV.NOTI_CHANNEL_ANNOUCEMENT;

            NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context, channel_id)
                    .setContentTitle(notification_title)
                    .setContentText(notification_content)
                    .setSmallIcon(R.drawable.ic_notification_white)
                    .setContentIntent(pi)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setAutoCancel(true);

                android.app.NotificationManager notificationManager = (android.app.NotificationManager)context.getSystemService(android.app.NotificationManager.class);
                // The fixed id 20001 makes each new notification replace the previous one on
                // Android O and later; the older path uses 20002 the same way.
                notificationManager.notify(20001, notiBuilder.build());
        } else {

            Timber.d("Notification Kitkat");

            // Use NotificationCompat.Builder to set up our notification.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            builder.setSmallIcon(R.drawable.ic_notification_white);

            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_white));

            builder.setContentTitle(notification_title);

            builder.setContentText(notification_content);

            builder.setAutoCancel(true);
            // Below Android O there are no channels, so the sound is set on the builder itself.
            builder.setSound(NotificationManager.welleViaDefaultNotiSounds);

            // bigText shows the whole content when the notification is expanded, not only the
            // first line.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(notification_content));

            builder.setContentIntent(pi);

            ((android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(20002, builder.build());
        }
    }
}
