/*
 * Wraps the Messaging repository for one case: init binds the stored message list, and
 * refreshMessagingForCase hands the sync and its dialog to the repository. init must run before
 * the other calls, because messaging and messageList are null until then.
 */
package app.evrinor.incase.viewmodels;

import android.app.Application;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.evrinor.incase.repositories.Messaging;
import app.evrinor.incase.repositories.Users;
import app.evrinor.incase.roommodel.Message;

import java.util.List;

/**
 * The inbox of one case: its stored messages, and the sync that fetches newer ones.
 */
public class MessagingViewModel extends AndroidViewModel {
    private LiveData<List<Message>> messageList;
    private Messaging messaging;

    public MessagingViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean isInitialized() {
        // The message list doubles as the init flag.
        return messageList != null;
    }

    public void init(long caseId) {
        messaging = Messaging.getInstance(getApplication());
        messageList = messaging.getCaseMessaging(caseId);
    }

    public LiveData<List<Message>> getMessageList() {
        return messageList;
    }

    /**
     * The case is passed again here rather than taken from init.
     */
    public void refreshMessagingForCase(long caseId, Dialog dialog) {
        messaging.refreshMessagingForCase(caseId, dialog);
    }

    public void logMeOut() {
        Users.getInstance(getApplication()).logMeOut();
    }
}
