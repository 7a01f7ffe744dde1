/*
 * Drives HomeActivity through the home screen: the start-up sync and tab badges, the to-do and
 * completed lists, opening updates, the bottom-sheet menu (switch case, change password, log out,
 * fingerprint, information pages, contact us), double Back to exit, and the header's switch-case
 * button. Tests open the screen with openHome and wait on the database or the views until
 * asynchronous work settles. They check results in preferences, in the intents that were started,
 * and in what the server returns when called directly. Local helpers read a tab's badge, tap a
 * list row by update id, find one update in the server's list and tap the toolbar menu.
 */
package app.evrinor.incase.home;

import static app.evrinor.incase.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.database.Cursor;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.CaseSelectionActivity;
import app.evrinor.incase.ContactUsActivity;
import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.HomeFragment;
import app.evrinor.incase.InformationActivity;
import app.evrinor.incase.LoginActivity;
import app.evrinor.incase.MessageActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.TestSupport;
import app.evrinor.incase.TodosFragment;
import app.evrinor.incase.UpdatesFragment;
import app.evrinor.incase.repositories.Users;
import app.evrinor.incase.stub.BackendStub;
import app.evrinor.incase.utilities.ChangePasswordDialog;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends HomeTestBase {

    /**
     * Reads the count text of one bottom-navigation tab by its position. The badge view id comes
     * from the navigation library's own resources, not the app's.
     */
    private static String badge(HomeActivity home, int tab) {
        AHBottomNavigation navigation = home.findViewById(R.id.bottom_nav_2);
        TextView badge = navigation.getViewAtPosition(tab)
                .findViewById(com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification);
        return badge.getText().toString();
    }

    @Test
    public void startUpSyncStoresTheCaseAndShowsTheCountsOnTheTabs() {
        HomeActivity home = openHome();

        // The sync runs in the background, so the test waits for one stored table before reading
        // the others without waiting.
        waitFor(() -> io(() -> db.informationDao().getSyncInformationForCase(CASE)) != null);
        assertNotNull(io(() -> db.updateDao().getSyncUpdate(1006)));
        assertEquals(1, (long) io(() -> db.documentDao().countNumberOfDocumentsForUpdate(1002)));
        assertNotNull(io(() -> db.questionnairesDao().getSyncQuestionnaire(3001)));
        assertEquals(2, (long) io(() -> db.videoCallDao().countVideoCallsForUpdate(1005)));
        assertNotNull(io(() -> db.messageDao().getSyncMessage(5001)));
        assertEquals(6, io(() -> db.processDao().getSyncStepsForProcess(801)).size());
        // Tabs 0, 1 and 2 must read 6, 1 and 3. They are waited on as a single condition because
        // each badge updates on its own.
        waitFor(() -> "6".equals(badge(home, 0)) && "1".equals(badge(home, 1)) && "3".equals(badge(home, 2)));
    }

    @Test
    public void toDoAndCompletedListsFollowTheServerAndAFinishedUpdateMovesOver() {
        HomeActivity home = openHome();
        TodosFragment todos = page(home, TodosFragment.class);
        UpdatesFragment completed = page(home, UpdatesFragment.class);
        // the welcome message asks for nothing: it goes to completed as soon as the list sees it
        waitFor(() -> shown(todos).equals(Arrays.asList(1008L, 1007L, 1005L, 1004L, 1003L, 1002L)));
        // containsAll together with the size check means completed holds exactly 1001 and 1006, in
        // either order. The to-do list, by contrast, is checked in its exact order.
        waitFor(() -> shown(completed).containsAll(Arrays.asList(1001L, 1006L)) && shown(completed).size() == 2);

        // the contract is signed (on the web, say); pulling the list down fetches it
        MultipartBody signing = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature_id", "sig-2001-a")
                .addFormDataPart("signature", "signature.png", RequestBody.create(new byte[] {1, 2, 3}, MediaType.get("image/png")))
                .build();
        // The sign request goes straight to the server, so the app can learn of it only through
        // the refresh below.
        assertNotNull(server("POST", "api/v1/updates/1002/documents/2001/sign", signing));
        // onRefresh is the pull-to-refresh callback, called directly here to fetch the updates
        // again.
        todos.onRefresh();

        waitFor(() -> shown(todos).equals(Arrays.asList(1008L, 1007L, 1005L, 1004L, 1003L)));
        waitFor(() -> shown(completed).contains(1002L));
        // The finished update also gets a completed time in the local database, not only a new
        // place on screen.
        assertNotNull(io(() -> db.updateDao().getSyncUpdate(1002)).getCompletedAt());
    }

    /**
     * Scrolls to the row first, because a RecyclerView creates holders only for rows near the
     * screen, and findViewHolderForItemId would otherwise return null. Finding a row by item id
     * relies on the adapter reporting stable ids.
     */
    private static void tap(Fragment list, long updateId) {
        RecyclerView rows = list.requireView().findViewById(R.id.frv_updates_list);
        rows.scrollToPosition(shown(list).indexOf(updateId));
        settle();
        rows.findViewHolderForItemId(updateId).itemView.performClick();
    }

    /**
     * Asks the server for the case's update list and returns the entry with the matching id. It
     * throws an AssertionError when none matches, so a missing update is not mistaken for an
     * unread one.
     */
    private JsonObject serverUpdate(long updateId) {
        for (JsonElement update : server("GET", "api/v1/cases/" + CASE + "/updates", (String) null).getAsJsonObject().getAsJsonArray("updates")) {
            if (update.getAsJsonObject().get("id").getAsLong() == updateId) return update.getAsJsonObject();
        }
        throw new AssertionError("no update " + updateId);
    }

    @Test
    public void anUpdateOpenedFromEitherListShowsAndIsMarkedReadHereAndOnTheServer() {
        HomeActivity home = openHome();
        TodosFragment todos = page(home, TodosFragment.class);
        UpdatesFragment completed = page(home, UpdatesFragment.class);
        waitFor(() -> shown(todos).contains(1002L) && shown(completed).contains(1001L));

        tap(todos, 1002);
        // getNextStartedActivity removes the intent from the queue, so the later read below sees
        // only starts that come after it.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1002, opened.getLongExtra("MESSAGE_ID", 0));
        waitFor(() -> io(() -> db.updateDao().getSyncUpdate(1002)).getReadAt() != null);
        // Checking both the local row and the server shows that the read mark is sent as well as
        // stored.
        waitFor(() -> !serverUpdate(1002).get("read_at").isJsonNull());

        // as on a device, the screen is laid out before its documents arrive from the database
        ActivityController<MessageActivity> message = Robolectric.buildActivity(MessageActivity.class, opened).create().start().resume();
        View screen = message.get().getWindow().getDecorView();
        // Measuring and laying out at 480 by 800 by hand, before visible, gives the views real
        // sizes while the list still has no data.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        message.visible();
        settle();
        // The texts are gathered from the whole decor view, so the check does not depend on which
        // view shows each string.
        String texts = texts(screen).toString();
        assertTrue(texts, texts.contains("Sam Clarke") && texts.contains("Please read the contract") && texts.contains("Contract.pdf"));

        // the welcome message went to completed unread
        tap(completed, 1001);
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(1001, opened.getLongExtra("MESSAGE_ID", 0));
        waitFor(() -> io(() -> db.updateDao().getSyncUpdate(1001)).getReadAt() != null);
        waitFor(() -> !serverUpdate(1001).get("read_at").isJsonNull());
    }

    /** Taps the toolbar's menu button. */
    private static void tapMenuButton(HomeActivity home) {
        Toolbar toolbar = home.findViewById(R.id.tb_toolbar);
        ActionMenuView menu = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The loop keeps the last ActionMenuView child of the toolbar, and its first child is
            // clicked to open the sheet.
            if (toolbar.getChildAt(i) instanceof ActionMenuView) menu = (ActionMenuView) toolbar.getChildAt(i);
        }
        menu.getChildAt(0).performClick();
        settle();
    }

    @Test
    public void theMenuOpensFromTheToolbarAndSwitchCaseGoesBackToCaseSelection() {
        HomeActivity home = openHome();
        tapMenuButton(home);
        // The activity exposes its sheet behaviour, so the test can assert the expanded state
        // directly.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, home.getBottomSheetBehavior().getState());

        // two cases: the sheet row and the header button are both there
        View sheetRow = home.findViewById(R.id.bottom_sheet_switch_case_button);
        waitFor(() -> sheetRow.getVisibility() == View.VISIBLE);
        sheetRow.performClick();
        Intent switched = shadowOf(app).getNextStartedActivity();
        assertEquals(CaseSelectionActivity.class.getName(), switched.getComponent().getClassName());
        // Switching records a flag in preferences and finishes home as well as starting case
        // selection.
        assertTrue(prefs.getBoolean("IS_SWITCH_CASE_BUTTON_SELECTED", false));
        assertTrue(home.isFinishing());

        // A fresh HomeActivity checks the second way in, the header button, which also needs two
        // cases to be visible.
        HomeActivity again = openHome();
        View headerButton = again.findViewById(R.id.switch_case_btn_layout);
        waitFor(() -> headerButton.getVisibility() == View.VISIBLE);
        headerButton.performClick();
        assertEquals(CaseSelectionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void changePasswordFromTheMenuChangesItOnTheServer() {
        HomeActivity home = openHome();
        home.findViewById(R.id.bottom_sheet_change_password_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChangePasswordDialog && dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_current_password)).setText(TestSupport.PASSWORD);
        ((EditText) dialog.findViewById(R.id.et_password)).setText("lighthouse");
        ((EditText) dialog.findViewById(R.id.et_confirm_password)).setText("lighthouse");
        dialog.findViewById(R.id.set_new_password_btn).performClick();
        waitFor(() -> !dialog.isShowing());
        // A server log-in with the new password can only succeed if the change reached the server.
        assertNotNull(server("POST", "api/v1/users/login", "{\"email\":\"" + TestSupport.EMAIL + "\",\"password\":\"lighthouse\"}"));
    }

    @Test
    public void logOutClearsEveryTableAndTheLogInAndDeletesThePushToken() {
        Users users = Users.getInstance(app);
        users.saveRegistrationTokenToSharedPrefs("push-token-1");
        users.sendRegistrationToServer("push-token-1");
        // A push token is registered and confirmed on the backend first, so that log-out has a
        // token to delete.
        waitFor(() -> BackendStub.deviceTokens().contains("push-token-1"));
        HomeActivity home = openHome();
        waitFor(() -> io(() -> db.informationDao().getSyncInformationForCase(CASE)) != null);

        home.findViewById(R.id.bottom_sheet_logout_button).performClick();

        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TASK tests that bit alone, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(home.isFinishing());
        // Log-out overwrites the token and email with empty strings, so the null defaults must not
        // come back.
        assertEquals("", prefs.getString("LOGIN_TOKEN", null));
        assertEquals("", prefs.getString("EMAIL", null));
        assertFalse(prefs.getBoolean("LOGGED_IN", true));
        waitFor(() -> !BackendStub.deviceTokens().contains("push-token-1"));
        // Lists every table in sqlite_master except the Android and Room metadata tables and
        // sqlite_sequence, and collects those that still hold rows. The wait ends once none does.
        waitFor(() -> io(() -> {
            List<String> left = new ArrayList<>();
            try (Cursor tables = db.query("select name from sqlite_master where type='table' and name not in"
                    + " ('android_metadata','room_master_table','sqlite_sequence')", null)) {
                while (tables.moveToNext()) {
                    try (Cursor rows = db.query("select count(*) from `" + tables.getString(0) + "`", null)) {
                        if (rows.moveToFirst() && rows.getInt(0) > 0) left.add(tables.getString(0));
                    }
                }
            }
            return left.isEmpty();
        }));

        // the log-in screen that log-out opens stays there (the earlier log-in's result is not taken for a new one)
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Gives the new log-in screen a bounded time to start another screen. The assertion after
        // it then requires that nothing was started.
        TestSupport.waitUntil(() -> shadowOf(next).peekNextStartedActivity() != null, 1000);
        assertNull(shadowOf(next).getNextStartedActivity());
        assertFalse(next.isFinishing());
        assertTrue(next.findViewById(R.id.et_email).isShown());
    }

    @Test
    public void theFingerprintSwitchTurnsTheLockOnAndOff() {
        // The fingerprint feature, the detected hardware and one enrolled print are set up through
        // the shadows before the screen opens, so the menu offers the lock.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        HomeActivity home = openHome();

        View row = home.findViewById(R.id.bottom_sheet_enable_fingerprint);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        assertTrue(prefs.getBoolean("IS_FINGERPRINT_ENABLED", false));
        assertTrue(((CompoundButton) home.findViewById(R.id.enable_fingerprint_switch)).isChecked());
        row.performClick();
        // The default true makes a missing key fail, so the second click has to store false
        // explicitly.
        assertFalse(prefs.getBoolean("IS_FINGERPRINT_ENABLED", true));
    }

    @Test
    public void eachInformationRowShowsItsPageOfTheOrganisation() {
        HomeActivity home = openHome();
        waitFor(() -> io(() -> db.informationDao().getSyncInformationForCase(CASE)) != null);
        // rows and pages are paired by index: each row must open an InformationActivity whose text
        // contains the matching excerpt.
        int[] rows = {R.id.bottom_sheet_about_us_button, R.id.bottom_sheet_terms_button, R.id.bottom_sheet_privacy_policy_button,
                R.id.bottom_sheet_about_incase_button, R.id.bottom_sheet_licenses_button};
        String[] pages = {"Harbour Law LLP is a residential conveyancing practice", "These terms govern your use",
                "We keep your case data only", "This app keeps you up to date", "This app uses open-source software"};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(InformationActivity.class.getName(), opened.getComponent().getClassName());
            InformationActivity page = Robolectric.buildActivity(InformationActivity.class, opened).setup().get();
            settle();
            String text = ((TextView) page.findViewById(R.id.info_text)).getText().toString();
            assertTrue(text, text.contains(pages[i]));
        }
    }

    @Test
    public void contactUsShowsTheOrganisationAndCallReportsToTheServerAndDials() {
        HomeActivity home = openHome();
        waitFor(() -> io(() -> db.informationDao().getSyncInformationForCase(CASE)) != null);
        home.findViewById(R.id.bottom_sheet_find_us_button).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), opened.getComponent().getClassName());

        // (the map, its marker and the Navigate button, which the map sets up when ready, need
        // Google Play services: they can't run here)
        ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class, opened).setup().get();
        settle();
        assertEquals("Harbour Law LLP", ((TextView) contactUs.findViewById(R.id.contact_us_title)).getText().toString());
        String text = ((TextView) contactUs.findViewById(R.id.contact_us_text)).getText().toString();
        assertTrue(text, text.contains("1 Quay Street, Manchester"));

        contactUs.findViewById(R.id.call_us_button).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Uri.decode undoes the encoding of the spaces in the tel: data.
        assertEquals("tel:0161 496 0123", Uri.decode(dial.getDataString()));
        // The call is also reported to the server, exactly once, for organisation 10.
        waitFor(() -> BackendStub.callUsOrganisations().equals(Collections.singletonList(10L)));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        HomeActivity home = openHome();
        AHBottomNavigation navigation = home.findViewById(R.id.bottom_nav_2);
        navigation.setCurrentItem(1);
        settle();
        // from the inbox, Back goes to the home tab
        home.onBackPressed();
        settle();
        // From tab 1, Back first returns to tab 0 with HomeFragment shown, rather than starting
        // the exit count.
        assertEquals(0, navigation.getCurrentItem());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment) instanceof HomeFragment);

        // the app ends its process when it leaves: that is refused here, and seen
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is left empty so that other checks pass while the manager is installed.
        // checkExit throws, so the app's exit turns into an exception that carries its status and
        // that the test can catch.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            home.onBackPressed();
            assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
            // Sleeping past two seconds lets the first press expire, so the next press only warns
            // again and the one after it exits.
            Thread.sleep(2100);
            home.onBackPressed();
            assertFalse(home.isFinishing());
            try {
                home.onBackPressed();
                fail("the app stayed");
            } catch (SecurityException exit) {
                assertEquals("exit 0", exit.getMessage());
            }
        } finally {
            // The previous manager is restored in finally, so a failed assertion still leaves
            // later tests unaffected.
            System.setSecurityManager(previous);
        }
        // The screen is already finishing when exit is refused, which shows that finish runs
        // before the exit call.
        assertTrue(home.isFinishing());
    }

    @Test
    public void theHeadersSwitchCaseButtonHidesWhenOneCaseIsLeft() {
        HomeActivity home = openHome();
        waitFor(() -> io(() -> db.informationDao().getSyncInformationForCase(CASE)) != null);
        View headerButton = home.findViewById(R.id.switch_case_btn_layout);
        waitFor(() -> headerButton.getVisibility() == View.VISIBLE);

        io(() -> {
            // Deleting case 102 leaves a single case, and the visible header button must react to
            // that database change without the screen being reopened.
            db.caseDao().deleteCaseById(102);
            return null;
        });

        waitFor(() -> headerButton.getVisibility() == View.GONE);
    }
}
