package app.evrinor.incase.helpers;

import java.util.regex.Pattern;

/**
 * Checks the form of an email address: a local part, one "@", and a domain of dot-separated
 * labels ending in a top-level domain of two letters or more. Whether the address exists is not
 * checked.
 */
public class EmailValidation {
    private static EmailValidation instance;

    private final Pattern pattern = Pattern.compile(
            "[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*"
                    + "@([A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?\\.)+[A-Za-z]{2,}");

    private EmailValidation() {
    }

    public static synchronized EmailValidation getInstance() {
        if (instance == null) {
            instance = new EmailValidation();
        }
        return instance;
    }

    /**
     * Null gives false. Surrounding blanks are not trimmed, so callers trim first where they mean
     * to accept them.
     */
    public boolean isValid(String email) {
        return email != null && pattern.matcher(email).matches();
    }
}
