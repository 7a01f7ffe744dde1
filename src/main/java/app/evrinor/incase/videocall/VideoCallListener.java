package app.evrinor.incase.videocall;

/**
 * Told when the user taps a scheduled video call to join it.
 */
public interface VideoCallListener {
    void onJoinClick(long videoCallId);
}
