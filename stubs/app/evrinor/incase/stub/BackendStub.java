/*
 * Backend stand-in: a small working replacement for the app's own server, which can't be had. It
 * listens on 127.0.0.1 (a free port), serves every endpoint that the Retrofit interfaces in
 * app.evrinor.incase.networking declare, at the paths they declare, keeps its state in memory and
 * computes each reply from that state and the request. It starts from stubs/seed.json; documents
 * and seeded attachments are the files beside it (stubs/document.pdf, stubs/photo.png).
 *
 * BackendStub.start() starts it once per class loader and points the app at it through the
 * system property incase.api.baseurl, which NetworkConfiguration.INCASE_API_BASEURL reads.
 */
package app.evrinor.incase.stub;

import app.evrinor.incase.networking.NetworkConfiguration;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {

    /** The setting NetworkConfiguration reads the base URL from. */
    public static final String BASE_URL_PROPERTY = "incase.api.baseurl";
    /** Where the seed file and its documents are; defaults to stubs/ under the working folder. */
    public static final String DATA_DIR_PROPERTY = "incase.stub.dir";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static String baseUrl;
    private static volatile StubApi api;

    private BackendStub() {
    }

    /** A reply: status, content type and body bytes. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement element) {
            return new Reply(status, "application/json", GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
        }

        static Reply error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            JsonObject body = new JsonObject();
            body.add("error", error);
            return json(status, body);
        }
    }

    interface Handler {
        Reply handle(StubApi api, StubRequest request) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean anonymous;
        final Handler handler;

        Route(String method, String path, boolean anonymous, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{[^/]+\\}", "([^/]+)"));
            this.anonymous = anonymous;
            this.handler = handler;
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();

    private static void route(String method, String path, boolean anonymous, Handler handler) {
        ROUTES.add(new Route(method, path, anonymous, handler));
    }

    static {
        // UsersApi, CaseUpdatesApi
        route("POST", "/api/v1/users/check-email", true, StubApi::checkEmail);
        route("POST", "/api/v1/users/verify", true, StubApi::verifyUser);
        route("POST", "/api/v1/users/login", true, StubApi::login);
        route("PATCH", "/api/v1/users/password", false, StubApi::changePassword);
        route("GET", "/api/v1/users/{userId}/cases", false, StubApi::getCases);
        route("GET", "/api/v1/cases/{caseId}/updates", false, StubApi::getCase);
        route("POST", "/api/v1/users/call-us", false, StubApi::createCallUs);
        route("PATCH", "/api/v1/updates/update/{updateId}", false, StubApi::updateCaseUpdate);
        // OrganisationApi, DevicesApi
        route("GET", "/api/v1/organisations/{id}/information", false, StubApi::getInformation);
        route("POST", "/api/v1/devices", false, StubApi::sendDeviceToken);
        route("DELETE", "/api/v1/devices/{token}", false, StubApi::deleteToken);
        // MessageApi
        route("GET", "/api/v1/cases/{caseId}/messages", false, StubApi::getMessages);
        route("POST", "/api/v1/cases/{caseId}/messages", false, StubApi::uploadMessage);
        route("PATCH", "/api/v1/messages/{id}", false, StubApi::updateMessage);
        route("GET", "/api/v1/messages/attachments/{id}", false, StubApi::getMessageAttachment);
        // DocumentsApi
        route("GET", "/api/v1/documents/{id}", false, StubApi::getDocument);
        route("POST", "/api/v1/updates/{updateId}/documents/{documentId}/sign", false, StubApi::signDocument);
        // QuestionnaireApi, AttachmentsApi
        route("GET", "/api/v1/questionnaires/{id}", false, StubApi::getQuestionnaire);
        route("PATCH", "/api/v1/questionnaires/update/{id}", false, StubApi::updateQuestionnaire);
        route("POST", "/api/v1/questionnaires/sign/{id}", false, StubApi::signQuestionnaire);
        route("POST", "/api/v1/questionnaires/{questionnaireId}/attachments", false, StubApi::uploadAttachments);
        route("GET", "/api/v1/attachments/{id}", false, StubApi::getAttachment);
        // CaseProcessApi
        route("GET", "/api/v1/cases/{caseId}/processes", false, StubApi::getProcesses);
        route("PATCH", "/api/v1/processes/{processId}", false, StubApi::updateProcess);
        route("PATCH", "/api/v1/processes/{processId}/steps/{stepId}", false, StubApi::patchProcessStep);
        // IdCheckApi
        route("POST", "/api/v1/idcheck/questionnaires/{questionnaireId}/applicant", false, StubApi::createApplicant);
        route("GET", "/api/v1/idcheck/applicants/{id}/token", false, StubApi::loadApplicantToken);
        route("GET", "/api/v1/idcheck/applicants/{id}", false, StubApi::getApplicantData);
        // OTPApi, WitnessApi, VideoCallApi, AddressLookupApi
        route("POST", "/api/v1/otp/create", false, StubApi::createOtp);
        route("POST", "/api/v1/otp/verify", false, StubApi::verifyOtp);
        route("GET", "/api/v1/witnesses/{id}", false, StubApi::getWitness);
        route("PATCH", "/api/v1/witnesses/{id}", false, StubApi::patchWitness);
        route("POST", "/api/v1/videocalls/{id}/join", false, StubApi::joinVideoCall);
        route("GET", "/api/v1/postcode/lookup", false, StubApi::lookupPostcode);
        // Source-of-funds pages the WebView opens (NetworkConfiguration.DIRECT_ID_URL + id)
        route("GET", "/directid/start/{questionnaireId}", true, StubApi::directIdStart);
        route("GET", "/directid/redirect", true, StubApi::directIdRedirect);
    }

    /**
     * Starts the stand-in on a free port of 127.0.0.1 (once; later calls return the same URL),
     * sets the base-URL setting and returns the base URL, which ends in "/".
     */
    public static synchronized String start() {
        return start(0);
    }

    private static String start(int port) {
        if (server == null) {
            try {
                api = new StubApi(dataDir());
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                s.createContext("/", BackendStub::serve);
                s.setExecutor(Executors.newCachedThreadPool(runnable -> {
                    Thread thread = new Thread(runnable, "backend-stub");
                    thread.setDaemon(true);
                    return thread;
                }));
                // The dispatcher thread takes the daemon flag of the thread that starts it, so a
                // daemon thread starts it and the stand-in never keeps the JVM alive.
                Thread starter = new Thread(s::start, "backend-stub-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = s;
                baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
        }
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        // The setting is read when NetworkConfiguration is first used; set it too in case it was.
        NetworkConfiguration.INCASE_API_BASEURL = baseUrl;
        if (System.getProperty("incase.directid.url") == null) {
            NetworkConfiguration.DIRECT_ID_URL = baseUrl + "directid/start/";
        }
        return baseUrl;
    }

    /** Puts the state back to the seed (tokens, uploads and changes are dropped). */
    public static synchronized void reset() {
        start();
        api = new StubApi(dataDir());
    }

    /** The last one-time code "texted" to the user with this email, or null. */
    public static synchronized String sentOtp(String email) {
        start();
        StubApi current = api;
        synchronized (current) {
            return current.sentOtp(email);
        }
    }

    /** The push tokens now registered (sent and not deleted). */
    public static synchronized Set<String> deviceTokens() {
        start();
        StubApi current = api;
        synchronized (current) {
            return current.deviceTokens();
        }
    }

    /** The organisations that "call us" requests were recorded for, one entry a request. */
    public static synchronized List<Long> callUsOrganisations() {
        start();
        StubApi current = api;
        synchronized (current) {
            return current.callUsOrganisations();
        }
    }

    /**
     * Runs the stand-in on its own, on the port given (8080, the app's default, without one), and
     * prints the base URL (see stubs/README.md).
     */
    public static void main(String[] args) throws InterruptedException {
        synchronized (BackendStub.class) {
            System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
        }
        Thread.currentThread().join();
    }

    private static File dataDir() {
        return new File(System.getProperty(DATA_DIR_PROPERTY, "stubs"));
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            StubRequest request = new StubRequest(exchange);
            reply = dispatch(request);
        } catch (RuntimeException e) {
            reply = Reply.error(400, "Bad request: " + e.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.status == 204 || reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private static Reply dispatch(StubRequest request) throws IOException {
        boolean pathKnown = false;
        for (Route route : ROUTES) {
            Matcher m = route.pattern.matcher(request.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(request.method)) {
                continue;
            }
            for (int i = 1; i <= m.groupCount(); i++) {
                request.params.add(URLDecoder.decode(m.group(i).replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            StubApi current = api;
            synchronized (current) {
                if (!route.anonymous && !current.authenticate(request)) {
                    return Reply.error(401, "Unauthenticated.");
                }
                return route.handler.handle(current, request);
            }
        }
        return pathKnown ? Reply.error(405, "Method not allowed") : Reply.error(404, "Not found");
    }
}
