package app.evrinor.incase.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evrinor.incase.R;
import app.evrinor.incase.TestSupport;
import app.evrinor.incase.apimodel.Login.LoginCredentialsDto;
import app.evrinor.incase.networking.IncaseApiClient;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

/**
 * The menu's change password, against the backend stand-in: a wrong current password is refused
 * with the server's message; a right one changes the password that logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordDialogTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // Retrofit calls back on the main thread only where java.vm.name is Dalvik, as on a device
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Retrofit.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        TestSupport.freshBackend();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LoginCredentialsDto credentials = login(TestSupport.PASSWORD);
        activity.getSharedPreferences(activity.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .edit().putString("LOGIN_TOKEN", credentials.token).commit();
    }

    private static LoginCredentialsDto login(String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("email", TestSupport.EMAIL);
        body.addProperty("password", password);
        return IncaseApiClient.getAnonymousInstance(true).getUsersApi().login(body).execute().body();
    }

    private static void fill(ChangePasswordDialog dialog, String current, String password, String confirmation) {
        ((EditText) dialog.findViewById(R.id.et_current_password)).setText(current);
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        ((EditText) dialog.findViewById(R.id.et_confirm_password)).setText(confirmation);
        dialog.findViewById(R.id.set_new_password_btn).performClick();
    }

    @Test
    public void changesPasswordOnlyWithTheRightCurrentOne() throws Exception {
        ChangePasswordDialog dialog = new ChangePasswordDialog(activity);
        dialog.show();
        TextView error = dialog.findViewById(R.id.password_error);
        Button button = dialog.findViewById(R.id.set_new_password_btn);

        fill(dialog, TestSupport.PASSWORD, "Lighthouse7", "Lighthouse8");
        assertEquals("The passwords do not match", error.getText().toString());

        fill(dialog, "not-my-password", "Lighthouse7", "Lighthouse7");
        assertTrue(TestSupport.waitUntil(button::isEnabled, 10_000));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Your current password is not correct.", error.getText().toString());
        assertTrue(dialog.isShowing());

        fill(dialog, TestSupport.PASSWORD, "Lighthouse7", "Lighthouse7");
        assertTrue(TestSupport.waitUntil(() -> !dialog.isShowing(), 10_000));
        assertNotNull(login("Lighthouse7"));
        assertNull(login(TestSupport.PASSWORD));
    }
}
