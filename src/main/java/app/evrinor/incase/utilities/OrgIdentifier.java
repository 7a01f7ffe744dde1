package app.evrinor.incase.utilities;

/**
 * Identifier of the organisation this build is branded for. Blank for the general build: the
 * log-in then sends no "identifier" and the home menu shows "about the app".
 */
public class OrgIdentifier {
    public static final String ORG_IDENTIFIER = "";
}
