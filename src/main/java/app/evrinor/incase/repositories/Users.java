/*
 * Manages the user's session: it logs in against the server, stores the returned credentials in
 * both shared preferences and the local database, registers the device's Firebase push token, and
 * logs out. One shared instance holds the context and the database. Login runs on its own
 * single-thread executor and reports the outcome through loginErrorsLiveData. A successful login
 * saves LOGIN_TOKEN before it fetches the push token, because sendRegistrationToServer reads that
 * key back. Logout reads the stored tokens before clearDbAndOpenLoginActivity blanks them, then
 * asks the server to drop the push token.
 */
package app.evrinor.incase.repositories;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.evrinor.incase.LoginActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Device.DeviceDto;
import app.evrinor.incase.apimodel.Login.LoginCredentialsDto;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.networking.UsersApi;
import app.evrinor.incase.roommodel.LoginCredentials;
import app.evrinor.incase.utilities.FileUtils;
import app.evrinor.incase.utilities.OrgIdentifier;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class Users {

    public static final String TAG = "Users";

    /**
     * Volatile, so an instance reference written by one thread is visible to the others.
     */
    private static volatile Users instance;

    private final Context context;
    private FirebaseMessaging firebaseMessaging;
    /**
     * Observers get null after a successful login, and the server's error body or an exception's
     * stack-trace text after a failed one.
     */
    public MutableLiveData<String> loginErrorsLiveData = new MutableLiveData<>();

    /**
     * Single thread, so login requests run one after another in the order logMeIn is called, and
     * the blocking call.execute() stays off the caller's thread.
     */
    Executor loginExecutor = Executors.newSingleThreadExecutor();
    /**
     * Runs the logout table wipe off the caller's thread, one logout at a time.
     */
    Executor loginOutExecutor = Executors.newSingleThreadExecutor();
    AppDatabase db;

    private Users(Context context) {
        this.context = context;
        db = AppDatabase.getDatabase(context);
    }

    /**
     * Creates the instance on the first call and keeps the context given then; contexts passed on
     * later calls are ignored.
     */
    public static Users getInstance(Context context) {

        if (instance == null) {
            instance = new Users(context);
        }
        return instance;
    }

    /**
     * Package-private, so code in this package can supply a FirebaseMessaging instance; otherwise
     * getFirebaseMessaging creates one on first use.
     */
    void setFirebaseMessaging(FirebaseMessaging firebaseMessaging) {
        this.firebaseMessaging = firebaseMessaging;
    }

    public FirebaseMessaging getFirebaseMessaging() {
        if (firebaseMessaging == null) {
            firebaseMessaging = FirebaseMessaging.getInstance();
        }
        return firebaseMessaging;
    }

    public LiveData<LoginCredentials> getLoginCredentials() {
        return db.loginCredentialsDao().getLoginCredentials();
    }

    /**
     * Blocks the caller until the DAO returns the row.
     */
    public LoginCredentials getLoginCredentialsSync() {
        return db.loginCredentialsDao().getLoginCredentialsSync();
    }

    public void logMeIn(String email, String password) {

        JsonObject jsonLoginObject = new JsonObject();
        jsonLoginObject.addProperty("email", email);
        jsonLoginObject.addProperty("password", password);
        // The identifier field is sent only when ORG_IDENTIFIER holds more than whitespace; for
        // example, " " trims to empty and is left out.
        if (!OrgIdentifier.ORG_IDENTIFIER.trim().isEmpty())
            jsonLoginObject.addProperty("identifier", OrgIdentifier.ORG_IDENTIFIER);
        UsersApi usersApi = IncaseApiClient.getAnonymousInstance(false).getUsersApi();

        loginExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Call<LoginCredentialsDto> call = usersApi.login(jsonLoginObject);

                try {
                    // A blocking call, which is acceptable here because it runs on loginExecutor's
                    // thread.
                    Response<LoginCredentialsDto> response = call.execute();
                    if (response.isSuccessful()) {

                        LoginCredentialsDto loginCredentialsDto = response.body();
                        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(
                                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                        // Falls back to the literal "TEMP_EMAIL" when no value is stored, so on a
                        // first login that default differs from any real email and the wipe below
                        // runs.
                        String oldEmail = sharedPref.getString("TEMP_EMAIL", "TEMP_EMAIL");

                        // A different user is logging in: wipe the cached data and wait for it to finish
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        if (!oldEmail.equals(email)) {
                            executor.execute(() -> {
                                db.witnessDao().deleteAllWitnesses();
                                db.updateDao().deleteAll();
                                db.documentDao().deleteAll();
                                db.documentDao().deleteAllDocumentDates();
                                db.documentDao().deleteAllDocumentOptions();
                                db.documentDao().deleteAllDocumentReadConfirmations();
                                db.documentDao().deleteAllDocumentSignatories();
                                db.messageDao().deleteAll();
                                db.messageDao().deleteAllAttachments();
                                db.messageDao().deleteAllMessagingUsers();
                                db.processDao().deleteAll();
                                db.processDao().deleteAllSteps();
                                db.questionnairesDao().deleteAllQuestionnaireSignatures();
                                db.questionnairesDao().deleteAll();
                                db.questionnairesDao().deleteAllQuestionnaireAttachments();
                                db.questionsDao().deleteAll();
                                db.informationDao().deleteAllInformation();
                                db.informationDao().deleteAllOrganisation();
                                db.videoCallDao().deleteAllVideoCalls();
                                db.caseDao().deleteAll();
                            });
                            // The wipe runs on a separate executor; shutdown plus awaitTermination
                            // makes this thread wait until it ends, so the new credentials are
                            // saved onto cleared tables.
                            executor.shutdown();
                            try {
                                // An interrupt ends the wait early, and the login goes on without
                                // waiting further.
                                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                            } catch (InterruptedException ignored) {
                            }
                        }

                        // Writes the preferences first. apply() updates the in-memory values at
                        // once, so sendRegistrationToServer can read LOGIN_TOKEN before the disk
                        // write finishes.
                        saveUserCredentialsToSharedPrefs(loginCredentialsDto);
                        saveUserCredentials(loginCredentialsDto);
                        IncaseApiClient.getAuthorizedInstance(loginCredentialsDto.token, true);
                        loginErrorsLiveData.postValue(null);

                        // The push token arrives asynchronously; on success it is stored under
                        // FIREBASE_TOKEN, which logMeOut later reads, and then sent to the server.
                        getFirebaseMessaging().getToken().addOnSuccessListener(s -> {
                            saveRegistrationTokenToSharedPrefs(s);
                            sendRegistrationToServer(s);
                        });
                    } else {
                        Timber.e("login response error: %s", response.message());
                        // errorBody().string() can throw IOException, which the catch below posts
                        // like any network failure.
                        loginErrorsLiveData.postValue(response.errorBody().string());
                    }
                } catch (IOException e) {
                    // The posted text is the stack-trace array rendered by Arrays.toString, not
                    // the exception message.
                    loginErrorsLiveData.postValue(Arrays.toString(e.getStackTrace()));
                    Timber.e(e, "logMeIn:run error");
                }
            }

            // Keeps at most one stored credentials row by deleting all rows before inserting; it
            // runs on the login thread.
            private void saveUserCredentials(LoginCredentialsDto loginCredentialsDto) {

                LoginCredentials loginCredentials = new LoginCredentials(loginCredentialsDto.id,
                        loginCredentialsDto.email, loginCredentialsDto.token);

                db.loginCredentialsDao().deleteAll();
                db.loginCredentialsDao().insert(loginCredentials);
            }
        });
    }

    public void saveRegistrationTokenToSharedPrefs(String newToken) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("FIREBASE_TOKEN", newToken);
        editor.apply();
    }

    /**
     * Registers the push token with the server under the provider name "fcm" and this app's
     * package name; the outcome is only logged, with no retry on failure.
     */
    public void sendRegistrationToServer(String newToken) {

        DeviceDto deviceDto = new DeviceDto("fcm", newToken, context.getPackageName());
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Uses "DEFAULT!!!" as the login token when none is stored.
        String loginToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULT!!!");

        IncaseApiClient.getAuthorizedInstance(loginToken, true).getDevicesApi().sendDeviceToken(deviceDto)
                .enqueue(new Callback<DeviceDto>() {
                    @Override
                    public void onResponse(Call<DeviceDto> call, Response<DeviceDto> response) {
                        Timber.d("Device token has been sent");
                    }

                    @Override
                    public void onFailure(Call<DeviceDto> call, Throwable t) {
                        Timber.d("ERROR: Device token not sent");
                    }
                });
    }

    private void saveUserCredentialsToSharedPrefs(LoginCredentialsDto userCredentials) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("EMAIL", userCredentials.email);
        editor.putString("LOGIN_TOKEN", userCredentials.token);
        editor.putBoolean("LOGGED_IN", true);
        editor.apply();
    }

    public void logMeOut() {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String loginToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULT!!!");

        SharedPreferences sharedPrefFBT = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String firebaseToken = sharedPrefFBT.getString("FIREBASE_TOKEN", "DEFAULT!!!");

        // Must come after both reads: it blanks LOGIN_TOKEN, so reading afterwards would give the
        // deleteToken request an empty token.
        clearDbAndOpenLoginActivity();

        // The server's answer is ignored either way; the local logout does not depend on it.
        IncaseApiClient.getAuthorizedInstance(loginToken, false)
                .getDevicesApi()
                .deleteToken(firebaseToken)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
        // Runs right after the request is queued, without waiting for the database wipe to finish.
        FileUtils.deleteCache(context);
    }

    /**
     * The table wipe is queued on loginOutExecutor and may still be running when the preferences
     * are reset and the login screen opens; it also deletes the stored login credentials.
     */
    private void clearDbAndOpenLoginActivity() {
        loginOutExecutor.execute(() -> {
            db.messageDao().deleteAllAttachments();
            db.messageDao().deleteAll();
            db.messageDao().deleteAllMessagingUsers();
            db.witnessDao().deleteAllWitnesses();
            db.documentDao().deleteAllDocumentDates();
            db.documentDao().deleteAllDocumentOptions();
            db.documentDao().deleteAllDocumentReadConfirmations();
            db.documentDao().deleteAllDocumentSignatories();
            db.documentDao().deleteAll();
            db.processDao().deleteAllSteps();
            db.processDao().deleteAll();
            db.questionnairesDao().deleteAllQuestionnaireAttachments();
            db.questionnairesDao().deleteAllQuestionnaireSignatures();
            db.questionnairesDao().deleteAll();
            db.questionsDao().deleteAll();
            db.informationDao().deleteAllInformation();
            db.informationDao().deleteAllOrganisation();
            db.videoCallDao().deleteAllVideoCalls();
            db.updateDao().deleteAll();
            db.caseDao().deleteAll();
            db.loginCredentialsDao().deleteAll();
        });
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Resets the stored session state, including the fingerprint and already-logged-in flags;
        // FIREBASE_TOKEN is left in place.
        sharedPref.edit()
                .putString("LOGIN_TOKEN", "")
                .putString("EMAIL", "")
                .putBoolean("LOGGED_IN", false)
                .putBoolean("IS_FINGERPRINT_ENABLED", false)
                .putBoolean("IS_ALREADY_LOGGED_IN", false)
                .apply();

        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK replaces the whole back stack with the login screen, and
        // NEW_TASK also lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
