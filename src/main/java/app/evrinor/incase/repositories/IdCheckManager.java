/*
 * Keeps the identity-check applicant's state in the app's private SharedPreferences file and talks
 * to the ID-check API for it. init must run before anything else, since it supplies the Context
 * and the preferences object every other method uses. The token-expiration handler and
 * getApplicantData both read the stored API id and login token, call the server, and write back
 * either a fresh applicant token or the passport expiry, number and birth date used for NFC
 * reading. getApplicantData retries itself through a Handler, counting attempts in shared instance
 * state.
 */
package app.evrinor.incase.repositories;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.IdCheck.ApplicantData;
import app.evrinor.incase.apimodel.IdCheck.ApplicantDto;
import app.evrinor.incase.apimodel.IdCheck.IdDoc;
import app.evrinor.incase.networking.IdCheckApi;
import app.evrinor.incase.networking.IncaseApiClient;

import com.sumsub.sns.core.data.listener.TokenExpirationHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class IdCheckManager {
    private static final String KEY_APPLICANT = "applicant_id";
    private static final String KEY_APPLICANT_API_ID = "applicant_api_id";
    private static final String KEY_TOKEN = "applicant_token";
    /**
     * Double-checked locking in getInstance relies on this field being volatile so another thread
     * never sees a partly built instance.
     */
    private static volatile IdCheckManager instance;

    private Context context;
    /**
     * Counts attempts of the current getApplicantData cycle; it is raised on every call and set
     * back to 0 when a cycle succeeds or gives up, which caps a cycle at three requests.
     */
    private int numberOfCallsForApplicantData = 0;

    private SharedPreferences sp;

    public static IdCheckManager getInstance() {
        if (instance == null) {
            synchronized (IdCheckManager.class) {
                if (instance == null) {
                    instance = new IdCheckManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must be called before any other method; sp and context stay null until then.
     * getTokenExpirationHandler and getApplicantData reopen the same preferences file from this
     * context to read the login token.
     */
    public void init(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    /**
     * Both values go through one editor, so they are committed together; apply() writes to disk
     * asynchronously, while reads through sp see the new values at once.
     */
    public void setApplicant(String applicantId, long applicantApiId) {
        sp.edit()
                .putString(KEY_APPLICANT, applicantId)
                .putLong(KEY_APPLICANT_API_ID, applicantApiId)
                .apply();
    }

    public void setToken(String token) {
        sp.edit().putString(KEY_TOKEN, token).apply();
    }

    public void clearToken() {
        sp.edit().remove(KEY_TOKEN).apply();
    }

    public String getApplicant() {
        return sp.getString(KEY_APPLICANT, null);
    }

    public long getApplicantApiId() {
        // Returns -1 when setApplicant has never stored an id.
        return sp.getLong(KEY_APPLICANT_API_ID, -1);
    }

    public String getToken() {
        return sp.getString(KEY_TOKEN, null);
    }

    public TokenExpirationHandler getTokenExpirationHandler() {
        // The handler fetches a new token synchronously with execute(), so the thread calling
        // onTokenExpired blocks until the server answers. On success the token is also saved
        // through setToken; on an unsuccessful response, an empty body or an IOException it
        // returns null and leaves the stored token as it was.
        return new TokenExpirationHandler() {
            @Override
            public String onTokenExpired() {
                SharedPreferences sp = context.getSharedPreferences(
                        context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

                // Reads the login token kept in the same preferences file; a fixed fallback string
                // is sent when none is stored.
                String loginToken = sp.getString("LOGIN_TOKEN", "DEFAULT!!!");

                IdCheckApi client = IncaseApiClient.getAuthorizedInstance(loginToken, false).getIdCheckApi();

                String res = null;
                try {
                    Response<ApplicantDto> response = client.loadApplicantToken(getApplicantApiId()).execute();
                    if (response.isSuccessful() && response.body() != null) {
                        res = response.body().getToken();
                        setToken(res);
                    }
                } catch (IOException e) {
                    Timber.e(e);
                }
                return res;
            }
        };
    }

    /**
     * Requests the applicant's data asynchronously; Retrofit delivers the callback on Android's
     * main thread. Retry trace: call 1 sets the counter to 1 and fails, 1 < 3 so it retries; call
     * 2 makes it 2 and retries; call 3 makes it 3, 3 < 3 is false, the counter resets to 0 and no
     * fourth request is made.
     */
    public void getApplicantData() {
        numberOfCallsForApplicantData += 1;

        // get login token
        SharedPreferences sp = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String loginToken = sp.getString("LOGIN_TOKEN", "DEFAULT!!!");

        long applicantApiId = IdCheckManager.getInstance().getApplicantApiId();
        IdCheckApi client = IncaseApiClient.getAuthorizedInstance(loginToken, false).getIdCheckApi();
        client.getApplicantData(applicantApiId).enqueue(new Callback<ApplicantData>() {
            @Override
            public void onResponse(Call<ApplicantData> call, Response<ApplicantData> response) {
                if (response.isSuccessful()) {
                    ApplicantData applicantData = response.body();
                    if (applicantData != null && applicantData.getInfo() != null
                            && applicantData.getInfo().getIdDocs() != null && !applicantData.getInfo().getIdDocs().isEmpty()) {
                        for (IdDoc idDoc : applicantData.getInfo().getIdDocs()) {
                            // Only the first document typed PASSPORT is stored; when the response
                            // holds none, previously saved passport data stays in place.
                            if (idDoc.getIdDocType().equals("PASSPORT")) {
                                // set NFC data to SharedPreferences
                                setPassportNFCData(idDoc);
                                break;
                            }
                        }
                    }
                    numberOfCallsForApplicantData = 0;

                } else {
                    if (numberOfCallsForApplicantData < 3) {
                        // retry after 2 seconds
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getApplicantData();
                            }
                        }, 2000);
                    } else {
                        numberOfCallsForApplicantData = 0;
                    }
                }
            }

            @Override
            public void onFailure(Call<ApplicantData> call, Throwable t) {
                // A transport failure clears stored passport data before retrying, whereas an
                // unsuccessful HTTP status in onResponse retries without clearing it.
                clearPassportNFCData();
                if (numberOfCallsForApplicantData < 3) {
                    // retry after 2 seconds
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getApplicantData();
                        }
                    }, 2000);
                } else {
                    numberOfCallsForApplicantData = 0;
                }
            }
        });
    }

    /**
     * With a null document, expiry or birth date, all three keys get null, which SharedPreferences
     * treats like remove. Otherwise both dates become yyMMdd in Locale.US, so a validity end of 5
     * March 2031 is stored as "310305"; the passport number is stored as given.
     */
    public void setPassportNFCData(IdDoc idDoc) {
        if (idDoc == null || idDoc.getValidUntil() == null || idDoc.getDob() == null) {
            sp.edit().putString("KEY_PASSPORT_EXPIRY_DATE", null)
                    .putString("KEY_PASSPORT_NUMBER", null)
                    .putString("KEY_PASSPORT_DOB", null).apply();
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd", Locale.US);
            String doe = sdf.format(idDoc.getValidUntil());
            String dob = sdf.format(idDoc.getDob());
            sp.edit().putString("KEY_PASSPORT_EXPIRY_DATE", doe)
                    .putString("KEY_PASSPORT_NUMBER", idDoc.getNumber())
                    .putString("KEY_PASSPORT_DOB", dob).apply();
        }
    }

    public void clearPassportNFCData() {
        sp.edit()
                .remove("KEY_PASSPORT_EXPIRY_DATE")
                .remove("KEY_PASSPORT_NUMBER")
                .remove("KEY_PASSPORT_DOB")
                .apply();
    }
}
