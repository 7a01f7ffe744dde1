/*
 * Drives LoginActivity from the launcher intent through its email, password, verification and
 * reset screens under Robolectric. Each test asserts the toasts, which views are shown, and what
 * ends up in preferences and in the Room login-credentials row. The helpers share the login field:
 * launch(), or the controller in the lifecycle test, sets it, and enterEmail, enterPassword,
 * visible and storedCredentials all act on whichever activity it holds. Screen changes that depend
 * on a server reply are awaited with TestSupport.waitUntil.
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
import android.view.View;
import android.widget.EditText;

import app.evrinor.incase.CaseSelectionActivity;
import app.evrinor.incase.LoginActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.TestSupport;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.roommodel.LoginCredentials;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The launcher and the log-in screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * This field is replaced on every launch(), so after the second launch in the log-in test it
     * refers to the new instance.
     */
    private Activity login;

    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    /**
     * Fetched on each call from the same file the app writes, so a read always sees the latest
     * stored values.
     */
    private SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    /** Starts the MAIN/LAUNCHER activity that the manifest names, as a launcher would. */
    private void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Pins the manifest's launcher entry to LoginActivity, so a manifest change fails here
        // before any screen logic runs.
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private void enterEmail(String email) {
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        // A blank address is rejected locally with a toast; otherwise the server's reply decides
        // which screen comes next.
        login.findViewById(R.id.btn_email_next).performClick();
    }

    private void enterPassword(String password) {
        // The password field appears only after the server has answered the email step, so it is
        // awaited; the message names the screen if the wait times out.
        assertTrue("password screen", TestSupport.waitUntil(() -> visible(R.id.et_password), 5000));
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_log_me_in).performClick();
    }

    private boolean visible(int id) {
        View view = login.findViewById(id);
        // isShown also requires every ancestor to be visible, so a field inside a hidden screen
        // counts as not shown even though findViewById finds it.
        return view != null && view.isShown();
    }

    private LoginCredentials storedCredentials() throws Exception {
        AppDatabase db = AppDatabase.getDatabase(login);
        // The synchronous DAO query runs on its own executor thread, because Room rejects queries
        // on the main thread by default; get() blocks until the row, or null, is read.
        Future<LoginCredentials> row = Executors.newSingleThreadExecutor().submit(() -> db.loginCredentialsDao().getLoginCredentialsSync());
        return row.get();
    }

    @Test
    public void launcherOpensOnTheEmailFieldAndNeedsAnAddress() {
        launch();
        assertTrue(visible(R.id.et_email));
        // Two spaces count as no address, so the input is checked after trimming and the email
        // screen stays up.
        enterEmail("  ");
        assertEquals("You need to add your email address", ShadowToast.getTextOfLatestToast());
        assertTrue(visible(R.id.et_email));
    }

    @Test
    public void logInStoresTheTokenAndOpensTheCaseSelection() throws Exception {
        launch();
        enterEmail(TestSupport.EMAIL);
        enterPassword(TestSupport.PASSWORD);
        // Log-in finishes asynchronously, and the first activity it starts must be the case
        // selection.
        assertTrue(TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CaseSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs().getBoolean("LOGGED_IN", false));
        assertFalse(prefs().getString("LOGIN_TOKEN", "").isEmpty());
        assertEquals(TestSupport.EMAIL, storedCredentials().email);
        // USER_ID defaults to -1, so the assertion fails unless the reply's id 7 was stored.
        assertEquals(7, prefs().getInt("USER_ID", -1));

        // started again while logged in, the app goes past the log-in screens
        launch();
        // The second launch builds a new LoginActivity, which, with LOGGED_IN set, must forward to
        // CaseSelectionActivity during setup and finish. That is why no wait is needed before
        // reading the started intent.
        assertEquals(CaseSelectionActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void leavingTheEmailScreenBeforeTheServerAnswersStillKeepsTheAddress() {
        // Built without the launch intent, because this test is about the lifecycle and not the
        // manifest.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
        enterEmail(TestSupport.EMAIL);
        // The activity is destroyed straight after Next, before the reply can arrive, yet the
        // reply must still write EMAIL and USER_ID even with no screen left to update.
        controller.pause().stop().destroy();

        assertTrue(TestSupport.waitUntil(() -> TestSupport.EMAIL.equals(prefs().getString("EMAIL", null)), 5000));
        assertEquals(7, prefs().getInt("USER_ID", -1));
    }

    @Test
    public void wrongOrMissingPasswordKeepsTheUserOnThePasswordScreen() {
        launch();
        enterEmail(TestSupport.EMAIL);
        // A single space is rejected locally with a toast, and the next attempt is the one that
        // reaches the server.
        enterPassword(" ");
        assertEquals("You need to add your password", ShadowToast.getTextOfLatestToast());

        enterPassword("not-the-password");
        // The wrong-password toast arrives only after the server answers, so the wait holds until
        // the latest toast differs from the blank-password one, and then its exact text is
        // checked.
        assertTrue(TestSupport.waitUntil(() -> !"You need to add your password".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("The password you entered is incorrect.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("LOGGED_IN", false));
        assertTrue(visible(R.id.et_password));
    }

    @Test
    public void unknownEmailAsksForVerificationAndKeepsTemporaryCredentials() throws Exception {
        launch();
        enterEmail("nobody@example.com");
        // An address the server does not recognise leads to the verification screen instead of the
        // password one.
        assertTrue(TestSupport.waitUntil(() -> visible(R.id.already_verified_button), 5000));
        assertTrue(TestSupport.waitUntil(() -> {
            try {
                LoginCredentials row = storedCredentials();
                // The temporary row holds the entered address with id -1, since no user id is
                // known yet; it is polled because it is written asynchronously.
                return row != null && row.email.equals("nobody@example.com") && row.id == -1;
            } catch (Exception e) {
                return false;
            }
        }, 5000));
        // RESEND_EMAIL keeps the address that the resend button sends again.
        assertEquals("nobody@example.com", prefs().getString("RESEND_EMAIL", null));

        // the server knows no such address: its message, not "sent again"
        login.findViewById(R.id.resend_email_btn).performClick();
        assertTrue(TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("We could not find an account for this email address.", ShadowToast.getTextOfLatestToast());

        // verified: back to the email screen
        login.findViewById(R.id.already_verified_button).performClick();
        assertTrue(TestSupport.waitUntil(() -> visible(R.id.et_email), 5000));
    }

    @Test
    public void forgotPasswordShowsTheResetScreen() {
        launch();
        enterEmail(TestSupport.EMAIL);
        assertTrue(TestSupport.waitUntil(() -> visible(R.id.forgot_password), 5000));
        login.findViewById(R.id.forgot_password).performClick();
        // The reset screen reuses resend_email_btn, and requiring the password field to be gone
        // means the button belongs to the reset screen and not the password one.
        assertTrue(TestSupport.waitUntil(() -> visible(R.id.resend_email_btn) && !visible(R.id.et_password), 5000));
        login.findViewById(R.id.resend_email_btn).performClick();
        // Unlike the unknown address, here the resend succeeds, so the toast is the confirmation
        // message.
        assertTrue(TestSupport.waitUntil(() -> "We have sent the email again".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
