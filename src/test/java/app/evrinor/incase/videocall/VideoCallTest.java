/*
 * Follows a video call from the join button on a message, through the camera-and-mic check screen,
 * to the call screen. A second session client, Host, stands in for the other party.
 * joinFromTheMessage syncs a case, opens a message, taps join and returns the started intent once
 * it carries a token. call() hands that intent to the check screen, can turn the camera off, and
 * taps next to build the call screen from what the check screen starts. The tests cover chat and
 * its unread badge, hanging up, screen-share consent starting a foreground service, and the
 * permission prompt leading to one preview.
 */
package app.evrinor.incase.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.MessageActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.idcheck.IdvTest;
import app.evrinor.incase.utilities.Constants;
import app.evrinor.incase.videocall.services.ScreenShareService;

import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.opentok.android.Stream;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app field and the syncCase, waitFor and nextActivity helpers used throughout come from
 * IdvTest.
 */
public class VideoCallTest extends IdvTest {

    /** The case handler's end of the call: another client in the same session. */
    private static class Host implements Session.SessionListener {
        /**
         * Stream names the host saw leave; the hang-up test polls this for "camera".
         */
        final List<String> dropped = new ArrayList<>();
        final Session session;
        final Publisher camera;

        /**
         * Uses the API key and session id from the call intent, so it joins the session the
         * activity is in; the token passed to connect is fixed.
         */
        Host(Activity context, Intent call) {
            session = new Session.Builder(context, call.getStringExtra(Constants.VONAGE_API_KEY),
                    call.getStringExtra(Constants.VONAGE_SESSION_ID)).build();
            camera = new Publisher.Builder(context).name("Sam Clarke").build();
            session.setSessionListener(this);
            session.connect("T1==host");
        }

        /**
         * Publishes from onConnected, so the camera goes out only once the session is connected.
         */
        @Override public void onConnected(Session s) {
            s.publish(camera);
        }
        @Override public void onDisconnected(Session s) { }
        @Override public void onStreamReceived(Session s, Stream stream) { }
        @Override public void onStreamDropped(Session s, Stream stream) {
            dropped.add(stream.getName());
        }
        @Override public void onError(Session s, OpentokError e) { }
    }

    private Intent joinFromTheMessage() {
        syncCase(101);
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class,
                new Intent(app, MessageActivity.class).putExtra("MESSAGE_ID", 1005L)).setup().get();
        message.onJoinClick(4001);
        // Waits for a started activity that also carries the Vonage token, since the join reply
        // arrives asynchronously.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                && shadowOf(app).peekNextStartedActivity().hasExtra(Constants.VONAGE_TOKEN));
        return nextActivity();
    }

    private ActivityController<VideoCallActivity> call(boolean video) {
        // Permissions are granted first, so the check screen starts its preview without asking and
        // shows exactly one view.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        VideoCallTestActivity check = Robolectric.buildActivity(VideoCallTestActivity.class, joinFromTheMessage()).setup().get();
        assertEquals(1, ((ViewGroup) check.findViewById(R.id.publisher_container)).getChildCount());
        // Only an audio-only call taps the toggle; the call screen must then get publish-video
        // false and show the video-off icon.
        if (!video) {
            check.findViewById(R.id.cam_toggle_button).performClick();
        }
        check.findViewById(R.id.next_button).performClick();
        assertTrue(check.isFinishing());
        // The check screen finishes and starts the call screen, which is built from that started
        // intent.
        return Robolectric.buildActivity(VideoCallActivity.class, shadowOf(check).getNextStartedActivity()).setup();
    }

    @Test
    public void joiningChecksCameraAndMicThenCallsWithTheChosenSettingsAndChat() {
        ActivityController<VideoCallActivity> controller = call(false);
        VideoCallActivity activity = controller.get();
        assertFalse(activity.getIntent().getBooleanExtra(Constants.VONAGE_PUBLISH_VIDEO, true));
        assertEquals(app.getString(R.string.video_off_icon), ((TextView) activity.findViewById(R.id.video_button)).getText());

        ViewGroup main = activity.findViewById(R.id.main_container);
        // The host's stream adds one view to this container, so the count before it is the
        // baseline.
        int controls = main.getChildCount();
        Host host = new Host(activity, activity.getIntent());
        waitFor(() -> main.getChildCount() == controls + 1);

        // One chat signal from the host must set the badge to "1"; opening the chat hides it.
        host.session.sendSignal(VideoCallActivity.SIGNAL_TYPE_CHAT, "Hello Alex");
        TextView badge = activity.findViewById(R.id.badge_number);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        activity.findViewById(R.id.chat_button).performClick();
        assertEquals(View.GONE, badge.getVisibility());

        activity.findViewById(R.id.end_call_button).performClick();
        // Hanging up must remove the activity's stream, which the host sees as "camera" dropped,
        // and finish the activity.
        waitFor(() -> host.dropped.contains("camera"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenSharingRunsTheForegroundService() {
        VideoCallActivity activity = call(true).get();
        activity.findViewById(R.id.screen_share_button).performClick();
        // The share button asks for consent with a result request; a RESULT_OK reply should start
        // the service.
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, new Intent());

        Intent service = shadowOf(app).getNextStartedService();
        // Other services may start first, so the loop takes started services until it reaches
        // ScreenShareService.
        while (!service.getComponent().getClassName().equals(ScreenShareService.class.getName())) {
            service = shadowOf(app).getNextStartedService();   // Firebase's own services aside
        }
        // The service is built and started here from the captured intent, because Robolectric only
        // records that it was started.
        ScreenShareService running = Robolectric.buildService(ScreenShareService.class, service).create().startCommand(0, 1).get();
        Notification notification = shadowOf(running).getLastForegroundNotification();
        // The notification text must equal the intent's inputExtra, and its tap must open the call
        // screen.
        assertEquals(service.getStringExtra("inputExtra"), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(VideoCallActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void grantingCameraAndMicAtThePromptStartsOnePreview() {
        VideoCallTestActivity check = Robolectric.buildActivity(VideoCallTestActivity.class, joinFromTheMessage()).setup().get();
        // Without granted permissions the check screen asks for them; the request is read back
        // here.
        ShadowActivity.PermissionsRequest asked = shadowOf(check).getLastRequestedPermission();

        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // The results array holds two grants, matching the camera and microphone asked for.
        check.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // Exactly one preview, so granting at the prompt must not add a second.
        assertEquals(1, ((ViewGroup) check.findViewById(R.id.publisher_container)).getChildCount());
    }
}
