package app.evrinor.incase.networking;

/**
 * Where the app's server is. Both are settings: the system properties incase.api.baseurl and
 * incase.directid.url are read when this class is first used, and the fields can be assigned
 * afterwards. By default the server is the backend stand-in on this machine.
 */
public class NetworkConfiguration {

    /**
     * Base URL of the API. It ends with "/", so relative paths such as "api/v1/..." and
     * "directid/redirect" append directly.
     */
    public static String INCASE_API_BASEURL = System.getProperty("incase.api.baseurl", "http://localhost:8080/");

    /**
     * Source-of-funds page; the questionnaire id is appended to it.
     */
    public static String DIRECT_ID_URL = System.getProperty("incase.directid.url", INCASE_API_BASEURL + "directid/start/");
}
