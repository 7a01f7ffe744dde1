/*
 * Part of the backend stand-in (see BackendStub): its in-memory state, loaded from stubs/seed.json,
 * and one method per endpoint, each computing its reply from that state and the request.
 */
package app.evrinor.incase.stub;

import app.evrinor.incase.stub.BackendStub.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class StubApi {

    /** Bytes served back for a download. */
    private static final class StoredFile {
        final String filename;
        final String contentType;
        final byte[] bytes;

        StoredFile(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final long OTP_LIFETIME_MS = 10 * 60 * 1000;
    private static final String VIDEO_API_KEY = "47000001";

    private final File dir;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 100000;

    private final Map<String, JsonObject> usersByEmail = new HashMap<>();
    private final Map<Long, JsonObject> users = new HashMap<>();
    private final Map<Long, JsonObject> staff = new HashMap<>();
    private final Map<Long, JsonObject> organisations = new HashMap<>();
    private final Map<Long, JsonObject> cases = new HashMap<>();
    /** Each update, document, questionnaire, video call, message and process with its case. */
    private final Map<Long, JsonObject> updates = new HashMap<>();
    private final Map<Long, JsonObject> documents = new HashMap<>();
    private final Map<Long, JsonObject> questionnaires = new HashMap<>();
    private final Map<Long, JsonObject> videoCalls = new HashMap<>();
    private final Map<String, JsonObject> witnesses = new HashMap<>();
    private final Map<Long, JsonObject> messages = new HashMap<>();
    private final Map<Long, JsonObject> processes = new HashMap<>();
    private final Map<JsonObject, Long> caseOf = new IdentityHashMap<>();
    private final JsonArray messageList = new JsonArray();
    private final Map<String, JsonArray> postcodes = new HashMap<>();
    /** Uploaded and seeded files: message attachments, questionnaire attachments, signatures. */
    private final Map<Long, StoredFile> messageFiles = new HashMap<>();
    private final Map<Long, StoredFile> questionnaireFiles = new HashMap<>();
    private final Map<Long, StoredFile> signatureFiles = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<Long, JsonObject> applicants = new HashMap<>();
    private final Map<Long, JsonObject> callUsRequests = new HashMap<>();
    /** Per user id: the last one-time code sent, its email and expiry; and who verified one. */
    private final Map<Long, JsonObject> otps = new HashMap<>();
    private final Map<Long, Boolean> otpVerified = new HashMap<>();

    StubApi(File dir) {
        this.dir = dir;
        JsonObject seed;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("seed file not found in " + dir.getAbsolutePath(), e);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(id(u), u);
            usersByEmail.put(u.get("email").getAsString().toLowerCase(Locale.ROOT), u);
        }
        for (JsonElement e : seed.getAsJsonArray("staff")) {
            staff.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("organisations")) {
            organisations.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("cases")) {
            JsonObject c = e.getAsJsonObject();
            long caseId = id(c);
            cases.put(caseId, c);
            for (JsonElement ue : c.getAsJsonArray("updates")) {
                JsonObject update = ue.getAsJsonObject();
                updates.put(id(update), update);
                caseOf.put(update, caseId);
                for (JsonElement de : array(update, "documents")) {
                    JsonObject doc = de.getAsJsonObject();
                    documents.put(id(doc), doc);
                    caseOf.put(doc, caseId);
                    doc.addProperty("update_id", id(update));
                    for (JsonElement we : array(doc.getAsJsonObject("actions"), "witnesses")) {
                        witnesses.put(we.getAsJsonObject().get("id").getAsString(), we.getAsJsonObject());
                        caseOf.put(we.getAsJsonObject(), caseId);
                    }
                }
                for (JsonElement qe : array(update, "questionnaires")) {
                    questionnaires.put(id(qe.getAsJsonObject()), qe.getAsJsonObject());
                    caseOf.put(qe.getAsJsonObject(), caseId);
                }
                for (JsonElement ve : array(update, "videocalls")) {
                    videoCalls.put(id(ve.getAsJsonObject()), ve.getAsJsonObject());
                    caseOf.put(ve.getAsJsonObject(), caseId);
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            messages.put(id(m), m);
            messageList.add(m);
            for (JsonElement ae : array(m, "attachments")) {
                JsonObject a = ae.getAsJsonObject();
                messageFiles.put(id(a), seedFile(a.get("filename").getAsString(), a.get("file").getAsString()));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("processes")) {
            processes.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("postcodes")) {
            JsonObject p = e.getAsJsonObject();
            postcodes.put(p.get("postcode").getAsString(), p.getAsJsonArray("addresses"));
        }
    }

    // ---------------------------------------------------------------- authentication

    boolean authenticate(StubRequest r) {
        for (String header : r.authorization) {
            for (String value : header.split(",")) {
                String token = value.trim();
                if (token.regionMatches(true, 0, "Bearer ", 0, 7)) {
                    token = token.substring(7).trim();
                }
                Long userId = tokens.get(token);
                if (userId != null) {
                    r.user = users.get(userId);
                    r.token = token;
                    return true;
                }
            }
        }
        return false;
    }

    String sentOtp(String email) {
        JsonObject user = email == null ? null : usersByEmail.get(email.trim().toLowerCase(Locale.ROOT));
        JsonObject otp = user == null ? null : otps.get(id(user));
        return otp == null ? null : otp.get("code").getAsString();
    }

    Set<String> deviceTokens() {
        return new HashSet<>(devices.keySet());
    }

    List<Long> callUsOrganisations() {
        List<Long> ids = new ArrayList<>();
        for (JsonObject call : callUsRequests.values()) {
            ids.add(call.get("organisation_id").getAsLong());
        }
        return ids;
    }

    // ---------------------------------------------------------------- users and cases

    Reply checkEmail(StubRequest r) {
        JsonObject user = userFor(r.value("email"), organisationIdentifier(r));
        if (user == null) {
            return Reply.error(401, "We could not find an account for this email address.");
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id(user));
        out.addProperty("email", user.get("email").getAsString());
        return Reply.json(200, out);
    }

    Reply verifyUser(StubRequest r) {
        JsonObject user = userFor(r.value("email"), organisationIdentifier(r));
        if (user == null) {
            return Reply.error(401, "We could not find an account for this email address.");
        }
        user.addProperty("password_reset_requested_at", now());
        JsonObject out = new JsonObject();
        out.addProperty("id", id(user));
        out.addProperty("email", user.get("email").getAsString());
        return Reply.json(200, out);
    }

    Reply login(StubRequest r) {
        JsonObject user = userFor(r.value("email"), organisationIdentifier(r));
        if (user == null) {
            return Reply.error(401, "These credentials do not match our records.");
        }
        if (!user.get("password").getAsString().equals(r.value("password"))) {
            return Reply.error(401, "The password you entered is incorrect.");
        }
        String token = randomHex(20);
        tokens.put(token, id(user));
        JsonObject out = new JsonObject();
        out.addProperty("id", id(user));
        out.addProperty("email", user.get("email").getAsString());
        out.addProperty("token", token);
        return Reply.json(200, out);
    }

    Reply changePassword(StubRequest r) {
        String current = r.value("current_password");
        String password = r.value("password");
        if (current == null || !current.equals(r.user.get("password").getAsString())) {
            return Reply.error(422, "Your current password is not correct.");
        }
        if (password == null || !password.equals(r.value("password_confirmation"))) {
            return Reply.error(422, "The new passwords do not match.");
        }
        if (password.length() < 8) {
            return Reply.error(422, "The new password must be at least 8 characters long.");
        }
        r.user.addProperty("password", password);
        r.user.addProperty("updated_at", now());
        JsonObject out = new JsonObject();
        out.addProperty("message", "Your password has been changed.");
        return Reply.json(200, out);
    }

    Reply getCases(StubRequest r) {
        long userId = r.longParam(0);
        if (userId != id(r.user)) {
            return Reply.error(403, "You cannot view another user's cases.");
        }
        String identifier = organisationIdentifier(r);
        JsonArray list = new JsonArray();
        for (JsonObject c : cases.values()) {
            if (id(c.get("user_id")) == userId && inOrganisation(c, identifier)) {
                JsonObject out = caseSummary(c);
                out.addProperty("outstanding_updates", outstanding(c));
                list.add(out);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("name", r.user.get("name").getAsString());
        out.add("cases", list);
        return Reply.json(200, out);
    }

    Reply getCase(StubRequest r) {
        JsonObject c = ownCase(r, r.longParam(0));
        if (c == null) {
            return Reply.error(404, "Case not found.");
        }
        JsonObject out = caseSummary(c);
        out.addProperty("outstandingUpdates", outstanding(c));
        JsonArray list = new JsonArray();
        for (JsonElement u : c.getAsJsonArray("updates")) {
            list.add(updateView(u.getAsJsonObject()));
        }
        out.add("updates", list);
        return Reply.json(200, out);
    }

    Reply updateCaseUpdate(StubRequest r) {
        JsonObject update = own(r, updates.get(r.longParam(0)));
        if (update == null) {
            return Reply.error(404, "Update not found.");
        }
        JsonObject body = r.body();
        for (String key : new String[]{"read_at", "completed_at"}) {
            if (present(body, key)) {
                update.addProperty(key, normaliseDate(body.get(key).getAsString()));
            }
        }
        if (present(body, "todo")) {
            update.addProperty("todo", body.get("todo").getAsInt());
        }
        if (present(body, "rating")) {
            float rating = body.get("rating").getAsFloat();
            if (rating < 0 || rating > 5) {
                return Reply.error(422, "The rating must be between 0 and 5.");
            }
            update.addProperty("rating", rating);
        }
        update.addProperty("updated_at", present(body, "updated_at")
                ? normaliseDate(body.get("updated_at").getAsString()) : now());
        return Reply.json(200, updateView(update));
    }

    Reply createCallUs(StubRequest r) {
        String orgId = r.value("organisation_id");
        if (orgId == null || orgId.isEmpty()) {
            return Reply.error(422, "The organisation_id field is required.");
        }
        JsonObject org = organisations.get(Long.parseLong(orgId));
        if (org == null || !userHasOrganisation(r.user, id(org))) {
            return Reply.error(404, "Organisation not found.");
        }
        JsonObject call = new JsonObject();
        call.addProperty("id", nextId++);
        call.addProperty("user_id", id(r.user));
        call.addProperty("organisation_id", id(org));
        call.addProperty("telephone", org.get("telephone").getAsString());
        call.addProperty("created_at", now());
        callUsRequests.put(id(call), call);
        return Reply.json(201, call);
    }

    Reply getInformation(StubRequest r) {
        JsonObject org = organisations.get(r.longParam(0));
        if (org == null || !userHasOrganisation(r.user, id(org))) {
            return Reply.error(404, "Organisation not found.");
        }
        return Reply.json(200, org.getAsJsonObject("information"));
    }

    // ---------------------------------------------------------------- devices

    Reply sendDeviceToken(StubRequest r) {
        String token = r.value("token");
        if (token == null || token.trim().isEmpty()) {
            return Reply.error(422, "The token field is required.");
        }
        JsonObject device = new JsonObject();
        device.addProperty("connection", r.value("connection"));
        device.addProperty("token", token);
        device.addProperty("app_package_name", r.value("app_package_name"));
        device.addProperty("user_id", id(r.user));
        devices.put(token, device);
        return Reply.json(201, device);
    }

    Reply deleteToken(StubRequest r) {
        JsonObject device = devices.get(r.params.get(0));
        if (device == null || id(device.get("user_id")) != id(r.user)) {
            return Reply.error(404, "Device not found.");
        }
        devices.remove(r.params.get(0));
        JsonObject out = new JsonObject();
        out.addProperty("deleted", true);
        return Reply.json(200, out);
    }

    // ---------------------------------------------------------------- messages

    Reply getMessages(StubRequest r) {
        long caseId = r.longParam(0);
        if (ownCase(r, caseId) == null) {
            return Reply.error(404, "Case not found.");
        }
        String cutoffText = r.value("since");
        Date cutoff = cutoffText == null || cutoffText.isEmpty() ? null : parseDate(cutoffText);
        JsonArray list = new JsonArray();
        for (JsonElement e : messageList) {
            JsonObject m = e.getAsJsonObject();
            if (id(m.get("case_id")) == caseId
                    && (cutoff == null || parseDate(m.get("created_at").getAsString()).after(cutoff))) {
                list.add(messageView(m));
            }
        }
        return Reply.json(200, list);
    }

    Reply uploadMessage(StubRequest r) {
        long caseId = r.longParam(0);
        if (ownCase(r, caseId) == null) {
            return Reply.error(404, "Case not found.");
        }
        String text = r.value("message");
        if ((text == null || text.trim().isEmpty()) && r.uploads.isEmpty()) {
            return Reply.error(422, "Write a message or attach a file.");
        }
        String description = r.value("description");
        String createdAt = r.value("created_at");
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId++);
        m.addProperty("case_id", caseId);
        m.addProperty("subject", description == null || description.trim().isEmpty()
                ? "Message from " + r.user.get("name").getAsString() : description.trim());
        m.addProperty("message", text == null ? "" : text.trim());
        m.addProperty("sender_name", r.user.get("name").getAsString());
        m.addProperty("user_id", id(r.user));
        m.add("read_at", JsonNull.INSTANCE);
        String created = createdAt == null || createdAt.trim().isEmpty() ? now() : normaliseDate(createdAt);
        m.addProperty("created_at", created);
        m.addProperty("updated_at", created);
        JsonArray attachments = new JsonArray();
        for (StubRequest.Upload upload : r.uploads) {
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId++);
            a.addProperty("type", isImage(upload) ? "image" : "file");
            a.addProperty("filename", upload.filename);
            attachments.add(a);
            messageFiles.put(id(a), new StoredFile(upload.filename, upload.contentType, upload.bytes));
        }
        m.add("attachments", attachments);
        messages.put(id(m), m);
        messageList.add(m);
        return Reply.json(201, messageView(m));
    }

    Reply updateMessage(StubRequest r) {
        JsonObject m = messages.get(r.longParam(0));
        if (m == null || ownCase(r, id(m.get("case_id"))) == null) {
            return Reply.error(404, "Message not found.");
        }
        JsonObject body = r.body();
        if (body.has("read_at")) {
            m.add("read_at", body.get("read_at").isJsonNull() ? JsonNull.INSTANCE
                    : new JsonPrimitive(normaliseDate(body.get("read_at").getAsString())));
        }
        m.addProperty("updated_at", now());
        return Reply.json(200, messageView(m));
    }

    Reply getMessageAttachment(StubRequest r) {
        long attachmentId = r.longParam(0);
        for (JsonObject m : messages.values()) {
            for (JsonElement a : array(m, "attachments")) {
                if (id(a.getAsJsonObject()) == attachmentId && ownCase(r, id(m.get("case_id"))) != null) {
                    return file(messageFiles.get(attachmentId));
                }
            }
        }
        return Reply.error(404, "Attachment not found.");
    }

    // ---------------------------------------------------------------- documents

    Reply getDocument(StubRequest r) {
        JsonObject doc = own(r, documents.get(r.longParam(0)));
        if (doc == null) {
            return Reply.error(404, "Document not found.");
        }
        if (doc.has("processing") && doc.get("processing").getAsBoolean()) {
            return new Reply(204, "application/pdf", new byte[0]);
        }
        return file(seedFile(doc.get("filename").getAsString(), doc.get("file").getAsString()));
    }

    Reply signDocument(StubRequest r) {
        JsonObject doc = own(r, documents.get(r.longParam(1)));
        if (doc == null || id(doc.get("update_id")) != r.longParam(0)) {
            return Reply.error(404, "Document not found.");
        }
        StubRequest.Upload signatureFile = upload(r, "signature");
        if (signatureFile == null || signatureFile.bytes.length == 0) {
            return Reply.error(422, "The signature file is required.");
        }
        JsonObject actions = doc.getAsJsonObject("actions");
        JsonObject signature = find(array(actions, "signatures"), r.value("signature_id"));
        if (signature == null) {
            return Reply.error(422, "The signature does not belong to this document.");
        }
        if (present(signature, "signed_at")) {
            return Reply.error(422, "This document has already been signed by " + signature.get("name").getAsString() + ".");
        }
        // A witnessed document (TR1) is opened after a one-time code, so it is signed after one.
        if (array(actions, "witnesses").size() > 0 && !otpVerified.getOrDefault(id(r.user), false)) {
            return Reply.error(403, "Verify the one-time code before signing this document.");
        }
        String signatureId = signature.get("id").getAsString();
        for (JsonElement we : array(actions, "witnesses")) {
            JsonObject witness = we.getAsJsonObject();
            if (signatureId.equals(string(witness, "signature_id"))
                    && (blank(witness, "name") || blank(witness, "email") || blank(witness, "telephone_number"))) {
                return Reply.error(422, "Add your witness's details before signing.");
            }
        }
        JsonObject option = null;
        String optionId = r.value("option_selected");
        if (optionId != null && !optionId.isEmpty()) {
            option = find(array(actions, "options"), optionId);
            if (option == null) {
                return Reply.error(422, "The selected option does not belong to this document.");
            }
        }
        String signedAt = r.value("signed_at") == null ? now() : normaliseDate(r.value("signed_at"));
        String readAt = r.value("confirmed_read_at") == null ? signedAt : normaliseDate(r.value("confirmed_read_at"));
        signature.addProperty("signed_at", signedAt);
        signature.addProperty("timezone", r.value("timezone"));
        long fileId = nextId++;
        signatureFiles.put(fileId, new StoredFile(signatureFile.filename, signatureFile.contentType, signatureFile.bytes));
        signature.addProperty("signature_file_id", fileId);
        JsonObject confirmation = find(array(actions, "read_confirmations"), r.value("read_confirmation_id"));
        if (confirmation != null) {
            confirmation.addProperty("confirmed_read_at", readAt);
        }
        JsonObject date = find(array(actions, "dates"), r.value("date_id"));
        if (date != null) {
            date.addProperty("signed_at", signedAt);
        }
        if (option != null) {
            for (JsonElement o : array(actions, "options")) {
                o.getAsJsonObject().addProperty("selected", o == option);
            }
            option.addProperty("selected_by", signature.get("name").getAsString());
            option.addProperty("selected_on", signedAt);
        }
        for (JsonElement we : array(actions, "witnesses")) {
            if (signatureId.equals(string(we.getAsJsonObject(), "signature_id"))) {
                we.getAsJsonObject().addProperty("signed_at", signedAt);
            }
        }
        if (!present(doc, "read_at")) {
            doc.addProperty("read_at", readAt);
        }
        doc.addProperty("updated_at", now());
        updates.get(id(doc.get("update_id"))).addProperty("updated_at", now());
        return Reply.json(200, documentView(doc));
    }

    // ---------------------------------------------------------------- questionnaires

    Reply getQuestionnaire(StubRequest r) {
        JsonObject q = own(r, questionnaires.get(r.longParam(0)));
        if (q == null) {
            return Reply.error(404, "Questionnaire not found.");
        }
        JsonObject out = q.deepCopy();
        if ("true".equalsIgnoreCase(r.value("completed"))) {
            for (JsonElement question : out.getAsJsonArray("questions")) {
                question.getAsJsonObject().addProperty("completed", isCompleted(q, question.getAsJsonObject()));
            }
        }
        return Reply.json(200, out);
    }

    Reply updateQuestionnaire(StubRequest r) {
        JsonObject q = own(r, questionnaires.get(r.longParam(0)));
        if (q == null) {
            return Reply.error(404, "Questionnaire not found.");
        }
        if (present(q, "completed_at")) {
            return Reply.error(422, "This questionnaire has been completed and can no longer be changed.");
        }
        JsonObject body = r.body();
        if (!body.has("questions") || !body.get("questions").isJsonArray()) {
            return Reply.error(422, "The questions field is required.");
        }
        for (JsonElement sent : body.getAsJsonArray("questions")) {
            if (!sent.isJsonObject() || !sent.getAsJsonObject().has("id")) {
                return Reply.error(422, "Each question needs its id.");
            }
            JsonObject question = find(q.getAsJsonArray("questions"), sent.getAsJsonObject().get("id").getAsString());
            if (question == null) {
                return Reply.error(422, "Question " + sent.getAsJsonObject().get("id").getAsString()
                        + " is not part of this questionnaire.");
            }
            for (Map.Entry<String, JsonElement> entry : sent.getAsJsonObject().entrySet()) {
                question.add(entry.getKey(), entry.getValue());
            }
        }
        if (present(body, "completed_at") && q.get("required_signatures").getAsInt() == 0) {
            q.addProperty("completed_at", normaliseDate(body.get("completed_at").getAsString()));
        }
        q.addProperty("updated_at", present(body, "updated_at")
                ? normaliseDate(body.get("updated_at").getAsString()) : now());
        return Reply.json(200, q);
    }

    Reply signQuestionnaire(StubRequest r) {
        JsonObject q = own(r, questionnaires.get(r.longParam(0)));
        if (q == null) {
            return Reply.error(404, "Questionnaire not found.");
        }
        int required = q.get("required_signatures").getAsInt();
        if (required == 0) {
            return Reply.error(422, "This questionnaire does not need a signature.");
        }
        StubRequest.Upload signatureFile = upload(r, "signature");
        if (signatureFile == null || signatureFile.bytes.length == 0) {
            return Reply.error(422, "The signature file is required.");
        }
        JsonArray signatories = array(q, "questionnaire_signatures");
        String wanted = r.value("questionnaire_signature_id");
        JsonObject signatory = null;
        if (wanted != null && !wanted.isEmpty() && !wanted.equals("-1")) {
            signatory = find(signatories, wanted);
            if (signatory == null) {
                return Reply.error(422, "The signatory does not belong to this questionnaire.");
            }
        } else {
            for (JsonElement s : signatories) {
                JsonObject candidate = s.getAsJsonObject();
                if (!candidate.get("signed").getAsBoolean()
                        && (signatory == null || (id(candidate.get("user_id")) == id(r.user)
                        && id(signatory.get("user_id")) != id(r.user)))) {
                    signatory = candidate;
                }
            }
        }
        // "signatures" is the number of signatures still to be given, as the app reads it.
        if (q.get("signatures").getAsInt() <= 0
                || (signatories.size() > 0 && (signatory == null || signatory.get("signed").getAsBoolean()))) {
            return Reply.error(422, "This questionnaire has already been signed.");
        }
        long fileId = nextId++;
        signatureFiles.put(fileId, new StoredFile(signatureFile.filename, signatureFile.contentType, signatureFile.bytes));
        if (signatory != null) {
            signatory.addProperty("signed", true);
            signatory.addProperty("path", "signatures/" + fileId + "/" + signatureFile.filename);
            signatory.addProperty("filename", signatureFile.filename);
        }
        q.addProperty("signatures", q.get("signatures").getAsInt() - 1);
        if (q.get("signatures").getAsInt() == 0) {
            String completedAt = r.value("completed_at");
            q.addProperty("completed_at", completedAt == null || completedAt.isEmpty() ? now() : normaliseDate(completedAt));
        }
        q.addProperty("updated_at", now());
        return Reply.json(200, q);
    }

    Reply uploadAttachments(StubRequest r) {
        JsonObject q = own(r, questionnaires.get(r.longParam(0)));
        if (q == null) {
            return Reply.error(404, "Questionnaire not found.");
        }
        String questionId = r.value("question_id");
        if (questionId == null || find(q.getAsJsonArray("questions"), questionId) == null) {
            return Reply.error(422, "The question does not belong to this questionnaire.");
        }
        if (r.uploads.isEmpty()) {
            return Reply.error(422, "Attach at least one file.");
        }
        JsonArray added = new JsonArray();
        for (StubRequest.Upload upload : r.uploads) {
            JsonObject a = new JsonObject();
            long attachmentId = nextId++;
            a.addProperty("id", attachmentId);
            a.addProperty("path", "attachments/" + attachmentId + "/" + upload.filename);
            a.addProperty("filename", upload.filename);
            a.addProperty("question_id", questionId);
            a.addProperty("questionnaire_id", id(q));
            a.addProperty("created_at", now());
            a.addProperty("updated_at", now());
            questionnaireFiles.put(attachmentId, new StoredFile(upload.filename, upload.contentType, upload.bytes));
            array(q, "attachments").add(a);
            added.add(a);
        }
        q.addProperty("updated_at", now());
        return Reply.json(201, added);
    }

    Reply getAttachment(StubRequest r) {
        long attachmentId = r.longParam(0);
        for (JsonObject q : questionnaires.values()) {
            if (find(array(q, "attachments"), String.valueOf(attachmentId)) != null && own(r, q) != null) {
                return file(questionnaireFiles.get(attachmentId));
            }
        }
        return Reply.error(404, "Attachment not found.");
    }

    // ---------------------------------------------------------------- processes

    Reply getProcesses(StubRequest r) {
        long caseId = r.longParam(0);
        if (ownCase(r, caseId) == null) {
            return Reply.error(404, "Case not found.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : processes.values()) {
            if (id(p.get("case_id")) == caseId) {
                list.add(p);
            }
        }
        return Reply.json(200, list);
    }

    Reply updateProcess(StubRequest r) {
        JsonObject p = ownProcess(r, r.longParam(0));
        if (p == null) {
            return Reply.error(404, "Process not found.");
        }
        JsonObject body = r.body();
        for (JsonElement sent : array(body, "steps")) {
            JsonObject step = sent.isJsonObject() ? find(p.getAsJsonArray("steps"), string(sent.getAsJsonObject(), "id")) : null;
            if (step == null) {
                return Reply.error(422, "The steps must belong to this process.");
            }
            if (sent.getAsJsonObject().has("read_at")) {
                JsonElement readAt = sent.getAsJsonObject().get("read_at");
                step.add("read_at", readAt.isJsonNull() ? JsonNull.INSTANCE : new JsonPrimitive(normaliseDate(readAt.getAsString())));
            }
        }
        p.addProperty("updated_at", present(body, "updated_at") ? normaliseDate(body.get("updated_at").getAsString()) : now());
        return Reply.json(200, p);
    }

    Reply patchProcessStep(StubRequest r) {
        JsonObject p = ownProcess(r, r.longParam(0));
        JsonObject step = p == null ? null : find(p.getAsJsonArray("steps"), r.params.get(1));
        if (step == null) {
            return Reply.error(404, "Step not found.");
        }
        String readAt = r.value("read_at");
        step.addProperty("read_at", readAt == null || readAt.isEmpty() ? now() : normaliseDate(readAt));
        p.addProperty("updated_at", now());
        return Reply.json(200, step);
    }

    // ---------------------------------------------------------------- ID check

    Reply createApplicant(StubRequest r) {
        JsonObject q = own(r, questionnaires.get(r.longParam(0)));
        if (q == null) {
            return Reply.error(404, "Questionnaire not found.");
        }
        boolean hasIdCheck = false;
        for (JsonElement question : q.getAsJsonArray("questions")) {
            hasIdCheck |= "id-check".equals(string(question.getAsJsonObject(), "type"));
        }
        if (!hasIdCheck) {
            return Reply.error(450, "An ID check cannot be started for this questionnaire.");
        }
        for (JsonObject applicant : applicants.values()) {
            if (id(applicant.get("questionnaire_id")) == id(q)) {
                return id(applicant.get("user_id")) == id(r.user) ? Reply.json(200, applicant)
                        : Reply.error(422, "Applicant already exists for this questionnaire.");
            }
        }
        JsonObject org = organisations.get(id(cases.get(caseOf.get(q)).get("organisation_id")));
        int credits = org.get("id_check_credits").getAsInt();
        if (credits <= 0) {
            return Reply.error(402, "Your solicitor has no ID check credit left.");
        }
        org.addProperty("id_check_credits", credits - 1);
        JsonObject applicant = new JsonObject();
        applicant.addProperty("id", nextId++);
        applicant.addProperty("applicant_id", randomHex(12));
        applicant.addProperty("token", "_act-" + randomHex(16));
        applicant.addProperty("review_status", "init");
        applicant.addProperty("user_id", id(r.user));
        applicant.addProperty("questionnaire_id", id(q));
        applicants.put(id(applicant), applicant);
        return Reply.json(201, applicant);
    }

    Reply loadApplicantToken(StubRequest r) {
        JsonObject applicant = applicants.get(r.longParam(0));
        if (applicant == null || id(applicant.get("user_id")) != id(r.user)) {
            return Reply.error(404, "Applicant not found.");
        }
        applicant.addProperty("token", "_act-" + randomHex(16));
        return Reply.json(200, applicant);
    }

    Reply getApplicantData(StubRequest r) {
        JsonObject applicant = applicants.get(r.longParam(0));
        if (applicant == null || id(applicant.get("user_id")) != id(r.user)) {
            return Reply.error(404, "Applicant not found.");
        }
        JsonObject out = applicant.deepCopy();
        JsonObject info = new JsonObject();
        info.add("idDocs", r.user.has("id_documents") ? r.user.get("id_documents") : new JsonArray());
        out.add("info", info);
        return Reply.json(200, out);
    }

    // ---------------------------------------------------------------- OTP, witnesses, video calls

    Reply createOtp(StubRequest r) {
        String email = r.value("email");
        if (email == null || !email.trim().equalsIgnoreCase(r.user.get("email").getAsString())) {
            return Reply.error(422, "The email address does not match your account.");
        }
        JsonObject otp = new JsonObject();
        otp.addProperty("code", String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        otp.addProperty("expires", System.currentTimeMillis() + OTP_LIFETIME_MS);
        otps.put(id(r.user), otp);
        otpVerified.put(id(r.user), false);
        JsonObject out = new JsonObject();
        out.addProperty("message", "A one-time code has been sent to your phone.");
        return Reply.json(200, out);
    }

    Reply verifyOtp(StubRequest r) {
        JsonObject otp = otps.get(id(r.user));
        String email = r.value("email");
        String code = r.value("code");
        if (otp == null || code == null || email == null
                || !email.trim().equalsIgnoreCase(r.user.get("email").getAsString())
                || !otp.get("code").getAsString().equals(code.trim())
                || otp.get("expires").getAsLong() < System.currentTimeMillis()) {
            return Reply.error(422, "The code is not valid. Check it or ask for a new one.");
        }
        otps.remove(id(r.user));
        otpVerified.put(id(r.user), true);
        JsonObject out = new JsonObject();
        out.addProperty("verified", true);
        return Reply.json(200, out);
    }

    Reply getWitness(StubRequest r) {
        JsonObject witness = own(r, witnesses.get(r.params.get(0)));
        if (witness == null) {
            return Reply.error(404, "Witness not found.");
        }
        return Reply.json(200, witnessView(witness));
    }

    Reply patchWitness(StubRequest r) {
        JsonObject witness = own(r, witnesses.get(r.params.get(0)));
        if (witness == null) {
            return Reply.error(404, "Witness not found.");
        }
        String name = r.value("name");
        String email = r.value("email");
        String telephone = r.value("telephone_number");
        if (name == null || name.trim().isEmpty() || email == null || !email.contains("@")
                || telephone == null || !telephone.trim().matches("\\+?[0-9 ]{7,16}")) {
            return Reply.error(422, "Give the witness's name, a valid email address and a phone number.");
        }
        witness.addProperty("name", name.trim());
        witness.addProperty("email", email.trim());
        witness.addProperty("telephone_number", telephone.trim());
        return Reply.json(200, witnessView(witness));
    }

    Reply joinVideoCall(StubRequest r) {
        JsonObject call = own(r, videoCalls.get(r.longParam(0)));
        if (call == null) {
            return Reply.error(404, "Video call not found.");
        }
        if (!call.get("call_active").getAsBoolean()) {
            JsonObject out = new JsonObject();
            JsonArray errors = new JsonArray();
            errors.add("The session for " + call.get("date").getAsString() + " at "
                    + call.get("start_time").getAsString() + " is not active yet.");
            out.add("error", errors);
            return Reply.json(422, out);
        }
        JsonObject out = new JsonObject();
        out.addProperty("api_key", VIDEO_API_KEY);
        out.addProperty("session_id", call.get("session_id").getAsString());
        out.addProperty("token", "T1==" + randomHex(24));
        return Reply.json(200, out);
    }

    // ---------------------------------------------------------------- postcode look-up

    Reply lookupPostcode(StubRequest r) {
        String postcode = r.value("postcode") == null ? "" : r.value("postcode").replace(" ", "").toUpperCase(Locale.ROOT);
        if (!postcode.matches("[A-Z]{1,2}[0-9][A-Z0-9]?[0-9][A-Z]{2}")) {
            return lookupError(422, "Please enter a valid UK postcode.");
        }
        JsonArray found = postcodes.get(postcode);
        if (found == null) {
            return lookupError(404, "No addresses were found for this postcode.");
        }
        String house = r.value("housenameornumber") == null ? "" : r.value("housenameornumber").trim().toLowerCase(Locale.ROOT);
        JsonArray addresses = new JsonArray();
        for (JsonElement a : found) {
            if (house.isEmpty() || a.getAsJsonObject().get("line1").getAsString().toLowerCase(Locale.ROOT).contains(house)) {
                JsonObject wrapped = new JsonObject();
                wrapped.add("incase_address_format", a);
                addresses.add(wrapped);
            }
        }
        if (addresses.size() == 0) {
            return lookupError(404, "No address at this postcode matches that house name or number.");
        }
        JsonObject out = new JsonObject();
        out.addProperty("postcode", postcode.substring(0, postcode.length() - 3) + " " + postcode.substring(postcode.length() - 3));
        out.add("addresses", addresses);
        return Reply.json(200, out);
    }

    private static Reply lookupError(int status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("error", message);
        return Reply.json(status, out);
    }

    // ---------------------------------------------------------------- source of funds pages

    Reply directIdStart(StubRequest r) {
        JsonObject question = sourceOfFundsQuestion(r.params.get(0));
        if (question == null) {
            return page(404, "<p>There is no source-of-funds check for this questionnaire.</p>");
        }
        String back = "/directid/redirect?questionnaire_id=" + r.params.get(0) + "&state=";
        return page(200, "<h1>Connect your bank</h1><p>" + string(question, "question") + "</p>"
                + "<p><a href=\"" + back + "success\">Share my account details</a></p>"
                + "<p><a href=\"" + back + "cancelled\">Cancel</a></p>");
    }

    Reply directIdRedirect(StubRequest r) {
        JsonObject question = sourceOfFundsQuestion(r.value("questionnaire_id"));
        if (question == null) {
            return page(404, "<p>There is no source-of-funds check for this questionnaire.</p>");
        }
        if (!"success".equals(r.value("state"))) {
            return page(200, "<p>Your bank was not connected.</p>");
        }
        if (!question.has("value") || !question.get("value").isJsonObject()) {
            question.add("value", new JsonObject());
        }
        question.getAsJsonObject("value").addProperty("completed_at", now());
        return page(200, "<p>Thank you, your bank details have been shared.</p>");
    }

    private JsonObject sourceOfFundsQuestion(String questionnaireId) {
        JsonObject q = questionnaireId == null || !questionnaireId.matches("[0-9]+") ? null
                : questionnaires.get(Long.parseLong(questionnaireId));
        for (JsonElement question : q == null ? new JsonArray() : q.getAsJsonArray("questions")) {
            if ("sof-check".equals(string(question.getAsJsonObject(), "type"))) {
                return question.getAsJsonObject();
            }
        }
        return null;
    }

    private static Reply page(int status, String body) {
        return new Reply(status, "text/html; charset=utf-8",
                ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- views

    private JsonObject caseSummary(JsonObject c) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "title", "subject", "company", "case_type", "solicitor"}) {
            out.add(key, c.get(key));
        }
        JsonObject org = organisations.get(id(c.get("organisation_id"))).deepCopy();
        org.remove("information");
        org.remove("id_check_credits");
        org.remove("identifier");
        out.add("organisation", org);
        return out;
    }

    private JsonObject updateView(JsonObject update) {
        JsonObject out = update.deepCopy();
        JsonArray docs = new JsonArray();
        for (JsonElement d : array(update, "documents")) {
            docs.add(documentView(d.getAsJsonObject()));
        }
        out.add("documents", docs);
        return out;
    }

    private JsonObject documentView(JsonObject doc) {
        JsonObject out = doc.deepCopy();
        out.remove("file");
        return out;
    }

    private JsonObject messageView(JsonObject m) {
        JsonObject out = m.deepCopy();
        long userId = id(m.get("user_id"));
        JsonObject sender = users.containsKey(userId) ? users.get(userId) : staff.get(userId);
        JsonObject user = new JsonObject();
        for (String key : new String[]{"id", "email", "name", "created_at", "updated_at"}) {
            user.add(key, sender.get(key));
        }
        out.add("user", user);
        JsonArray attachments = new JsonArray();
        for (JsonElement a : array(m, "attachments")) {
            JsonObject view = a.getAsJsonObject().deepCopy();
            view.remove("file");
            attachments.add(view);
        }
        out.add("attachments", attachments);
        return out;
    }

    private static JsonObject witnessView(JsonObject witness) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "name", "email", "telephone_number"}) {
            out.add(key, witness.get(key));
        }
        return out;
    }

    // ---------------------------------------------------------------- rules

    private static int outstanding(JsonObject c) {
        int count = 0;
        for (JsonElement u : c.getAsJsonArray("updates")) {
            JsonObject update = u.getAsJsonObject();
            if (update.get("todo").getAsInt() == 1 && !present(update, "completed_at")) {
                count++;
            }
        }
        return count;
    }

    /** A question counts as completed when it is skipped, optional or answered. */
    private static boolean isCompleted(JsonObject questionnaire, JsonObject question) {
        if (question.has("isEnabled") && !question.get("isEnabled").getAsBoolean()) {
            return true;
        }
        String type = string(question, "type");
        JsonElement value = question.get("value");
        boolean answered;
        if (type.equals("id-check") || type.equals("nfc-check") || type.equals("sof-check")) {
            answered = value != null && value.isJsonObject() && present(value.getAsJsonObject(), "completed_at");
        } else if (type.equals("information")) {
            answered = present(question, "read_at") || (value != null && value.isJsonObject() && present(value.getAsJsonObject(), "read_at"));
        } else {
            answered = hasAnswer(value);
        }
        for (JsonElement a : array(questionnaire, "attachments")) {
            answered |= string(question, "id").equals(string(a.getAsJsonObject(), "question_id"));
        }
        boolean required = !question.has("required") || question.get("required").getAsBoolean();
        return answered || !required;
    }

    private static boolean hasAnswer(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return false;
        }
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                if (hasAnswer(e)) {
                    return true;
                }
            }
            return false;
        }
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals("choices")) {
                    for (JsonElement choice : entry.getValue().getAsJsonArray()) {
                        if (choice.getAsJsonObject().has("selected") && choice.getAsJsonObject().get("selected").getAsInt() == 1) {
                            return true;
                        }
                    }
                } else if (!entry.getKey().equals("currency") && hasAnswer(entry.getValue())) {
                    return true;
                }
            }
            return false;
        }
        JsonPrimitive p = value.getAsJsonPrimitive();
        return !p.isString() || !p.getAsString().trim().isEmpty();
    }

    // ---------------------------------------------------------------- lookups

    private JsonObject userFor(String email, String organisationIdentifier) {
        JsonObject user = email == null ? null : usersByEmail.get(email.trim().toLowerCase(Locale.ROOT));
        if (user == null || organisationIdentifier == null || organisationIdentifier.trim().isEmpty()) {
            return user;
        }
        for (JsonObject c : cases.values()) {
            if (id(c.get("user_id")) == id(user) && inOrganisation(c, organisationIdentifier)) {
                return user;
            }
        }
        return null;
    }

    private static String organisationIdentifier(StubRequest r) {
        String identifier = r.value("identifier");
        return identifier != null ? identifier : r.value("organisation_identifier");
    }

    private boolean inOrganisation(JsonObject c, String identifier) {
        return identifier == null || identifier.trim().isEmpty()
                || identifier.trim().equals(string(organisations.get(id(c.get("organisation_id"))), "identifier"));
    }

    private boolean userHasOrganisation(JsonObject user, long organisationId) {
        for (JsonObject c : cases.values()) {
            if (id(c.get("user_id")) == id(user) && id(c.get("organisation_id")) == organisationId) {
                return true;
            }
        }
        return false;
    }

    private JsonObject ownCase(StubRequest r, long caseId) {
        JsonObject c = cases.get(caseId);
        return c != null && id(c.get("user_id")) == id(r.user) ? c : null;
    }

    /** The entity if it belongs to a case of the request's user, else null. */
    private JsonObject own(StubRequest r, JsonObject entity) {
        return entity != null && caseOf.containsKey(entity) && ownCase(r, caseOf.get(entity)) != null ? entity : null;
    }

    private JsonObject ownProcess(StubRequest r, long processId) {
        JsonObject p = processes.get(processId);
        return p != null && ownCase(r, id(p.get("case_id"))) != null ? p : null;
    }

    private StoredFile seedFile(String filename, String file) {
        try {
            byte[] bytes = Files.readAllBytes(new File(dir, file).toPath());
            return new StoredFile(filename, file.endsWith(".png") ? "image/png" : "application/pdf", bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Reply file(StoredFile f) {
        if (f == null) {
            return Reply.error(404, "File not found.");
        }
        return new Reply(200, f.contentType, f.bytes);
    }

    private static StubRequest.Upload upload(StubRequest r, String field) {
        for (StubRequest.Upload u : r.uploads) {
            if (field.equals(u.field)) {
                return u;
            }
        }
        return r.uploads.isEmpty() ? null : r.uploads.get(0);
    }

    private static boolean isImage(StubRequest.Upload upload) {
        String name = upload.filename.toLowerCase(Locale.ROOT);
        return upload.contentType.toLowerCase(Locale.ROOT).startsWith("image/")
                || name.matches(".*\\.(png|jpe?g|gif|webp|heic)$");
    }

    private static JsonObject find(JsonArray list, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : list) {
            if (e.isJsonObject() && e.getAsJsonObject().has("id") && id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject o, String key) {
        if (o == null) {
            return new JsonArray();
        }
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    private static long id(JsonElement e) {
        return e == null || e.isJsonNull() ? -1 : e.getAsLong();
    }

    private static String string(JsonObject o, String key) {
        return o != null && present(o, key) ? o.get(key).getAsString() : "";
    }

    private static boolean present(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    private static boolean blank(JsonObject o, String key) {
        return string(o, key).trim().isEmpty();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format(Locale.ROOT, "%02x", x));
        }
        return s.toString();
    }

    // ---------------------------------------------------------------- dates

    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        SimpleDateFormat f = new SimpleDateFormat(ISO, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /** A date the app sent, in any of the forms it uses, as ISO-8601 UTC. */
    private static String normaliseDate(String text) {
        return format(parseDate(text));
    }

    /** Reads ISO-8601 (with or without fraction and offset), Date.toString() and Gson's default form. */
    static Date parseDate(String text) {
        String t = text.trim().replace('\u202f', ' ');
        String[] patterns = {ISO, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "EEE MMM dd HH:mm:ss zzz yyyy", "MMM d, yyyy, h:mm:ss a", "MMM d, yyyy h:mm:ss a", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            f.setLenient(false);
            try {
                return f.parse(t);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        throw new IllegalArgumentException("unreadable date: " + text);
    }
}
