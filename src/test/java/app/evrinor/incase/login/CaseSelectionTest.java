/*
 * Drives CaseSelectionActivity under Robolectric after a TestSupport log-in and checks each route
 * out of it: the case list, the single-case shortcut, the no-case logout dialog, onboarding on
 * first use, and the fingerprint lock when it is enabled. setUp resets the backend and opens the
 * preferences file the app itself uses. Tests can therefore seed flags such as
 * IS_ONBOARDING_COMPLETED before the activity is built, and read back what it stored afterwards.
 * Lists and started activities appear only after the backend replies, so checks poll through
 * TestSupport.waitUntil with a five-second cap.
 */
package app.evrinor.incase.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.CaseSelectionActivity;
import app.evrinor.incase.FingerprintLockActivity;
import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.LoginActivity;
import app.evrinor.incase.OnboardingActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/** After log-in: onboarding, the fingerprint lock and picking a case, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CaseSelectionTest {
    /**
     * Opened with the app's own file key, so a value written here is what the activity reads, and
     * a value the activity writes can be asserted here; it is looked up again in every setUp.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestSupport.freshBackend();
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    /**
     * Without this flag the activity first starts OnboardingActivity, which
     * firstUseShowsOnboardingThenTheCases relies on; commit() writes synchronously, so the flag is
     * stored before the activity is built.
     */
    private void onboarded() {
        prefs.edit().putBoolean("IS_ONBOARDING_COMPLETED", true).commit();
    }

    /**
     * Polls with peekNextStartedActivity, which leaves the queue untouched, then pops the start
     * with getNextStartedActivity, so a later call sees the following start; the assertion fails
     * the test if nothing starts within five seconds.
     */
    private static String startedClass(Activity activity) {
        assertTrue(TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void severalCasesAreListedAndATapOpensThatCase() {
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        onboarded();
        CaseSelectionActivity activity = Robolectric.buildActivity(CaseSelectionActivity.class).setup().get();
        // The adapter fills only once the cases arrive, and rowTexts reads only attached children,
        // so both rows must be bound before the contents are checked.
        assertTrue(TestSupport.waitUntil(() -> listsBothCases(activity), 5000));
        RecyclerView list = activity.findViewById(R.id.rv_case_selection_list);
        String rows = rowTexts(list);
        assertTrue(rows, rows.contains("Harbour Law LLP") && rows.contains("Northgate Solicitors"));
        // each case with its outstanding updates, as the server counts them
        assertTrue(rows, rows.contains("Sale of 3 Mill Lane | Northgate Solicitors | 3 |") && rows.contains("Elm Grove | Harbour Law LLP | 7 |"));

        // Position 1 holds whichever case the server returned second, so its title is read rather
        // than assumed: a title containing Elm Grove expects id 101, any other expects 102.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        String title = ((TextView) second.findViewById(R.id.case_selection_case_title)).getText().toString();
        second.performClick();
        assertEquals(HomeActivity.class.getName(), startedClass(activity));
        long expected = title.contains("Elm Grove") ? 101 : 102;
        // The default of 0 matches neither expected id, so a missing SELECTED_CASE_ID fails the
        // assertion.
        assertEquals(expected, prefs.getLong("SELECTED_CASE_ID", 0));
    }

    private static boolean listsBothCases(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_case_selection_list);
        // A list that is not inflated yet counts as having no rows, so the predicate can run from
        // the very first poll.
        String rows = list == null ? "" : rowTexts(list);
        return rows.contains("Purchase of 14 Elm Grove") && rows.contains("Sale of 3 Mill Lane");
    }

    /**
     * For each attached child, appends the title, organisation and badge text, each followed by "
     * | ". A bound row therefore reads "<title> | <organisation> | <count> | ", which is the
     * layout the row assertions match. A view that is absent is skipped, so such a row contributes
     * fewer fields. Only laid-out children are scanned, not every adapter item.
     */
    private static String rowTexts(RecyclerView list) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[] {R.id.case_selection_case_title, R.id.case_selection_organisation_name, R.id.badge_number}) {
                TextView view = list.getChildAt(i).findViewById(id);
                if (view != null) {
                    texts.append(view.getText()).append(" | ");
                }
            }
        }
        return texts.toString();
    }

    @Test
    public void oneCaseGoesStraightToIt() {
        // This account has exactly one case, so no list is shown: the activity opens HomeActivity,
        // stores case 103 with IS_ONLY_ONE_CASE, and finishes itself.
        TestSupport.logIn("robin.hale@example.com", "Orchard2024!");
        onboarded();
        CaseSelectionActivity activity = Robolectric.buildActivity(CaseSelectionActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), startedClass(activity));
        assertEquals(103, prefs.getLong("SELECTED_CASE_ID", 0));
        assertTrue(prefs.getBoolean("IS_ONLY_ONE_CASE", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noCaseLogsOutThroughTheDialog() {
        // This account has no cases, so the activity shows a dialog instead of a list, and its
        // positive button logs the user out.
        TestSupport.logIn("casey.ward@example.com", "Meadow2024!");
        onboarded();
        CaseSelectionActivity activity = Robolectric.buildActivity(CaseSelectionActivity.class).setup().get();
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.case_selection_no_cases_dialog_text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(activity));
        // The defaults are chosen so that untouched keys fail: LOGGED_IN must be written as false,
        // and LOGIN_TOKEN must be stored as an empty string rather than removed, since a removed
        // key would return the null default.
        assertFalse(prefs.getBoolean("LOGGED_IN", true));
        assertEquals("", prefs.getString("LOGIN_TOKEN", null));
    }

    @Test
    public void firstUseShowsOnboardingThenTheCases() {
        // onboarded() is not called here, so the first thing the activity starts is
        // OnboardingActivity, started for a result.
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        CaseSelectionActivity activity = Robolectric.buildActivity(CaseSelectionActivity.class).setup().get();
        // The request keeps its intent, which the result is routed back with at the end of the
        // test.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OnboardingActivity.class.getName(), request.intent.getComponent().getClassName());

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, request.intent).setup().get();
        // Four taps on Next take the onboarding to its end, after which it must be finishing with
        // RESULT_OK and isOnboardingCompleted set in its result intent.
        for (int page = 0; page < 4; page++) {
            onboarding.findViewById(R.id.btn_next).performClick();
        }
        assertTrue(onboarding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());
        Intent result = shadowOf(onboarding).getResultIntent();
        assertTrue(result.getBooleanExtra("isOnboardingCompleted", false));

        // Robolectric does not carry results between activities, so the reply is handed back by
        // hand; the activity itself must then store IS_ONBOARDING_COMPLETED and go on to load the
        // cases.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertTrue(prefs.getBoolean("IS_ONBOARDING_COMPLETED", false));
        assertTrue(TestSupport.waitUntil(() -> listsBothCases(activity), 5000));
    }

    @Test
    public void fingerprintLockComesFirstAndASuccessLetsTheUserThrough() {
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        onboarded();
        // With the preference on and the shadow sensor reporting that it can authenticate, the
        // activity is expected to start FingerprintLockActivity before it lists any cases.
        prefs.edit().putBoolean("IS_FINGERPRINT_ENABLED", true).commit();
        Context context = RuntimeEnvironment.getApplication();
        ShadowBiometricManager sensor = Shadow.extract(context.getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);

        CaseSelectionActivity activity = Robolectric.buildActivity(CaseSelectionActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FingerprintLockActivity.class.getName(), request.intent.getComponent().getClassName());
        // The request code is checked exactly, because the activity matches it when the result
        // comes back.
        assertEquals(29638, request.requestCode);

        FingerprintLockActivity lock = Robolectric.buildActivity(FingerprintLockActivity.class, request.intent).setup().get();
        // The lock shows its BiometricPrompt asynchronously, so the test waits for a current
        // prompt before completing it successfully through the shadow.
        assertTrue(TestSupport.waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, 5000));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(TestSupport.waitUntil(lock::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());

        // Handing the lock's RESULT_OK back to the chooser lets it continue, and it must then list
        // both cases.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(lock).getResultIntent());
        assertTrue(TestSupport.waitUntil(() -> listsBothCases(activity), 5000));
    }
}
