package app.evrinor.incase.videocall;

/**
 * Told when the user taps a scheduled video call to join it, and of how joining went.
 */
public interface VideoCallListener {
    void onJoinClick(long videoCallId);

    void onJoinSuccess();

    void onJoinError();
}
