/*
 * Drives the change-password dialog opened from the home screen through three refused submissions
 * and checks the error text after each. A static helper fills all three fields and taps submit,
 * and the test reuses one dialog, error view and button across the tries. The first two are
 * refused by the dialog itself. The third passes those checks and is answered later, so the test
 * waits for the submit button to be enabled again before reading the message.
 */
package app.evrinor.incase.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.TestSupport;
import app.evrinor.incase.home.HomeTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The menu's change password, its error paths (the change itself: HomeActivityTest): entries the
 * dialog refuses, and a wrong current password refused with the server's message.
 */
public class ChangePasswordDialogTest extends HomeTestBase {

    /**
     * Every field is set on each try, so no entry is left over from the previous one.
     */
    private static void fill(ChangePasswordDialog dialog, String current, String password, String confirmation) {
        ((EditText) dialog.findViewById(R.id.et_current_password)).setText(current);
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        ((EditText) dialog.findViewById(R.id.et_confirm_password)).setText(confirmation);
        dialog.findViewById(R.id.set_new_password_btn).performClick();
    }

    @Test
    public void refusesMissingOrMismatchedEntriesAndAWrongCurrentPassword() {
        HomeActivity home = openHome();
        home.findViewById(R.id.bottom_sheet_change_password_button).performClick();
        // The cast takes the newest dialog as the one the tap just opened.
        ChangePasswordDialog dialog = (ChangePasswordDialog) ShadowDialog.getLatestDialog();
        TextView error = dialog.findViewById(R.id.password_error);
        Button button = dialog.findViewById(R.id.set_new_password_btn);

        // Blank current password with matching new entries, so only the missing current password
        // can explain the message.
        fill(dialog, "", "lighthouse", "lighthouse");
        assertEquals("Enter your current password", error.getText().toString());

        // Right current password, but the confirmation differs by one letter, so only the mismatch
        // rule applies.
        fill(dialog, TestSupport.PASSWORD, "lighthouse", "lighthouses");
        assertEquals("The passwords do not match", error.getText().toString());

        fill(dialog, "not-my-password", "lighthouse", "lighthouse");
        // Polls for up to 10 000 ms until the button is enabled again, taken here as the reply
        // having come back.
        assertTrue(TestSupport.waitUntil(button::isEnabled, 10_000));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Your current password is not correct.", error.getText().toString());
        // A refusal keeps the dialog open so the user can try again.
        assertTrue(dialog.isShowing());
    }
}
