package app.evrinor.incase.utilities;

import java.util.regex.Pattern;

public class NumberUtils {

    /** Digits with at most one decimal point and an optional leading minus: "12", "12.50", ".5". */
    private static final Pattern DECIMAL = Pattern.compile("-?(\\d+(\\.\\d*)?|\\.\\d+)");

    /**
     * True when the text is a plain decimal number that Double.valueOf reads. Null, blank text,
     * a second decimal point, letters, exponents, "NaN" and "Infinity" give false.
     */
    public static boolean isNumeric(String text) {
        return text != null && DECIMAL.matcher(text).matches();
    }
}
