/*
 * Gives MessageActivity one update and the video calls tied to it. The update comes through a
 * switchMap on messageId, so selectedMessage can be observed right after init and follows every
 * later setMessageId. The video call list is taken directly from the id passed to init.
 */
package app.evrinor.incase.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.evrinor.incase.repositories.DeskDrawer;
import app.evrinor.incase.repositories.Messages;
import app.evrinor.incase.roommodel.CaseUpdate;
import app.evrinor.incase.roommodel.VideoCall;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One update for MessageActivity. selectedMessage follows the id given to setMessageId, so it can
 * be observed before the id is known.
 */
public class MessageViewModel extends AndroidViewModel {
    /**
     * Source for the switchMap; it stays empty until setMessageId, so selectedMessage emits
     * nothing before then.
     */
    private final MutableLiveData<Long> messageId = new MutableLiveData<>();
    public LiveData<CaseUpdate> selectedMessage;
    private LiveData<List<VideoCall>> videoCallList;
    private boolean initialized;

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void init(long messageId) {
        Messages messages = Messages.getInstance(getApplication());
        // When the id changes, switchMap stops following the previous id's query and follows the
        // new one.
        selectedMessage = Transformations.switchMap(this.messageId, messages::getMessageWithId);
        videoCallList = DeskDrawer.getInstance(getApplication()).getVideoCallForUpdate(messageId);
        initialized = true;
    }

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    public void setMessageId(long messageId) {
        this.messageId.setValue(messageId);
    }

    public LiveData<List<VideoCall>> getVideoCallListLiveData() {
        return videoCallList;
    }

    /**
     * The update's date as the detail screen shows it, e.g. "03 Mar 2024, 14:05"; blank without a
     * date.
     */
    public String tidyDate(Date date) {
        if (date == null) {
            return "";
        }
        // A new formatter is built on each call, so month names follow the current default locale.
        return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(date);
    }
}
