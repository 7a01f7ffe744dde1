/*
 * A dialog that checks three password fields locally and then sends them to the server, reporting
 * the outcome in place. A local problem or the server's error message appears in the same error
 * text. While a request is in flight the button is disabled and a spinner is shown. On success a
 * toast appears and the dialog dismisses itself.
 */
package app.evrinor.incase.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.evrinor.incase.databinding.ChangePasswordLayoutBinding;
import app.evrinor.incase.helpers.AuthorizationHelper;
import app.evrinor.incase.helpers.JsonHelpers;
import app.evrinor.incase.networking.IncaseApiClient;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The menu's "change password": the current password and the new one twice. The server
 * (UsersApi.changePassword) checks the current one; its error message is shown in the dialog,
 * which closes once the password is changed.
 */
public class ChangePasswordDialog extends Dialog {
    /**
     * Supplies the stored token and the context for the toast.
     */
    private final Activity activity;
    private final ChangePasswordLayoutBinding binding;

    public ChangePasswordDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // This must come before setContentView, because Android refuses window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ChangePasswordLayoutBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // Widens the window to the screen width; the height follows the content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.setNewPasswordBtn.setOnClickListener(v -> changePassword());
    }

    private void changePassword() {
        String currentPassword = binding.etCurrentPassword.getText().toString();
        String password = binding.etPassword.getText().toString();
        String confirmation = binding.etConfirmPassword.getText().toString();

        String error = checkNewPassword(currentPassword, password, confirmation);
        if (error != null) {
            showError(error);
            return;
        }
        // A message from an earlier attempt is cleared before the new request.
        binding.passwordError.setVisibility(View.GONE);
        // Disabling the button keeps a second tap from sending the request again while one is
        // pending.
        setSending(true);

        JsonObject body = new JsonObject();
        body.addProperty("current_password", currentPassword);
        body.addProperty("password", password);
        body.addProperty("password_confirmation", confirmation);
        // Retrofit's enqueue runs the call in the background and calls back on the main thread, so
        // the views can be changed directly in the callbacks.
        IncaseApiClient.getAuthorizedInstance(AuthorizationHelper.getAuthorizationToken(activity), true)
                .getUsersApi().changePassword(body).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        setSending(false);
                        if (response.isSuccessful()) {
                            Toast.makeText(activity, "Your password has been changed", Toast.LENGTH_SHORT).show();
                            dismiss();
                        } else {
                            // The server's message is shown when the error body holds one;
                            // otherwise the fixed text is shown.
                            showError(JsonHelpers.extractErrorMessage(response.errorBody(),
                                    "We could not change your password. Please try again."));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        Timber.e(t);
                        setSending(false);
                        showError("We could not change your password. Please try again.");
                    }
                });
    }

    /**
     * What is wrong with the entries, or null when they can be sent.
     */
    private static String checkNewPassword(String currentPassword, String password, String confirmation) {
        // Example: an empty current password returns the first message even if the new ones
        // differ. Two equal but empty new passwords pass; any further check is left to the server.
        if (currentPassword.isEmpty()) {
            return "Enter your current password";
        }
        if (!password.equals(confirmation)) {
            return "The passwords do not match";
        }
        return null;
    }

    private void showError(String message) {
        binding.passwordError.setText(message);
        binding.passwordError.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the spinner and locks the button together, and undoes both together, so the two never
     * disagree.
     */
    private void setSending(boolean sending) {
        binding.spinner.setVisibility(sending ? View.VISIBLE : View.GONE);
        binding.setNewPasswordBtn.setEnabled(!sending);
    }
}
