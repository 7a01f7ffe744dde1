/*
 * Collects an email address in the login flow, asks the users API whether it is known, and hands
 * the outcome to the hosting activity. The Next button, or the keyboard's enter or done action,
 * runs onClick. onClick locks the field and button and shows the spinner until the call finishes.
 * A successful reply with a body stores the returned id in shared preferences. Any reply stores
 * the email, and a 401 also writes a login credentials row to the local database. The host must
 * implement LoginCaptureEmailNextClickedCallback; this is checked when the fragment attaches.
 */
package app.evrinor.incase;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.evrinor.incase.apimodel.Login.EmailDto;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.networking.UsersApi;
import app.evrinor.incase.roommodel.LoginCredentials;
import app.evrinor.incase.utilities.IntroducerId;
import app.evrinor.incase.utilities.OrgIdentifier;

import com.google.gson.JsonObject;

import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCaptureEmailFragment extends Fragment implements View.OnClickListener {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * Root view from onCreateView. onClick finds the field and button through it, so it must be
     * inflated before any click.
     */
    private View view;
    /**
     * Set to the host in onAttach and cleared in onDetach. The callbacks check it for null because
     * the reply can arrive after the fragment has detached.
     */
    LoginCaptureEmailNextClickedCallback mListener;
    private ProgressBar spinner;

    public LoginCaptureEmailFragment() {
        // Required empty public constructor
    }

    public interface LoginCaptureEmailNextClickedCallback {
        /**
         * statusCodeForEmail is the HTTP code of the reply, or -1 when the call failed without
         * one. error carries the request body that was sent, or null on failure.
         */
        void onNextClicked(String email, int statusCodeForEmail, JsonObject error);
    }


    @NonNull
    public static LoginCaptureEmailFragment newInstance(String param1, String param2) {
        LoginCaptureEmailFragment fragment = new LoginCaptureEmailFragment();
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

        // Pans the window rather than resizing it, so the keyboard does not squeeze the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_login_capture_email, container, false);
        Button btn_email_next = view.findViewById(R.id.btn_email_next);
        btn_email_next.setOnClickListener(this);
        spinner = view.findViewById(R.id.spinner);
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText et = view.findViewById(R.id.et_email);
        et.setOnEditorActionListener((tv, actionId, event) -> {
            // Either a hardware enter key or the soft keyboard's done action submits. Returning
            // false lets the default editor handling run as well.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                onClick(view);
            }
            return false;
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is the only listener, so a host that lacks the interface fails here at
        // attach time.
        if (context instanceof LoginCaptureEmailNextClickedCallback) {
            mListener = (LoginCaptureEmailNextClickedCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement LoginCaptureEmailNextClickedCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // The spinner goes on and the inputs go off before the request starts, so a second tap
        // cannot send another request. Both branches below turn them back.
        spinner.setVisibility(View.VISIBLE);
        EditText et = view.findViewById(R.id.et_email);
        String email = et.getText().toString().trim();
        Button button = view.findViewById(R.id.btn_email_next);
        et.setEnabled(false);
        button.setEnabled(false);

        // Only text that is blank after trimming counts as empty. No format check is made before
        // the request.
        if (!email.equals("")) {
            UsersApi usersApi = IncaseApiClient.getAnonymousInstance(true).getUsersApi();
            JsonObject requestBodyJson = new JsonObject();
            requestBodyJson.addProperty("email", email);
            // Kept for the reply, which may come after the user has left this screen.
            Context appContext = requireContext().getApplicationContext();

            usersApi.checkEmail(requestBodyJson, OrgIdentifier.ORG_IDENTIFIER, IntroducerId.INTRODUCER_ID).enqueue(new Callback<EmailDto>() {
                @Override
                public void onResponse(Call<EmailDto> call, @NonNull Response<EmailDto> response) {
                    // Stays -1 unless a successful reply has a body. isSuccessful covers only
                    // codes 200 to 299, so a 401 never sets it, and credentials saved for a 401
                    // carry id -1.
                    int userId = -1;
                    SharedPreferences sharedPreferences = appContext
                            .getSharedPreferences(appContext.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

                    if (response.isSuccessful() && response.body() != null) {
                        userId = response.body().getId();
                        sharedPreferences.edit().putInt("USER_ID", userId).apply();
                    }
                    spinner.setVisibility(View.GONE);
                    et.setEnabled(true);
                    button.setEnabled(true);
                    if (mListener != null) {
                        // Passes the field's current untrimmed text, not the trimmed email that
                        // was sent, together with the HTTP code.
                        mListener.onNextClicked(et.getText().toString(), response.code(), requestBodyJson);
                    }
                    // Written after the listener has run, so the host cannot read the new EMAIL
                    // from preferences inside onNextClicked.
                    sharedPreferences.edit()
                            .putString("EMAIL", email)
                            .putString("RESEND_EMAIL", email)
                            .apply();
                    // For a 401, the email and id are kept in the local database.
                    if (response.code() == 401) {
                        saveTempUserCredentials(email, userId);
                    }
                }

                @Override
                public void onFailure(Call<EmailDto> call, Throwable t) {
                    // -1 stands in for the status code because no HTTP reply exists, and error is
                    // null.
                    if (mListener != null) {
                        mListener.onNextClicked(et.getText().toString(), -1, null);
                    }
                    et.setEnabled(true);
                    button.setEnabled(true);
                    spinner.setVisibility(View.GONE);
                }

                private void saveTempUserCredentials(String email, int userId) {
                    LoginCredentials credentials = new LoginCredentials(userId, email, null);
                    AppDatabase db = AppDatabase.getDatabase(appContext);
                    // Database work runs off the main thread. Earlier rows are deleted before the
                    // new one is inserted, in that order, on one thread.
                    Executors.newSingleThreadExecutor().execute(() -> {
                        db.loginCredentialsDao().deleteAll();
                        db.loginCredentialsDao().insert(credentials);
                    });
                }
            });
        } else {
            // Empty input never reaches the network. The screen is unlocked at once so the user
            // can type again.
            Toast.makeText(getContext(), "You need to add your email address", Toast.LENGTH_SHORT).show();
            spinner.setVisibility(View.GONE);
            et.setEnabled(true);
            button.setEnabled(true);
        }
    }
}
