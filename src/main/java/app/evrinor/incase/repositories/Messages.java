/*
 * Signs the user in and out against the users API and keeps the resulting credentials in the local
 * Room database. logMeIn posts email, password and, when set, an organisation identifier, then on
 * success replaces every stored credential row with the one returned; logMeOut deletes them. Both
 * run on one single-thread executor, so they take effect in the order they were called, while the
 * LiveData getters read straight from the DAOs.
 */
package app.evrinor.incase.repositories;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.evrinor.incase.apimodel.Login.LoginCredentialsDto;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.networking.UsersApi;
import app.evrinor.incase.roommodel.CaseUpdate;
import app.evrinor.incase.roommodel.LoginCredentials;
import app.evrinor.incase.utilities.OrgIdentifier;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Repository class that abstracts database operations and returns vars and Live Data objects
 * to the user interface
 *
 * Also handles Network communication with REST API
 */

public class Messages {
    private static volatile Messages instance = null; // singleton
    MutableLiveData<String> message = new MutableLiveData<>();

    AppDatabase db;
    Executor executor = Executors.newSingleThreadExecutor(); // background processor
    LiveData<LoginCredentials> selectedMessage;

    private Messages(Context context) {
        db = AppDatabase.getDatabase(context);
    }

    /**
     * The Context passed on the first call builds the database; later calls return the same
     * instance and ignore their argument.
     */
    public static Messages getInstance(Context context) {
        if(instance == null) {
            return instance = new Messages(context);
        }
        else {
            return instance;
        }
    }

    public LiveData<CaseUpdate> getMessageWithId(long id) {
        return db.updateDao().getUpdate(id);
    }

    public void logMeIn(String email, String secret) {

        JsonObject jsonLoginObject = new JsonObject();
        jsonLoginObject.addProperty("email", email);
        jsonLoginObject.addProperty("password", secret);

        // The identifier is only sent when ORG_IDENTIFIER holds something other than whitespace.
        if (!OrgIdentifier.ORG_IDENTIFIER.trim().isEmpty()) {
            jsonLoginObject.addProperty("identifier", OrgIdentifier.ORG_IDENTIFIER);
        }


        UsersApi usersApi = IncaseApiClient.getAnonymousInstance(false).getUsersApi();
        // The login call uses the blocking execute(), so it is pushed onto the background executor
        // instead of running on the caller's thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Call<LoginCredentialsDto> loginCall = usersApi.login(jsonLoginObject);
                try {
                    Response<LoginCredentialsDto> response = loginCall.execute();
                    if (response.isSuccessful()) {
                        saveUserCredentials(response.body());
                    }else{
                        Timber.e("login response error: %s", response.message());
                    }
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
            // deleteAll runs before insert so exactly one credentials row exists after a
            // successful login.
            private void saveUserCredentials(LoginCredentialsDto loginCredentialsDto){
                LoginCredentials loginCredentials = new LoginCredentials(loginCredentialsDto.id, loginCredentialsDto.email, loginCredentialsDto.token);
                db.loginCredentialsDao().deleteAll();
                db.loginCredentialsDao().insert(loginCredentials);
            }
        });
    }

    /**
     * Returns the current login credentials
     * This is an async method that will return a LiveData object
     * @return a LiveData object that wraps the current login credentials
     */
    public LiveData<LoginCredentials> getCurrentLoginCredentials() {
        return db.loginCredentialsDao().getLoginCredentials();

    }

    /**
     * Queued on the same executor as logMeIn, so a logout requested after a still pending login
     * runs after it and leaves no credentials.
     */
    public void logMeOut() {

        // delete login credentials
        executor.execute(() -> db.loginCredentialsDao().deleteAll());

    }

}
