/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. For each message it
 * reads the data payload, with defaults for missing or empty keys, and refreshes cached
 * repositories. It may also store the message's case_id as the selected case in shared
 * preferences. It then posts a high-priority notification whose tap intent depends on the
 * payload's "type". On a new token it sends the token to the backend and stores it under
 * FIREBASE_TOKEN. questionnaireId and completedAt are instance fields reset at the start of each
 * message.
 */
package app.evrinor.incase.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import app.evrinor.incase.CaseSelectionActivity;
import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Device.DeviceDto;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.repositories.DeskDrawer;
import app.evrinor.incase.repositories.Messaging;
import app.evrinor.incase.repositories.Processes;
import app.evrinor.incase.utilities.ApiUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class InCaseFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "Firebase_MSG";
    private String questionnaireId = "0";
    private String completedAt = "";
    private JSONObject jsonObject = new JSONObject();

    public InCaseFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Throwable th;

        // Throwable is caught so that any failure while building the notification is only logged.
        // One example is a non-numeric case_id; no notification is posted then.
        try {
            sendNotification(remoteMessage);
            Map<String, String> data = remoteMessage.getData();
            Timber.d("Remote message from: %s", remoteMessage.getFrom());
        } catch (Throwable th2) {
            th = th2;
            Timber.e("Error receiving notification: %s", th.toString());
        }
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        String caseId = "";

        String id = "0";
        String applicantId;
        String action = "document";
        String title = "InCase message";
        String message = "";
        String soundFile = "default";
        // These are reset on every message so that a message lacking these keys doesn't inherit
        // values from one handled earlier by the same service instance.
        questionnaireId = "0";
        completedAt = "";
        if (remoteMessage.getNotification() != null) {
            Timber.d(remoteMessage.getNotification().getBody());
            Timber.d(remoteMessage.getNotification().getTitle());
        }

        Map<String, String> data = remoteMessage.getData();

        if (data != null) {
            // Each value is taken only when its key is present and non-empty, otherwise its
            // default: id "0", type "document", title "InCase message", sound "default",
            // applicant_id null.
            id = remoteMessage.getData().containsKey("id") && !remoteMessage.getData().get("id").equals("") ? remoteMessage.getData().get("id") : "0";
            caseId = remoteMessage.getData().containsKey("case_id") && !remoteMessage.getData().get("case_id").equals("") ? remoteMessage.getData().get("case_id") : "";
            action = remoteMessage.getData().containsKey("type") && !remoteMessage.getData().get("type").equals("") ? remoteMessage.getData().get("type") : "document";
            message = remoteMessage.getData().containsKey("message") && !remoteMessage.getData().get("message").equals("") ? remoteMessage.getData().get("message") : "";
            title = remoteMessage.getData().containsKey("title") && !remoteMessage.getData().get("title").equals("") ? remoteMessage.getData().get("title") : "InCase message";
            soundFile = remoteMessage.getData().containsKey("sound") && !remoteMessage.getData().get("sound").equals("") ? remoteMessage.getData().get("sound") : "default";
            applicantId = remoteMessage.getData().containsKey("applicant_id") && !remoteMessage.getData().get("applicant_id").equals("") ? remoteMessage.getData().get("applicant_id") : null;

            questionnaireId = remoteMessage.getData().containsKey("questionnaire_id") && !remoteMessage.getData().get("questionnaire_id").equals("") ? remoteMessage.getData().get("questionnaire_id") : "0";
            completedAt = remoteMessage.getData().containsKey("completed_at") && !remoteMessage.getData().get("completed_at").equals("") ? remoteMessage.getData().get("completed_at") : "";
        }

        Intent intent;
        // A "case" message refreshes the case list and opens CaseSelectionActivity in a new task,
        // clearing activities above it. No HomeActivity extras are set.
        if (action.equals("case")) {
            DeskDrawer.getInstance(this).refreshCasesForUser(null);
            intent = new Intent(this, CaseSelectionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("requestCode", 924);
        } else {
            // The refreshes use the case selected before this message, which is only then
            // replaced. For example, with 12 stored and case_id "34", data is refreshed for case
            // 12 and 34 is stored afterwards. A stored 0, the default, skips the refreshes.
            SharedPreferences sharedPref = this.getSharedPreferences(this.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
            Long oldSelectedCaseId = sharedPref.getLong("SELECTED_CASE_ID", (long) 0);
            if (oldSelectedCaseId > 0) {
                ApiUtils.setEnvironmentSwitcherValues(this);

                DeskDrawer deskDrawer = DeskDrawer.getInstance(this);
                Messaging messaging = Messaging.getInstance(this);
                Processes processes = Processes.getInstance(this);

                deskDrawer.refreshCaseDataForUser(null);
                messaging.refreshMessagingForCase(oldSelectedCaseId, null);
                processes.refreshProcessForCase(oldSelectedCaseId);
            }
            if (!caseId.trim().isEmpty()) {
                // Long.valueOf throws NumberFormatException for a non-numeric case_id;
                // onMessageReceived catches it, so nothing is stored and no notification appears.
                Long selectedCaseId = Long.valueOf(caseId);
                sharedPref = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                sharedPref.edit().putLong("SELECTED_CASE_ID", selectedCaseId).apply();
            }
            intent = new Intent(this, HomeActivity.class);
            // "id-check" also refreshes the case data; its extras take HomeActivity to the ID check.
            if (action.equals("id-check")) {
                DeskDrawer.getInstance(this).refreshCaseData();
            }
            // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity at the top rather than
            // stacking a new one. The extras below tell it which update type, id and questionnaire
            // to show.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction(Intent.ACTION_MAIN);
            intent.putExtra("updateType", action);
            intent.putExtra("id", id);
            intent.putExtra("questionnaire_id", questionnaireId);
            intent.putExtra("requestCode", 924);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        // Every notification uses request code 924 and FLAG_UPDATE_CURRENT. Two HomeActivity
        // intents differing only in extras therefore resolve to one PendingIntent, and the newest
        // message's extras replace those of earlier notifications still showing.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(924, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri;
        String channelId = getString(R.string.default_notification_channel_id);
        String soundFileLocation;
        if (soundFile != null && soundFile.equals("default")) {
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        } else {
            soundFileLocation = "raw/" + soundFile;
            defaultSoundUri = Uri.parse("android.resource://" + getPackageName() + "/" + soundFileLocation);
        }

        // Priority 2 is NotificationCompat.PRIORITY_MAX. Devices that use channels take importance
        // from the channel created below instead.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(2)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel(channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_HIGH);
        // Creating a channel that already exists doesn't change its importance, so running this on
        // every message is harmless. Only the first creation fixes IMPORTANCE_HIGH.
        notificationManager.createNotificationChannel(channel);

        // Current time in seconds serves as the notification id
        long millis = new Date().getTime() / 1000l;
        // The modulo keeps the seconds count within int range, e.g. 2147483650 becomes 3. Two
        // messages in the same second share an id, so the second replaces the first.
        int createId = (int) (millis % Integer.MAX_VALUE);
        notificationManager.notify(createId, notificationBuilder.build());
    }

    @Override
    public void onNewToken(String token) {
        // The server call is asynchronous, so the token is saved locally straight away, whether or
        // not the upload later succeeds.
        sendRegistrationToServer(token);
        saveRegistrationTokenToSharedPrefs(token);
    }

    private void saveRegistrationTokenToSharedPrefs(String token) {
        SharedPreferences sharedPrefs = this.getSharedPreferences(this.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        sharedPrefs.edit().putString("FIREBASE_TOKEN", token).apply();
    }

    //SEND TO SERVER
    private void sendRegistrationToServer(String token) {
        // The device is registered as "fcm" with the new token and this app's package name.
        DeviceDto deviceDto = new DeviceDto("fcm", token, getApplicationContext().getPackageName());

        SharedPreferences sharedPrefs = this.getSharedPreferences(this.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // With no saved login the request is still sent, authorised with the literal fallback
        // "DEFAULT!!!".
        String token_login = sharedPrefs.getString("LOGIN_TOKEN", "DEFAULT!!!");
        IncaseApiClient incaseApiClient = IncaseApiClient.getAuthorizedInstance(token_login, true);
        Call<DeviceDto> call = incaseApiClient.getDevicesApi().sendDeviceToken(deviceDto);
        // Retrofit calls onResponse for any HTTP reply, error codes included, so "sent" is logged
        // even when the server rejects the token. Only transport failures reach onFailure.
        call.enqueue(new Callback<DeviceDto>() {
            @Override
            public void onResponse(Call<DeviceDto> call, Response<DeviceDto> response) {
                Timber.d("Device token has been sent sent");
            }

            @Override
            public void onFailure(Call<DeviceDto> call, Throwable t) {
                Timber.e(t, "ERROR: Device token not sent");
            }
        });
    }


}
