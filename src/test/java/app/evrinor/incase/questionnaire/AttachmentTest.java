/*
 * Drives attachment questions end to end through a FileProvider: a PDF is written to the cache
 * folder, offered through the attach sheet's file button and returned as the picker's result, and
 * next then stores it locally and sends it to the server. The provider is built in each setup, and
 * its static root cache is cleared before setup and after every test. Checks cover the stored row
 * and the server record sharing an id, the listed file opening the document viewer, a missing
 * required attachment being refused, and choices that send no file.
 */
package app.evrinor.incase.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.R;
import app.evrinor.incase.ViewDocumentActivity;
import app.evrinor.incase.roommodel.QuestionnaireAttachments;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/** Attachment questions: pick a file, upload it with the answer, see it listed and open it. */
public class AttachmentTest extends QuestionnaireTest {
    /**
     * Used both to resolve the provider and to build the file's content URI, so both calls refer
     * to the same provider.
     */
    private static final String FILES = "app.evrinor.incase.app.evrinor.incase";

    @Before
    public void openForm() throws Exception {
        // Cleared before the provider is built as well as after each test, so the roots are read
        // afresh for this run's folders.
        forgetFileRoots();
        // Builds the provider from the manifest entry that FILES resolves to, with its metadata,
        // so its path configuration is loaded.
        Robolectric.buildContentProvider(FileProvider.class)
                .create(app.getPackageManager().resolveContentProvider(FILES, PackageManager.GET_META_DATA));
        open(FORM, "Property information form");
    }

    /** FileProvider caches its roots, which are this test's folders, across tests. */
    @After
    public void forgetFileRoots() throws Exception {
        // sCache is a private static map reached by reflection; get(null) is used because the
        // field is static.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Picks a PDF through the page's attach sheet and the system file picker. */
    private void pickFile(View page, int attachButton, String name) throws Exception {
        File picked = new File(app.getCacheDir(), "picked/" + name);
        picked.getParentFile().mkdirs();
        // The content only starts with a PDF header; later checks look at the file name, not the
        // bytes.
        Files.write(picked.toPath(), "%PDF-1.4 gift letter".getBytes());
        // getUriForFile throws if the file lies outside the provider's configured roots, so the
        // picked folder under the cache dir must be inside one.
        Uri uri = FileProvider.getUriForFile(app, FILES, picked);

        page.findViewById(attachButton).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.file_button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The file button must start an ACTION_GET_CONTENT request for a result; that intent is
        // then answered with RESULT_OK and the file URI, as a picker would.
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private List<QuestionnaireAttachments> stored(long questionnaireId, String questionId) {
        return io(() -> db.questionnairesDao().getSyncAttachmentsFor(questionnaireId, questionId));
    }

    @Test
    public void fileIsUploadedListedAndOpened() throws Exception {
        View page = openQuestion("q14");
        pickFile(page, R.id.question_file_upload_attach_button, "gift-letter.pdf");
        next(page);

        // Exactly one row is stored, under the picked file's name.
        List<QuestionnaireAttachments> attachments = stored(FORM, "q14");
        assertEquals(1, attachments.size());
        assertEquals("gift-letter.pdf", attachments.get(0).getFilename());
        JsonObject onServer = lastAttachmentOnServer();
        assertEquals("q14", onServer.get("question_id").getAsString());
        // The server record carries the local row's id, which is also the id the viewer must
        // receive below.
        assertEquals(attachments.get(0).getId(), onServer.get("id").getAsLong());

        RecyclerView listed = openQuestion("q14").findViewById(R.id.question_file_upload_doc_recycler_view);
        // The reopened list fills asynchronously, so the wait lasts until the first holder is
        // bound before it is clicked.
        waitFor(() -> listed.findViewHolderForAdapterPosition(0) != null);
        listed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.messaging_other_attachment).performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewDocumentActivity.class.getName(), viewer.getComponent().getClassName());
        // The -1 and false defaults make a missing extra fail the assertion.
        assertEquals(attachments.get(0).getId(), viewer.getLongExtra("DOCUMENT_ID", -1));
        assertTrue(viewer.getBooleanExtra("IS_QUESTIONNAIRE_ATTACHMENT", false));
    }

