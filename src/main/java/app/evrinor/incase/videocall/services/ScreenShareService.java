/*
 * Runs as a foreground service during a screen share and keeps a visible notification that reopens
 * the video-call activity when tapped. Each start command creates the notification channel, builds
 * the notification from the starting intent's "inputExtra" string and moves the service to the
 * foreground. The service offers no binding.
 */
package app.evrinor.incase.videocall.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.evrinor.incase.R;
import app.evrinor.incase.videocall.VideoCallActivity;

import java.util.Date;

public class ScreenShareService extends Service {
    public static final String CHANNEL_ID = "ForegroundServiceChannel";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Used as the notification's content text, and it is null when the starter did not put
        // this extra.
        String input = intent.getStringExtra("inputExtra");
        createNotificationChannel();
        Intent notificationIntent = new Intent(this, VideoCallActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("inCase Screen Share service")
                .setContentText(input)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .build();
        Date now = new Date();
        // Seconds since the epoch, reduced modulo Integer.MAX_VALUE so the int cast stays
        // positive. Two starts within the same second get the same ID, so the second notification
        // replaces the first.
        int notificationId = (int) (now.getTime() / 1000L % Integer.MAX_VALUE);
        startForeground(notificationId, notification);
        // If the system kills the service, it is not recreated, so its caller has to start the
        // screen share again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creating a channel whose ID already exists does not add a second channel, so this can run on
     * every start command.
     */
    private void createNotificationChannel() {
        NotificationChannel serviceChannel = new NotificationChannel(
                CHANNEL_ID,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(serviceChannel);
    }
}
