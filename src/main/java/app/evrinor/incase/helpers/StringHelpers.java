package app.evrinor.incase.helpers;

public class StringHelpers {

    /**
     * True when the text holds something other than blanks. Null, blank text and the literal
     * "null" (what a JSON null reads as through org.json) have no value.
     */
    public static boolean checkIfStringHasValue(String text) {
        return text != null && !text.trim().isEmpty() && !text.trim().equals("null");
    }
}
