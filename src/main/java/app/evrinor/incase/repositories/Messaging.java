/*
 * Syncs one case's messages between the messaging API and the local Room database and exposes them
 * as LiveData. refreshMessagingForCase reads the login token, then on a single-thread executor
 * finds the newest local created_at, asks the server only for messages after it, and merges each
 * returned message by comparing updated_at. Where the server copy is new or newer, message, sender
 * user and attachments are written locally; where the local copy is newer, its read_at is sent to
 * the server instead.
 */
package app.evrinor.incase.repositories;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.evrinor.incase.R;
import app.evrinor.incase.apimodel.Messaging.MessagingAttachmentsDto;
import app.evrinor.incase.apimodel.Messaging.MessagingDto;
import app.evrinor.incase.apimodel.Messaging.MessagingUserDto;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.networking.MessageApi;
import app.evrinor.incase.roommodel.Attachment;
import app.evrinor.incase.roommodel.Message;
import app.evrinor.incase.roommodel.MessagingUser;
import app.evrinor.incase.utilities.DateUtils;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Repository class that abstracts database operations and returns vars and Live Data objects
 * to the user interface
 *
 * Also handles Network communication with REST API
 */

public class Messaging {
    private static volatile Messaging instance = null; // singleton

    AppDatabase db;
    Executor executor = Executors.newSingleThreadExecutor(); // background processor
    Context context;

    private Messaging(Context context) {
        db = AppDatabase.getDatabase(context);
        this.context = context;
    }

    /**
     * The first Context given is kept for database access and preference reads; later arguments
     * are ignored.
     */
    public static Messaging getInstance(Context context) {
        if(instance == null) {
            return instance = new Messaging(context);
        }
        else {
            return instance;
        }
    }

    public void deleteAllData() {
        // Runs on the same single-thread executor as the refresh, so it never overlaps a merge in
        // progress.
        executor.execute(() -> db.messageDao().deleteAll());
    }

    public LiveData<List<Message>> getCaseMessaging(long caseId) {
        return db.messageDao().getCaseMessages(caseId);
    }

    /**
     * Incremental sync: only messages newer than the latest local created_at are requested. With
     * no local messages the cutoff is null, so everything is fetched. updateDialog, when given, is
     * dismissed once the sync has ended, whether or not anything new came.
     */
    public void refreshMessagingForCase(long caseId, Dialog updateDialog) {
        // The preferences are read on the calling thread when the refresh is requested, so a token
        // stored afterwards is not used by this refresh.
        SharedPreferences sp = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String loginToken = sp.getString("LOGIN_TOKEN", "DEFAULT!!!");
        MessageApi messageApi = IncaseApiClient.getAuthorizedInstance(loginToken, false).getMessagingApi();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<Message> caseMessages = db.messageDao().getSyncCaseMessages(caseId);
                Date cutoffDate = null;
                // With local created_at values 10:00 and 10:05 the cutoff is 10:05, and only
                // messages after it are requested.
                if(caseMessages != null && caseMessages.size() > 0){
                    Comparator<Date> compareByDate = (date1, date2) -> date1.compareTo(date2);
                    Optional<Date> latestDate = caseMessages.stream().map(Message::getCreated_at).max(compareByDate);
                    cutoffDate = latestDate.get();
                }
                Call<List<MessagingDto>> messagingCall = messageApi.getMessages(caseId, cutoffDate);
                try {
                    Response<List<MessagingDto>> response = messagingCall.execute();
                    // A null body, as Retrofit gives on an error status, and an empty list both
                    // skip the merge.
                    List<MessagingDto> messagingList = response.body();
                    if(messagingList != null && messagingList.size() != 0) {
                        saveProcess(messagingList);
                    }
                } catch (IOException e) {
                    Timber.e(e, "refreshCaseDataForUser error: %s", e.getMessage());
                }
                // Dismissal comes after the catch, so the dialog also closes after a network
                // error.
                if(updateDialog != null) {
                    updateDialog.dismiss();
                }
            }

            // Each server message is matched to its local copy by id. Equal updated_at means
            // nothing changed and the message is skipped; a missing or older local copy leads to
            // the insert path; a newer local copy leads to the read_at upload.
            private void saveProcess(List<MessagingDto> messagingDtoList) {
                for(MessagingDto messageDto: messagingDtoList) {
                    Message roomsMessage = new Message();
                    Message syncMessage = db.messageDao().getSyncMessage(messageDto.getId());
                    if(syncMessage == null || !syncMessage.getUpdated_at().equals(messageDto.getUpdated_at())) { // no message in sync or message has been updated
                        if(syncMessage != null) { // message has been updated
                            // Example: local updated_at 12:00 against server 11:00 means the local
                            // read state is newer, so it is pushed and the local row stays as it
                            // is.
                            if(syncMessage.getUpdated_at().after(messageDto.getUpdated_at())) {
                                // local copy is newer: send its read_at to the server
                                Date readAt = syncMessage.getRead_at();
                                JsonObject patchData = new JsonObject();
                                patchData.addProperty("read_at", DateUtils.toISO8601UTC(readAt));
                                SharedPreferences sp = context.getSharedPreferences(
                                        context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                                String loginToken = sp.getString("LOGIN_TOKEN", "DEFAULTVALUE!!!");
                                MessageApi messageApi = IncaseApiClient.getAuthorizedInstance(loginToken, false).getMessagingApi();
                                // The PATCH is asynchronous and its result is not used, so the
                                // loop moves on without waiting for the server's answer.
                                messageApi.updateMessage(messageDto.getId(), patchData).enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        response.isSuccessful();
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    }
                                });
                                // Skips the insert and attachment steps below, so the older server
                                // copy does not overwrite the local message.
                                continue;
                            }
                        }
                        if(messageDto.getUser() != null) { // message is stored only with its user
                            Message message = new Message(messageDto.getId(), messageDto.getSubject(), messageDto.getMessage(), messageDto.getSender_name(), messageDto.getUser().getId(), caseId, messageDto.getRead_at(), messageDto.getCreated_at(), messageDto.getUpdated_at());
                            MessagingUserDto user = messageDto.getUser();
                            MessagingUser myUser = new MessagingUser(user.getId(), user.getEmail(), user.getName(), user.getCreated_at(), user.getUpdated_at());
                            // The user row is written before the message that stores its id.
                            db.messageDao().insert(myUser); // the user
                            db.messageDao().insert(message);
                        }
                        // Attachments are written even when the message was skipped for lacking a
                        // user; each row is linked to the message by its id.
                        if (messageDto.getAttachments() != null) {
                            for (MessagingAttachmentsDto attach : messageDto.getAttachments()) {
                                Attachment roomAttach = new Attachment(attach.getId(), attach.getType(), attach.getFilename(), null, messageDto.getId());
                                db.messageDao().insert(roomAttach);
                            }
                        }
                    }
                }
            }
        });
    }


}
