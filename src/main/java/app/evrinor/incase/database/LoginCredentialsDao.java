/*
 * Declares storage for LoginCredentials: insert, update, delete, clear, remove a token by email,
 * and read as LiveData or synchronously.
 */
package app.evrinor.incase.database;

import androidx.lifecycle.LiveData;

import app.evrinor.incase.roommodel.LoginCredentials;

public interface LoginCredentialsDao {
    void insert(LoginCredentials loginCredentials);

    void delete(LoginCredentials... loginCredentials);

    void update(LoginCredentials... loginCredentials);

    void deleteAll();

    void deleteToken(String email);

    LiveData<LoginCredentials> getLoginCredentials();

    LoginCredentials getLoginCredentialsSync();
}