    @Test
    public void requiredAttachmentMissingIsRefused() {
        View page = openQuestion("q14");
        // The pager position is recorded so that staying on the page can be checked after the
        // refusal.
        int shown = pager().getCurrentItem();
        page.findViewById(R.id.question_next_button).performClick();

        waitFor(() -> "Please add attachments before saving".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shown, pager().getCurrentItem());
        // The Next button must stay enabled after the refusal, so the user can add a file and
        // press it again.
        assertTrue(page.findViewById(R.id.question_next_button).isEnabled());
    }

    @Test
    public void answersWithAttachmentsOrTheirOptOut() throws Exception {
        View page = openQuestion("q26");
        ((SegmentedControl<?>) page.findViewById(R.id.question_radio_free_text_attachment_radio_selector))
                .findSegmentByAbsolutePosition(0).getSectionView().performClick();
        ((EditText) page.findViewById(R.id.question_radio_free_text_attachment_radio_et)).setText("Boundary fence");
        // Segment 0 is chosen and the text typed before the file is picked; all three are sent by
        // one next.
        pickFile(page, R.id.question_radio_free_text_attachment_radio_attach_button, "letters.pdf");
        next(page);
        assertEquals("letters.pdf", stored(FORM, "q26").get(0).getFilename());
        JsonObject value = server(FORM, "q26").getAsJsonObject("value");
        assertEquals("Boundary fence", value.getAsJsonObject("freetext").get("text").getAsString());

        page = openQuestion("q22");
        ((ListView) page.findViewById(R.id.question_attachment_checkbox_cb)).setItemChecked(0, true);
        // Row 0 is checked with no file picked: no attachment is stored, yet the choice is sent
        // with selected 1.
        next(page);
        assertTrue(stored(FORM, "q22").isEmpty());
        assertEquals(1, server(FORM, "q22").getAsJsonObject("value").getAsJsonObject("multiselect")
                .getAsJsonArray("choices").get(0).getAsJsonObject().get("selected").getAsInt());
    }

    /** Mended: with a row other than N/A chosen, the picked file is uploaded with the answer (it used to be dropped). */
    @Test
    public void chosenRowOtherThanNotApplicableUploadsTheFile() throws Exception {
        // Adds an unselected Passport choice to q22 on the server, so the page has a row 1 to
        // check.
        onServer(FORM, q -> {
            JsonObject choice = new JsonObject();
            choice.addProperty("name", "Passport");
            choice.addProperty("selected", 0);
            question(q, "q22").getAsJsonObject("value").getAsJsonObject("multiselect").getAsJsonArray("choices").add(choice);
        });
        // The form is opened again after the server edit, so the page is built from the changed
        // question.
        open(FORM, "Property information form");
        View page = openQuestion("q22");
        ((ListView) page.findViewById(R.id.question_attachment_checkbox_cb)).setItemChecked(1, true);
        pickFile(page, R.id.question_attachment_checkbox_attach_button, "passport.pdf");
        next(page);

        assertEquals("passport.pdf", stored(FORM, "q22").get(0).getFilename());
        JsonObject onServer = lastAttachmentOnServer();
        assertEquals("q22", onServer.get("question_id").getAsString());
        assertEquals(1, server(FORM, "q22").getAsJsonObject("value").getAsJsonObject("multiselect")
                .getAsJsonArray("choices").get(1).getAsJsonObject().get("selected").getAsInt());
    }

    /** The attachment the server received last for the form. */
    private JsonObject lastAttachmentOnServer() {
        JsonObject last = null;
        // Walks the whole array and keeps the final element; an empty array returns null.
        for (JsonElement a : server(FORM).getAsJsonArray("attachments")) last = a.getAsJsonObject();
        return last;
    }
}
