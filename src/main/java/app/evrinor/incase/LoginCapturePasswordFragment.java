/*
 * Collects the password in the login flow and passes it to the hosting activity, which must
 * implement LoginCapturePasswordFragmentLogMeInClickedCallback. The Log me in button, or the
 * keyboard's enter or done action, calls onClick. onClick hands a non-blank password and its field
 * to the host. The forgot password link reads the email saved in shared preferences and sends it
 * to the users API's verifyUser call. It then tells the host at once, without waiting for the
 * reply.
 */
package app.evrinor.incase;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.evrinor.incase.apimodel.Login.EmailDto;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.networking.UsersApi;
import app.evrinor.incase.utilities.IntroducerId;
import app.evrinor.incase.utilities.OrgIdentifier;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCapturePasswordFragment extends Fragment implements View.OnClickListener {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * Root view from onCreateView. onClick finds the password field and button through it.
     */
    private View view;

    /**
     * Set to the host in onAttach and cleared in onDetach. It is called without a null check, so
     * clicks are expected only while the fragment is attached.
     */
    LoginCapturePasswordFragmentLogMeInClickedCallback capturePasswordListener;

    public LoginCapturePasswordFragment() {
        // Required empty public constructor
    }

    public interface LoginCapturePasswordFragmentLogMeInClickedCallback {
        /**
         * Receives the untrimmed password text along with the field itself, so the host can act on
         * the field directly.
         */
        void onLogMeInClicked(String password, EditText passwordField);

        /**
         * Called right after the verifyUser request is queued, not after it completes.
         */
        void onForgotPasswordClicked();
    }

    @NonNull
    public static LoginCapturePasswordFragment newInstance(String param1, String param2) {
        LoginCapturePasswordFragment fragment = new LoginCapturePasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Pans the window rather than resizing it when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_login_capture_password, container, false);
        Button btn = view.findViewById(R.id.btn_log_me_in);
        btn.setOnClickListener(this);

        TextView forgotPassword = view.findViewById(R.id.forgot_password);
        forgotPassword.setOnClickListener(v -> {
            // Falls back to the literal string EMAIL when no email is stored, and that value is
            // then sent in the request body.
            String userEmail = getActivity().getApplicationContext()
                    .getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                    .getString("EMAIL", "EMAIL");

            UsersApi usersApi = IncaseApiClient.getAnonymousInstance(false).getUsersApi();
            JsonObject requestBodyJson = new JsonObject();
            requestBodyJson.addProperty("email", userEmail);

            Call<EmailDto> api = usersApi.verifyUser(requestBodyJson, OrgIdentifier.ORG_IDENTIFIER, IntroducerId.INTRODUCER_ID);
            // Both callbacks are empty, so the outcome of the request has no effect on this
            // screen.
            api.enqueue(new Callback<EmailDto>() {
                @Override
                public void onResponse(Call<EmailDto> call, Response<EmailDto> response) {
                }

                @Override
                public void onFailure(Call<EmailDto> call, Throwable t) {
                }
            });

            // Runs in the same click as the request, so the host moves on even if the request
            // later fails.
            capturePasswordListener.onForgotPasswordClicked();
        });
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText et = view.findViewById(R.id.et_password);
        et.setOnEditorActionListener((tv, actionId, event) -> {
            // Hardware enter or the soft keyboard's done action submits like the button. Returning
            // false keeps default editor handling.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                onClick(view);
            }
            return false;
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginCapturePasswordFragmentLogMeInClickedCallback) {
            capturePasswordListener = (LoginCapturePasswordFragmentLogMeInClickedCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement LoginCaptureEmailNextClickedCallback");
        }
    }

    @Override
    public void onDetach() {
        // The listener is cleared before the superclass detach runs.
        capturePasswordListener = null;
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        EditText et = view.findViewById(R.id.et_password);
        // Text that is blank after trimming shows a toast. Otherwise the untrimmed text is passed,
        // so surrounding spaces reach the host.
        if (et != null && !et.getText().toString().trim().equals("")) {
            capturePasswordListener.onLogMeInClicked(et.getText().toString(), et);
            Button btn = view.findViewById(R.id.btn_log_me_in);
            // Changes only the activated state, which selectors can style. It does not disable
            // clicks.
            btn.setActivated(false);
        } else {
            Toast.makeText(getActivity().getApplicationContext(), "You need to add your password", Toast.LENGTH_SHORT).show();
        }
    }
}
