/*
 * Inflates one of two layouts according to the reset argument and wires both to the same resend
 * action. The resend reads RESEND_EMAIL from preferences, posts it to the users API's verify call
 * through the anonymous client, and reports the outcome in a toast, with a spinner shown while the
 * request runs. Only the verification layout has a button that pops the back stack.
 */
package app.evrinor.incase;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.evrinor.incase.apimodel.Login.EmailDto;
import app.evrinor.incase.databinding.FragmentPasswordResetBinding;
import app.evrinor.incase.databinding.FragmentPasswordVerifyBinding;
import app.evrinor.incase.helpers.JsonHelpers;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.utilities.IntroducerId;
import app.evrinor.incase.utilities.OrgIdentifier;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "we have sent you an email" screens of the log-in: the password reset (after "forgot
 * password") and the address verification (after the server did not know the address). Both can
 * send the email again to RESEND_EMAIL; the verification screen goes back to the email screen
 * once the user has verified.
 */
public class PasswordEmailFragment extends Fragment {
    private static final String ARG_RESET = "reset";

    /**
     * Arguments survive recreation, so the layout choice is kept when the system rebuilds the
     * fragment.
     */
    public static PasswordEmailFragment newInstance(boolean reset) {
        PasswordEmailFragment fragment = new PasswordEmailFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_RESET, reset);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Button resend;
        ProgressBar spinner;
        View root;
        // requireArguments throws if the fragment was created without newInstance.
        if (requireArguments().getBoolean(ARG_RESET)) {
            FragmentPasswordResetBinding binding = FragmentPasswordResetBinding.inflate(inflater, container, false);
            resend = binding.resendEmailBtn;
            spinner = binding.spinner;
            root = binding.getRoot();
        } else {
            FragmentPasswordVerifyBinding binding = FragmentPasswordVerifyBinding.inflate(inflater, container, false);
            resend = binding.resendEmailBtn;
            spinner = binding.spinner;
            root = binding.getRoot();
            binding.alreadyVerifiedButton.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        }
        // The spinner starts hidden and shows only during a resend.
        spinner.setVisibility(View.GONE);
        resend.setOnClickListener(v -> resendEmail(spinner));
        return root;
    }

    private void resendEmail(ProgressBar spinner) {
        String email = requireContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .getString("RESEND_EMAIL", "");
        JsonObject requestBodyJson = new JsonObject();
        // The body carries only the email; the organisation and introducer identifiers go as
        // separate call arguments.
        requestBodyJson.addProperty("email", email);
        spinner.setVisibility(View.VISIBLE);
        // The anonymous client is used because this screen comes before the user has logged in.
        IncaseApiClient.getAnonymousInstance(false).getUsersApi()
                .verifyUser(requestBodyJson, OrgIdentifier.ORG_IDENTIFIER, IntroducerId.INTRODUCER_ID)
                .enqueue(new Callback<EmailDto>() {
                    @Override
                    public void onResponse(Call<EmailDto> call, Response<EmailDto> response) {
                        // The spinner is hidden whether or not the fragment is still attached; the
                        // toast is shown only while it is attached, since getString needs a
                        // context.
                        spinner.setVisibility(View.GONE);
                        if (isAdded()) {
                            // A reply that is not 2xx shows the message extracted from the error
                            // body, with the generic not-sent text passed as the fallback.
                            Toast.makeText(getContext(), response.isSuccessful() ? getString(R.string.email_sent_again)
                                    : JsonHelpers.extractErrorMessage(response.errorBody(), getString(R.string.email_not_sent)), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<EmailDto> call, Throwable t) {
                        spinner.setVisibility(View.GONE);
                        if (isAdded()) {
                            // A failed request gets the generic text, since there is no server
                            // message to read.
                            Toast.makeText(getContext(), getString(R.string.email_not_sent), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
