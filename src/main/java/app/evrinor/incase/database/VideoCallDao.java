/*
 * Declares video call storage: insert one, clear all, look up by update id observably or
 * synchronously, and count calls, or ended calls, per update.
 */
package app.evrinor.incase.database;

import androidx.lifecycle.LiveData;

import app.evrinor.incase.roommodel.VideoCall;

import java.util.List;

public interface VideoCallDao {
    void insert(VideoCall videoCall);

    void deleteAllVideoCalls();

    LiveData<List<VideoCall>> getVideoCallByUpdateId(long id);

    VideoCall getVideoCallByUpdateIdSync(long id);

    long countEndedVideoCalls(long update_id);

    long countVideoCallsForUpdate(long update_id);
}
