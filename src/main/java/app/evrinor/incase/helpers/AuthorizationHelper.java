package app.evrinor.incase.helpers;

import android.content.Context;

import app.evrinor.incase.R;

/**
 * The log-in token that Users stores in the app's preferences under LOGIN_TOKEN.
 */
public class AuthorizationHelper {

    public static String getAuthorizationToken(Context context) {
        return context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .getString("LOGIN_TOKEN", "DEFAULT!!!");
    }
}
