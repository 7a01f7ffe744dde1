package app.evrinor.incase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.evrinor.incase.helpers.JsonHelpers;
import app.evrinor.incase.repositories.Users;

import com.google.gson.JsonObject;

/**
 * The launcher. It asks for the email address, then the password, logs in through Users and opens
 * the case selection. A user who is still logged in goes straight to the case selection.
 */
public class LoginActivity extends AppCompatActivity implements
        LoginCaptureEmailFragment.LoginCaptureEmailNextClickedCallback,
        LoginCapturePasswordFragment.LoginCapturePasswordFragmentLogMeInClickedCallback {

    private Users users;
    /** Users keeps the last log-in's result: this screen acts only on a log-in that it asked for. */
    private boolean loginAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        users = Users.getInstance(getApplicationContext());

        SharedPreferences sharedPref = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        if (sharedPref.getBoolean("LOGGED_IN", false)) {
            openCaseSelection();
            return;
        }

        users.loginErrorsLiveData.observe(this, error -> {
            if (!loginAsked) {
                return;
            }
            if (error == null) {
                openCaseSelection();
            } else {
                Toast.makeText(this, JsonHelpers.extractErrorMessage(error, error), Toast.LENGTH_LONG).show();
            }
        });

        if (savedInstanceState == null) {
            showFragment(new LoginCaptureEmailFragment(), false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("login");
    }

    private void showFragment(Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    private void openCaseSelection() {
        startActivity(new Intent(this, CaseSelectionActivity.class));
        finish();
    }

    /**
     * A known address (2xx) asks for the password; an address the server does not know (401) gets
     * the verification screen, which the server's email follows up.
     */
    @Override
    public void onNextClicked(String email, int statusCodeForEmail, JsonObject error) {
        if (statusCodeForEmail >= 200 && statusCodeForEmail < 300) {
            showFragment(new LoginCapturePasswordFragment(), true);
        } else if (statusCodeForEmail == 401) {
            showFragment(PasswordEmailFragment.newInstance(false), true);
        } else {
            Toast.makeText(this, getString(R.string.login_email_check_failed), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLogMeInClicked(String password, EditText passwordField) {
        String email = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .getString("EMAIL", "");
        loginAsked = true;
        users.logMeIn(email, password);
    }

    @Override
    public void onForgotPasswordClicked() {
        showFragment(PasswordEmailFragment.newInstance(true), true);
    }
}
