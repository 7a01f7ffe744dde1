/*
 * Runs the source-of-funds question q28 end to end. Its button launches SourceOfFunds for a
 * result, and the test plays the web page's redirect. The result is then handed back to the
 * questionnaire while another thread holds the backend's lock. A success state must be stored and
 * sent with completed_at, and the form must move on to q29. A cancelled state must show an alert
 * and leave the button visible.
 */
package app.evrinor.incase.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.evrinor.incase.R;
import app.evrinor.incase.networking.NetworkConfiguration;
import app.evrinor.incase.sourceoffunds.SourceOfFunds;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** sof-check: the web flow runs in SourceOfFunds; its completion is read back and sent. */
public class SourceOfFundsTest extends QuestionnaireTest {

    /**
     * Opens the check's web flow and follows the page's link with this state. The result comes
     * back while the server is busy (for up to 5 s); the page does not hold the main thread for it.
     */
    private void runWebFlow(String state) throws Exception {
        open(FORM, "Property information form");
        openQuestion("q28").findViewById(R.id.question_source_of_funds_button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Taking the intent from the for-result queue confirms the question expects a result; the
        // same intent is used later to deliver it.
        Intent start = shadow.getNextStartedActivityForResult().intent;
        assertEquals(FORM, start.getLongExtra("QUESTIONNAIRE_ID", -1));

        SourceOfFunds flow = Robolectric.buildActivity(SourceOfFunds.class, start).setup().get();
        WebView web = flow.findViewById(R.id.source_of_funds_webView);
        assertEquals(NetworkConfiguration.DIRECT_ID_URL + FORM, shadowOf(web).getLastLoadedUrl());
        // What the page's link does: the server records the outcome, the WebView is redirected.
        String redirect = NetworkConfiguration.INCASE_API_BASEURL + "directid/redirect?questionnaire_id=" + FORM
                + "&state=" + state;
        // Fetching the redirect off the main thread lets the backend record the given state before
        // the WebView client sees the same URL.
        io(() -> {
            try (InputStream page = new URL(redirect).openStream()) {
                return page.readAllBytes();
            }
        });
        // Handing the URL to the client's override hook, as a navigation would, is what makes
        // SourceOfFunds produce the result code and intent read below.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);

        Object server = stubState();
        CountDownLatch busy = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        // The holder takes the lock that each backend request holds and keeps it until done is
        // counted down or 5 s pass. busy.await guarantees the lock is taken before the result is
        // delivered.
        Thread holder = new Thread(() -> {
            synchronized (server) {
                busy.countDown();
                try {
                    done.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
        });
        holder.start();
        busy.await();
        // If handling the result blocked the main thread on a server call, this would return only
        // after the holder released the lock, and isAlive below would then be false.
        shadow.receiveResult(start, shadowOf(flow).getResultCode(), shadowOf(flow).getResultIntent());
        assertTrue("the result waited for the server", holder.isAlive());
        done.countDown();
    }

    @Test
    public void completedCheckIsReadBackStoredAndSent() throws Exception {
        runWebFlow("success");

        waitFor(() -> stored("q28").getAsJsonObject("value").get("completed_at").isJsonPrimitive());
        assertEquals(server(FORM, "q28").getAsJsonObject("value").get("completed_at"),
                stored("q28").getAsJsonObject("value").get("completed_at"));
        waitFor(() -> "q29".equals(shownQuestion()));
        assertFalse(openQuestion("q28").findViewById(R.id.question_source_of_funds_button).isEnabled());
    }

    @Test
    public void cancelledCheckSaysSo() throws Exception {
        runWebFlow("cancelled");

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The source of funds check did not complete. Please try again.",
                shadowOf(alert).getMessage().toString());
        assertEquals(View.VISIBLE, page().findViewById(R.id.question_source_of_funds_button).getVisibility());
    }
}
