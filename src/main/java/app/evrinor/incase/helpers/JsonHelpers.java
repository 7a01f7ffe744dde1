package app.evrinor.incase.helpers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

public class JsonHelpers {

    /**
     * Extract boolean value from JSON string based on expected structure
     *
     * @param value JSON string to parse
     * @return boolean value or null if value is missing or empty
     */
    public static Boolean extractBooleanValue(String value) {
        // Convert value to gson object
        JsonObject jsonObject = new Gson().fromJson(value, JsonObject.class);

        // Check if value field exists
        if (!jsonObject.has("value")) {
            return null;
        }

        // Get the value field
        JsonElement valueElement = jsonObject.get("value");

        // If the value field isn't a JsonObject
        if (!valueElement.isJsonObject()) {
            return null;
        }

        // Get the value object
        JsonObject valueObject = valueElement.getAsJsonObject();

        // If there is no is_yes value
        if (!valueObject.has("is_yes")) {
            return null;
        }

        // last value, is_yes, get it and convert to boolean
        if (valueObject.get("is_yes").isJsonNull() || valueObject.get("is_yes") == null) {
            return null;
        }

        String boolValue = valueObject.get("is_yes").getAsString();

        // The literal string "null" and an empty string are also treated as no answer.
        if (boolValue.isEmpty() || boolValue.equals("null")) return null;

        // Matching ignores case, and a number 1 reads as "1". Any other text, for example "no",
        // "n" or "0", gives false rather than null.
        return StringUtils.equalsAnyIgnoreCase(boolValue, "y", "t", "1", "true", "yes");
    }

    /**
     * The message of a {"error":{"message":...}} or {"error":"..."} error body, else the fallback.
     */
    public static String extractErrorMessage(String body, String fallback) {
        try {
            JsonElement error = JsonParser.parseString(body).getAsJsonObject().get("error");
            if (error != null && error.isJsonObject() && error.getAsJsonObject().has("message")) {
                return error.getAsJsonObject().get("message").getAsString();
            } else if (error != null && error.isJsonPrimitive()) {
                return error.getAsString();
            }
        } catch (RuntimeException e) {
            // not such a body
        }
        return fallback;
    }

    /** The message of a Retrofit error body (closed here), else the fallback. */
    public static String extractErrorMessage(ResponseBody errorBody, String fallback) {
        try (ResponseBody body = errorBody) {
            return body == null ? fallback : extractErrorMessage(body.string(), fallback);
        } catch (IOException e) {
            return fallback;
        }
    }
}
