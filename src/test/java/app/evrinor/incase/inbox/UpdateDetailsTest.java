/*
 * Opens MessageActivity for single updates of case 101 the way the to-do list does, with the
 * update id, its type and SHOW_MESSAGE_ACTIONS in the intent, and checks the header, the items,
 * rating, a reply and joining video calls against the backend stub. The step before each test
 * syncs the case's data and waits until update 1005 has its two video calls stored, so all updates
 * are in the database first. open keeps the controller, so a test can drive the screen through
 * lifecycle steps.
 */
package app.evrinor.incase.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.MessageActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.repositories.DeskDrawer;
import app.evrinor.incase.videocall.VideoCallTestActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** An update's details (MessageActivity), opened as the to-do list opens them, against the backend stand-in. */
public class UpdateDetailsTest extends InboxBase {
    private MessageActivity screen;
    private ActivityController<MessageActivity> controller;

    /**
     * Runs after InboxBase's log-in, since JUnit runs a superclass's before methods first.
     */
    @Before
    public void syncCase() {
        DeskDrawer.getInstance(app).refreshCaseDataForUser(null);
        // Two stored video calls for update 1005 mark the end of the sync.
        waitFor(() -> io(() -> db().videoCallDao().countVideoCallsForUpdate(1005)) == 2);
    }

    /**
     * A test may call this twice; each call replaces screen and controller with a new activity.
     */
    private void open(long updateId, String type) {
        Intent intent = new Intent(app, MessageActivity.class).putExtra("MESSAGE_ID", updateId)
                .putExtra("MESSAGE_TYPE", type).putExtra("SHOW_MESSAGE_ACTIONS", true);
        controller = Robolectric.buildActivity(MessageActivity.class, intent).setup().visible();
        screen = controller.get();
    }

    /**
     * Reads a view of the screen, trimmed; the overload below reads a list row's view untrimmed.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString().trim();
    }

    private View item(int position) {
        RecyclerView items = screen.findViewById(R.id.rv_document_list);
        // The item list binds after the update loads, so the test waits for the row's view holder.
        waitFor(() -> items.findViewHolderForAdapterPosition(position) != null);
        return items.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void anUpdateShowsItsSenderDateSummaryAndItsDocumentsOrQuestionnaires() {
        open(1002, "document");
        waitFor(() -> text(R.id.tv_sender_name).equals("Sam Clarke"));
        assertEquals("Document", text(R.id.tv_toolbar_title_message_type));
        // Only the date part is checked; what follows the comma is left open.
        assertTrue(text(R.id.tv_message_date), text(R.id.tv_message_date).startsWith("05 Feb 2024, "));
        assertEquals("Please read the contract, choose how to proceed and sign it.", text(R.id.tv_message_summary));
        assertEquals("Contract.pdf", text(item(0), R.id.tv_document_list_item_filename));
        assertEquals(app.getString(R.string.tap_to_sign_text), text(item(0), R.id.tv_document_list_item_action_title));

        // A second open shows that a questionnaire update lists its questionnaire with a complete
        // action instead of a sign action.
        open(1004, "questionnaire");
        assertEquals("Property information form", text(item(0), R.id.tv_document_list_item_filename));
        assertEquals(app.getString(R.string.tap_to_complete_text), text(item(0), R.id.tv_document_list_item_action_title));
    }

    /** Back from a document, the screen sets up its list again before the update's items come. */
    @Test
    public void comingBackToTheScreenShowsTheItemsAgain() {
        open(1002, "document");
        assertEquals("Contract.pdf", text(item(0), R.id.tv_document_list_item_filename));

        // Leaving the screen and coming back makes it set its list up again before the items
        // reload.
        controller.pause().stop().restart().start().resume();

        assertEquals("Contract.pdf", text(item(0), R.id.tv_document_list_item_filename));
    }

    @Test
    public void aRatingIsStoredAndSent() {
        open(1001, "message");
        ((RatingBar) screen.findViewById(R.id.rb_rate_message)).setRating(4);

        // The toast and the database value come at once; the server copy is polled until its
        // rating is 4.
        assertEquals(app.getString(R.string.rating_submitted), ShadowToast.getTextOfLatestToast());
        assertEquals(4f, io(() -> db().updateDao().getSyncUpdate(1001).getRating()), 0);
        waitFor(() -> serverUpdate(1001).get("rating").getAsFloat() == 4f);
    }

    private JsonObject serverUpdate(long id) {
        // The updates endpoint answers an object whose updates array holds each update.
        for (JsonElement update : server("api/v1/cases/101/updates").getAsJsonObject().getAsJsonArray("updates")) {
            if (update.getAsJsonObject().get("id").getAsLong() == id) return update.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    @Test
    public void aReplyWithAnAttachmentReachesTheServerAndTheInbox() throws Exception {
        open(1001, "message");
        EditText reply = screen.findViewById(R.id.et_reply);
        RecyclerView attachments = screen.findViewById(R.id.attachment_layout);
        // The decor view is searched because the reply bar is in the activity's own layout.
        attach(screen, screen.getWindow().getDecorView(), R.id.file_button, picked("document.pdf", "Signed form.pdf"));
        assertEquals(1, attachments.getAdapter().getItemCount());

        reply.setText("The signed form is attached.");
        screen.findViewById(R.id.send_button).performClick();

        // Two seed messages plus this reply make three on the server.
        waitFor(() -> server("api/v1/cases/101/messages").getAsJsonArray().size() == 3);
        JsonObject sent = server("api/v1/cases/101/messages").getAsJsonArray().get(2).getAsJsonObject();
        assertEquals("The signed form is attached.", sent.get("message").getAsString());
        assertEquals("Signed form.pdf", sent.getAsJsonArray("attachments").get(0).getAsJsonObject().get("filename").getAsString());
        waitFor(() -> reply.getText().length() == 0 && attachments.getAdapter().getItemCount() == 0);
        // The reply's server id showing up in the local database means the inbox will list it.
        waitFor(() -> io(() -> db().messageDao().getSyncMessage(sent.get("id").getAsLong())) != null);
    }

    @Test
    public void joiningAnActiveCallOpensTheCallScreenElseTheServersReasonShows() {
        open(1005, "videocall");
        // The first call's row shows its scheduled time and a join action.
        assertEquals("Scheduled at 2024-02-22 10:00", text(item(0), R.id.tv_document_list_item_filename));
        assertEquals(app.getString(R.string.tap_to_join_text), text(item(0), R.id.tv_document_list_item_action_title));

        // Joining the active call starts VideoCallTestActivity with the session id and token the
        // server handed out.
        item(0).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoCallTestActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("1_MX40NzAwMDAwMX5-ZWxtZ3JvdmU", call.getStringExtra("VONAGE_SESSION_ID"));
        assertTrue(call.getStringExtra("VONAGE_TOKEN").startsWith("T1=="));

        // The second call is not active, so an alert shows the server's reason word for word.
        item(1).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The session for 2024-03-01 at 15:00 is not active yet.", shadowOf(alert).getMessage().toString());
    }
}
