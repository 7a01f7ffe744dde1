/*
 * Exercises HomeActivity's inbox tab for case 101, chosen in InboxBase: the list with attachments,
 * read marking in the database and on the server, pull-up refresh, sending text with attachments,
 * a refused upload, the blank-input rule, opening attachments and a blank sender name. Each test
 * calls openInbox first, which fills the home, inbox and list fields the helpers read. Server
 * state is checked by fetching case 101's messages through server on every call, and rows are
 * checked through the trimmed texts gathered under them.
 */
package app.evrinor.incase.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.HomeMessageFragment;
import app.evrinor.incase.R;
import app.evrinor.incase.ViewDocumentActivity;
import app.evrinor.incase.ViewImageActivity;
import app.evrinor.incase.roommodel.Message;
import app.evrinor.incase.roommodel.MessagingUser;
import app.evrinor.incase.stub.BackendStub;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The inbox: HomeActivity's tab 1, against the backend stand-in, on a screen tall enough for the seed messages. */
@Config(qualifiers = "h1400dp")
public class InboxTest extends InboxBase {
    /**
     * Set by openInbox and read by every helper below; null until it has run.
     */
    private HomeActivity home;
    private HomeMessageFragment inbox;
    private RecyclerView list;

    private void openInbox() {
        // visible() shows the window, so the RecyclerView lays out and binds its rows.
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_nav_2)).setCurrentItem(1);
        waitFor(() -> home.getVisibleFragment() instanceof HomeMessageFragment);
        inbox = (HomeMessageFragment) home.getVisibleFragment();
        list = inbox.requireView().findViewById(R.id.home_message_fragment_recycle_view);
        // The seed case holds two messages; seeing both means the list has loaded.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    private View row(int position) {
        // A row off screen has no view holder, so the list scrolls to it and waits for the layout
        // pass that binds it.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Walks the view tree depth first and collects each TextView's text, trimmed, in view order;
     * EditTexts count as TextViews, and a view with no text yields an empty list.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Searches the server's current list by id; an unknown id fails with the id as the message.
     */
    private JsonObject serverMessage(long id) {
        for (JsonElement m : serverMessages()) {
            if (m.getAsJsonObject().get("id").getAsLong() == id) return m.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    private JsonArray serverMessages() {
        // Fetched fresh on each call, so polling loops see every new server state.
        return server("api/v1/cases/101/messages").getAsJsonArray();
    }

    @Test
    public void messagesShowWithTheirAttachmentsAndAreMarkedReadHereAndOnTheServer() {
        openInbox();
        View older = row(0);

        // The attachment's file name binds later than the message text, so the test waits for it
        // before reading the row.
        waitFor(() -> texts(older).contains("Mortgage offer.pdf"));
        List<String> texts = texts(older);
        // Sender initials and name, the date in dd-MMM-yyyy form, the subject and the body of the
        // older seed message.
        assertTrue(texts.toString(), texts.containsAll(List.of("SC", "Sam Clarke", "06-Feb-2024", "Your mortgage offer",
                "Hi Alex, here is a photo of the property and the lender's offer letter.")));
        ViewGroup images = older.findViewById(R.id.messaging_image_flow_layout);
        // The message's one image attachment appears as an ImageView in the flow layout once it
        // has loaded.
        waitFor(() -> images.getChildCount() == 1 && images.getChildAt(0) instanceof ImageView);
        assertTrue(texts(row(1)).containsAll(List.of("Searches back", "09-Feb-2024")));

        // Showing message 5001 sets read_at in the database first; the server's read_at then turns
        // from JSON null into a value.
        waitFor(() -> io(() -> db().messageDao().getSyncMessage(5001).getRead_at()) != null);
        waitFor(() -> serverMessage(5001).get("read_at").isJsonPrimitive());
    }

    @Test
    public void refreshBringsNewMessagesAndClosesItsDialogEitherWay() throws Exception {
        openInbox();

        // A refresh with nothing new still shows a dialog, which has to close by itself.
        inbox.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        Dialog nothingNew = ShadowDialog.getLatestDialog();
        assertTrue(nothingNew.isShowing());
        waitFor(() -> !nothingNew.isShowing());

        // A new message is posted straight to the server with the stored token, outside the app,
        // so only the next refresh can bring it in.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("message", "Completion is booked for Friday.").build();
        Request post = new Request.Builder().url(BackendStub.start() + "api/v1/cases/101/messages")
                .header("Authorization", "Bearer " + prefs().getString("LOGIN_TOKEN", "")).post(body).build();
        new OkHttpClient().newCall(post).execute().close();

        inbox.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        Dialog withNew = ShadowDialog.getLatestDialog();
        // The new message lands as the third item, at position 2, and its refresh dialog closes
        // too.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && !withNew.isShowing());
        assertTrue(texts(row(2)).contains("Completion is booked for Friday."));
    }

    /**
     * Binds the shared attach helper to this screen's activity and the inbox's view.
     */
    private void attach(int button, Intent result) {
        attach(home, inbox.requireView(), button, result);
    }

    @Test
    public void aMessageWithAttachmentsReachesTheServerAndTheInboxAndTheInputClears() throws Exception {
        // Granting the camera permission and declaring the feature lets the camera button start
        // its capture request in this test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        openInbox();
        EditText reply = inbox.requireView().findViewById(R.id.et_reply);
        RecyclerView attachments = inbox.requireView().findViewById(R.id.attachment_layout);
        attach(R.id.file_button, picked("document.pdf", "Deposit receipt.pdf"));
        attach(R.id.image_button, picked("photo.png", "meter.png"));
        // The camera result carries no data; the photo is the file attach wrote to the
        // EXTRA_OUTPUT uri.
        attach(R.id.camera_button, new Intent());
        assertEquals(3, attachments.getAdapter().getItemCount());

        // Padding around the text shows that the server receives it trimmed.
        reply.setText("  Receipt and meter reading attached.  ");
        inbox.requireView().findViewById(R.id.send_button).performClick();

        waitFor(() -> serverMessages().size() == 3);
        JsonObject sent = serverMessages().get(2).getAsJsonObject();
        assertEquals("Receipt and meter reading attached.", sent.get("message").getAsString());
        List<String> files = new ArrayList<>();
        sent.getAsJsonArray("attachments").forEach(a -> files.add(a.getAsJsonObject().get("type").getAsString()
                + " " + a.getAsJsonObject().get("filename").getAsString()));
        // Attachments reach the server in the order they were added, picked files keeping their
        // names.
        assertEquals(List.of("file Deposit receipt.pdf", "image meter.png"), files.subList(0, 2));
        // The captured photo is named with digits followed by _captured.jpg.
        assertTrue(files.get(2), files.get(2).matches("image \\d+_captured\\.jpg"));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // After a successful send the input and the attachment list are both cleared.
        assertEquals("", reply.getText().toString());
        assertEquals(0, attachments.getAdapter().getItemCount());
        waitFor(() -> texts(row(2)).contains("Deposit receipt.pdf"));
    }

    @Test
    public void aRefusedUploadKeepsTheTextAndTheAttachments() throws Exception {
        openInbox();
        EditText reply = inbox.requireView().findViewById(R.id.et_reply);
        RecyclerView attachments = inbox.requireView().findViewById(R.id.attachment_layout);
        attach(R.id.file_button, picked("document.pdf", "Deposit receipt.pdf"));
        reply.setText("Receipt attached.");
        // After the reset the stored token is no longer known, so the upload is refused.
        BackendStub.reset(); // the server forgets the log-in: the upload gets 401

        inbox.requireView().findViewById(R.id.send_button).performClick();

        // The sending dialog must close even when the upload fails.
        Dialog sending = ShadowDialog.getLatestDialog();
        waitFor(() -> !sending.isShowing());
        assertEquals("There was a problem with sending message. Please try again later", ShadowToast.getTextOfLatestToast());
        // On failure the text and the attachment stay, so nothing has to be entered again.
        assertEquals("Receipt attached.", reply.getText().toString());
        assertEquals(1, attachments.getAdapter().getItemCount());
    }

    @Test
    public void aBlankMessageCannotBeSent() {
        openInbox();
        EditText reply = inbox.requireView().findViewById(R.id.et_reply);
        View send = inbox.requireView().findViewById(R.id.send_button);
        // Send starts disabled on empty input; whitespace and line breaks alone count as blank, as
        // the last check shows.
        assertFalse(send.isEnabled());

        reply.setText("Hello");
        assertTrue(send.isEnabled());
        reply.setText(" \n ");
        assertFalse(send.isEnabled());
    }

    @Test
    public void anImageOpensInTheImageViewerAndAFileInTheDocumentViewer() throws Exception {
        openInbox();
        View older = row(0);
        ViewGroup images = older.findViewById(R.id.messaging_image_flow_layout);
        waitFor(() -> images.getChildCount() == 1 && images.getChildAt(0) instanceof ImageView);

        // Tapping the image starts ViewImageActivity, whose title shows the attachment's file
        // name.
        images.getChildAt(0).performClick();
        Intent image = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), image.getComponent().getClassName());
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, image).setup().get();
        assertEquals("elm-grove.png", ((TextView) viewer.findViewById(R.id.image_screen_title)).getText().toString());
        assertNotNull(((ImageView) viewer.findViewById(R.id.image)).getDrawable());

        RecyclerView files = older.findViewById(R.id.other_attachment_recycle_view);
        // The first row of the file list is the PDF attachment, document 6002.
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent file = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewDocumentActivity.class.getName(), file.getComponent().getClassName());
        assertEquals(6002, file.getLongExtra("DOCUMENT_ID", 0));
        Robolectric.buildActivity(ViewDocumentActivity.class, file).setup();
        // The document viewer downloads into this fixed file in the temporary folder; the test
        // waits for bytes, then checks the PDF header.
        File pdf = new File(app.getFilesDir(), "incasetemporaryfilestorage/incasepdf.pdf");
        waitFor(() -> pdf.length() > 0);
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF-"));
    }

    @Test
    public void aSenderWithABlankNameShowsAsTheCaseTeam() {
        openInbox();
        io(() -> {
            // Adds messaging user 31 with a whitespace-only name, then clears message 5002's
            // sender name and stores the row again so the list observes the change.
            db().messageDao().insert(new MessagingUser(31, "sam.clarke@harbour-law.example", "  ", new Date(), new Date()));
            Message message = db().messageDao().getSyncMessage(5002);
            message.setSender_name(null);
            db().messageDao().insert(message);
            return null;
        });

        // Searches the whole list, since which row shows the default name is not fixed.
        waitFor(() -> texts(list).contains(app.getString(R.string.default_message_name)));
    }
}
