/*
 * Runs HomeActivity against the backend set up by BackendTest, whose inherited db, io, waitFor,
 * server, nextActivity and app helpers these tests use. It covers one pager page per process of
 * case 101, the read-marking of active steps, the step detail screen, and which copy wins when
 * local and server processes are synced. Each openHome builds a new HomeActivity, which starts a
 * fetch, so the tests wait on Room or on the server's JSON rather than on fixed delays.
 * showProcessTab moves the bottom navigation to position 2 and idles the main looper, so the
 * fragment's view exists before it is read.
 */
package app.evrinor.incase.process;

import static app.evrinor.incase.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.HomeProcessFragment;
import app.evrinor.incase.ProcessMessage;
import app.evrinor.incase.R;
import app.evrinor.incase.documents.BackendTest;
import app.evrinor.incase.roommodel.Process;
import app.evrinor.incase.roommodel.Steps;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProcessTabTest extends BackendTest {

    /** Opens the home screen, which fetches the case's data and processes as it starts. */
    private HomeActivity openHome() {
        // visible() attaches the activity's window, so its views are laid out before the tab and
        // badge checks read them.
        return Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    private static View showProcessTab(HomeActivity home) {
        ((AHBottomNavigation) home.findViewById(R.id.bottom_nav_2)).setCurrentItem(2);
        // Switching tabs replaces the fragment, and idling the main looper runs that pending work
        // before findFragmentById looks the fragment up.
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws if the fragment has no view yet, so a tab switch that did not happen
        // fails here.
        return ((HomeProcessFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_fragment)).requireView();
    }

    /** The count shown on the process tab of the bottom navigation. */
    private static String badge(HomeActivity home) {
        // Position 2 of the bottom navigation is the process tab, and the library's notification
        // TextView holds its count.
        View tab = ((AHBottomNavigation) home.findViewById(R.id.bottom_nav_2)).getViewAtPosition(2);
        return ((TextView) tab.findViewById(com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification)).getText().toString();
    }

    @Test
    public void eachProcessOfTheCaseGetsAPageOfItsSteps() {
        io(() -> {
            // A second process, 803, with one step is added to case 101 before the activity
            // starts, so after the sync two pages are expected and the Application step appears
            // beside the server's steps.
            db.processDao().insert(new Process(803, 101, "Mortgage", "m1", 92, new Date(), new Date()));
            db.processDao().insert(new Steps("m1", "Application", "pending", "", null, "", "", Collections.emptyList(), "document", 803, 101));
            return null;
        });
        HomeActivity home = openHome();
        // The sync counts as finished once process 801's six steps are in Room, and the locally
        // added process 803 must survive it.
        waitFor(() -> io(() -> db.processDao().getSyncStepsForProcess(801).size()) == 6);

        View tab = showProcessTab(home);
        ViewPager pages = tab.findViewById(R.id.process_view_pager);
        // The tabs follow the adapter order: the server's Purchase first, then the locally
        // inserted Mortgage.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        TabLayout titles = tab.findViewById(R.id.process_titles_layout);
        assertEquals("Purchase", titles.getTabAt(0).getText().toString());
        assertEquals("Mortgage", titles.getTabAt(1).getText().toString());

        waitFor(() -> texts(pages).containsAll(Arrays.asList("Instruction", "Contract pack", "Application")));
    }

    @Test
    public void activeStepsShownAreMarkedReadOnTheServerAndHere() {
        HomeActivity home = openHome();
        // The badge must read 3 before the tab is opened and be empty afterwards, so it counts
        // what opening the tab clears.
        waitFor(() -> "3".equals(badge(home)));

        View tab = showProcessTab(home);

        // After the tab is opened, no active unread steps remain locally. On the server, each step
        // must have read_at set exactly when its stage is active, so steps that are not active
        // stay unread. The step id serves as the assertion message.
        waitFor(() -> io(() -> db.processDao().getAllSyncActiveButNotReadSteps(801).isEmpty()));
        for (JsonElement step : serverProcess(801).getAsJsonArray("steps")) {
            JsonObject s = step.getAsJsonObject();
            assertEquals(s.get("id").getAsString(), s.get("stage").getAsString().equals("active"), !s.get("read_at").isJsonNull());
        }
        waitFor(() -> tab.findViewById(R.id.textview_tab_badge).getVisibility() == View.GONE);
        waitFor(() -> badge(home).isEmpty());
    }

    @Test
    public void tappingAStepShowsItsDetails() {
        View tab = showProcessTab(openHome());
        // The step button exists only once the page's steps are bound.
        waitFor(() -> tab.findViewById(R.id.button_process_item_single) != null);

        tab.findViewById(R.id.button_process_item_single).performClick();

        // The started intent is popped and then replayed into a real ProcessMessage, to check that
        // its extras render on screen.
        Intent details = nextActivity();
        assertEquals("Instruction", details.getStringExtra("STEP_TITLE"));
        ProcessMessage message = Robolectric.buildActivity(ProcessMessage.class, details).setup().get();
        assertEquals("Instruction", ((TextView) message.findViewById(R.id.process_step_message_title)).getText().toString());
        // The stage shown is the done_text resource string, not raw text taken from the step.
        assertEquals(app.getString(R.string.done_text),
                ((TextView) message.findViewById(R.id.process_step_message_stage)).getText().toString());
        assertEquals("We have your signed instructions and have checked your identity. Your purchase file is open.",
                ((TextView) message.findViewById(R.id.process_step_message_comment)).getText().toString());
    }

    @Test
    public void syncTakesTheServersCopyUnlessTheLocalOneIsNewer() {
        openHome();
        waitFor(() -> io(() -> db.processDao().getSyncStepsForProcess(801).size()) == 6);
        // One minute ahead, so the local copy is newer than the server's for the first sync below.
        Date later = new Date(System.currentTimeMillis() + 60_000);
        io(() -> {
            Process process = db.processDao().getSyncProcess(801);
            // With the local updated_at ahead of the server's and st4 marked read locally, the
            // next start must push the local copy, which turns st4's read_at on the server from
            // JSON null into a value.
            process.setUpdated_at(later);
            db.processDao().insert(process);
            db.processDao().updateReadAtForProcessStep("st4", later);
            return null;
        });

        openHome();

        // read_at stays JSON null until the push, and a primitive means a timestamp has arrived.
        waitFor(() -> stepOnServer("st4").get("read_at").isJsonPrimitive());

        io(() -> {
            // The reverse case: steps are deleted and updated_at is set to the epoch, so the
            // server's copy is newer and the next start must fetch all six steps again.
            db.processDao().deleteAllStepsForProcess(801);
            Process process = db.processDao().getSyncProcess(801);
            process.setUpdated_at(new Date(0));
            db.processDao().insert(process);
            return null;
        });
        openHome();
        waitFor(() -> io(() -> db.processDao().getSyncStepsForProcess(801).size()) == 6);
    }

    /**
     * Searches the server's current JSON for case 101 and throws an AssertionError carrying the id
     * when the process is absent, so a missing process fails the test instead of yielding null.
     */
    private JsonObject serverProcess(long id) {
        for (JsonElement process : server("api/v1/cases/101/processes").getAsJsonArray()) {
            if (process.getAsJsonObject().get("id").getAsLong() == id) return process.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    /**
     * Looks only among the steps of process 801, which is where st4 lives.
     */
    private JsonObject stepOnServer(String id) {
        for (JsonElement step : serverProcess(801).getAsJsonArray("steps")) {
            if (step.getAsJsonObject().get("id").getAsString().equals(id)) return step.getAsJsonObject();
        }
        throw new AssertionError(id);
    }
}
