/*
 * Sends FCM data messages to InCaseFirebaseMessagingService and checks what follows: the local
 * database is refreshed, one notification is posted, and tapping it opens HomeActivity, which may
 * open something else. Each step feeds the next. push clears old notifications, delivers the
 * message and returns the single notification posted. tap reads the intent that notification
 * carries. openFromNotification builds HomeActivity from that intent and returns whatever that
 * activity starts next. A one-slot HomeActivity array carries the latest activity between steps,
 * because lambdas can only read effectively final locals.
 */
package app.evrinor.incase.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import app.evrinor.incase.CaseSelectionActivity;
import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.HomeMessageFragment;
import app.evrinor.incase.HomeProcessFragment;
import app.evrinor.incase.MessageActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.notifications.InCaseFirebaseMessagingService;
import app.evrinor.incase.roommodel.Process;
import app.evrinor.incase.roommodel.Steps;
import app.evrinor.incase.stub.BackendStub;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Push: a data message refreshes the case, posts a notification whose tap opens what its type
 * names; a new token is registered with the server.
 */
public class PushTest extends HomeTestBase {

    /** Delivers a data message as FCM does (on a worker thread) and returns the notification posted. */
    private Notification push(String type, long id, String title) {
        // Clearing the notifications first means the check for exactly one notification below
        // counts only the notification this message posts.
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        notifications.cancelAll();
        InCaseFirebaseMessagingService service = Robolectric.setupService(InCaseFirebaseMessagingService.class);
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", type).addData("id", String.valueOf(id)).addData("case_id", String.valueOf(CASE))
                .addData("title", title).addData("message", "Tap to see it").build();
        try {
            // The single-thread executor runs the handler off the main thread. get blocks for up
            // to 20 s, so the notification is already posted when the method goes on, and a
            // timeout or an exception thrown in the handler becomes the AssertionError below.
            Executors.newSingleThreadExecutor().submit(() -> service.onMessageReceived(message)).get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /** The activity that tapping the notification starts. */
    private static Intent tap(Notification notification) {
        // A pending intent may hold a back stack of intents; the last one is the activity the tap
        // brings to the front, and with a single intent it is that one.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    /** Opens HomeActivity as the tapped notification does; returns what it opens in turn (or null). */
    private Intent openFromNotification(Intent tapped, HomeActivity[] home) {
        // Clearing the started-activity queue means the value returned can only be something this
        // launch started.
        shadowOf(app).clearNextStartedActivities();
        home[0] = openHome(tapped);
        // The wait ends on any of three outcomes: the activity finishes, it starts another
        // activity, or the bottom navigation leaves item 0. When it stays in place, nothing is
        // queued and the method returns null.
        waitFor(() -> home[0].isFinishing() || shadowOf(app).peekNextStartedActivity() != null
                || ((AHBottomNavigation) home[0].findViewById(R.id.bottom_nav_2)).getCurrentItem() != 0);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aDataMessageRefreshesTheCaseNotifiesAndItsTapOpensTheUpdate() {
        // the solicitor's office reads the transfer deed to the client on the phone, say
        assertNotNull(server("PATCH", "api/v1/updates/update/1003", "{\"read_at\":\"2024-03-01T10:00:00Z\"}"));

        Notification notification = push("document", 1003, "A document to sign");

        assertNotNull(io(() -> db.updateDao().getSyncUpdate(1003)).getReadAt());
        assertEquals("A document to sign", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tap to see it", notification.extras.getString(Notification.EXTRA_TEXT));
        // The holder is never read again; it is there only because openFromNotification needs one.
        Intent opened = openFromNotification(tap(notification), new HomeActivity[1]);
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1003, opened.getLongExtra("MESSAGE_ID", 0));
    }

    @Test
    public void theNotificationsTypeNamesWhereItsTapGoes() {
        HomeActivity[] home = new HomeActivity[1];
        // The two arrays are matched by index: questionnaire goes with 1004, videocall with 1005
        // and update with 1001. Each assertion message is the type, so a failure names the case
        // that broke.
        long[] updates = {1004, 1005, 1001};
        String[] types = {"questionnaire", "videocall", "update"};
        for (int i = 0; i < types.length; i++) {
            Intent opened = openFromNotification(tap(push(types[i], updates[i], "New")), home);
            assertEquals(types[i], MessageActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(types[i], updates[i], opened.getLongExtra("MESSAGE_ID", 0));
            assertEquals(types[i], opened.getStringExtra("MESSAGE_TYPE"));
        }

        // A message push starts no activity; instead the home screen switches to
        // HomeMessageFragment, checked on the activity that this same call opened.
        assertNull(openFromNotification(tap(push("message", 5001, "New message")), home));
        waitFor(() -> home[0].getSupportFragmentManager().findFragmentById(R.id.home_fragment) instanceof HomeMessageFragment);

        // A case push sends its tap straight to CaseSelectionActivity rather than through
        // HomeActivity, so only the intent is checked.
        Intent tapped = tap(push("case", CASE, "A new case"));
        assertEquals(CaseSelectionActivity.class.getName(), tapped.getComponent().getClassName());
    }

    @Test
    public void aNewTokenIsRegisteredWithTheServer() {
        // onNewToken is called directly on the test thread.
        Robolectric.setupService(InCaseFirebaseMessagingService.class).onNewToken("push-token-2");

        // The preference is asserted at once, so it must be written before onNewToken returns.
        // Registration with the server is awaited separately below.
        assertEquals("push-token-2", prefs.getString("FIREBASE_TOKEN", null));
        waitFor(() -> BackendStub.deviceTokens().contains("push-token-2"));
    }

    @Test
    public void aProcessNotificationOpensTheProcessTabAtThatProcess() {
        // Process 803 is inserted with one step under the chosen case before the app opens, so the
        // process tab has it to show.
        io(() -> {
            db.processDao().insert(new Process(803, CASE, "Mortgage", "m1", 92, new Date(), new Date()));
            db.processDao().insert(new Steps("m1", "Application", "pending", "", null, "", "", Collections.emptyList(), "document", 803, CASE));
            return null;
        });
        HomeActivity[] home = new HomeActivity[1];

        // the home tab shows when the tap opens the app
        assertNull(openFromNotification(tap(push("process", 803, "Your mortgage moved on")), home));

        waitFor(() -> home[0].getVisibleFragment() instanceof HomeProcessFragment);
        ViewPager pages = home[0].findViewById(R.id.process_view_pager);
        // The tap is expected to leave the process pager on page 1, the page for process 803.
        waitFor(() -> pages.getCurrentItem() == 1);
    }
}
