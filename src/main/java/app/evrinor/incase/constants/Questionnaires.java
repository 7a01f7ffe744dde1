/*
 * Holds one shared constant, a boxed Integer position of zero named for the summary screen.
 */
package app.evrinor.incase.constants;

public class Questionnaires {
    public static final Integer SUMMARY_SCREEN_POSITION = 0;
}
