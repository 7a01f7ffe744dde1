package app.evrinor.incase.utilities;

/**
 * Introducer this build is distributed for, sent with the email check and the case list. Blank for
 * the general build.
 */
public class IntroducerId {
    public static final String INTRODUCER_ID = "";
}
