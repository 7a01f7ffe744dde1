/*
 * Runs a video call on the OpenTok session whose API key, session id and token come in the intent
 * extras, and closes itself when the extras are missing. onCreate builds the camera publisher,
 * wires the buttons and connects. onConnected then publishes the camera, and onStreamReceived and
 * onStreamDropped keep the subscribers list: its first entry fills mainContainer and the rest feed
 * SmallViewsAdapter. Chat signals collect in chatMessages, which ChatAdapter shows in a bottom
 * sheet. Screen sharing goes from toggleScreenShare through the capture consent screen to
 * onActivityResult, which starts ScreenShareService and publishes a second publisher; endCall and
 * onDestroy undo it.
 */
package app.evrinor.incase.videocall;

import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.R;
import app.evrinor.incase.databinding.ActivityVideoCallBinding;
import app.evrinor.incase.databinding.VideoCallSmallViewItemBinding;
import app.evrinor.incase.databinding.VideocallChatBinding;
import app.evrinor.incase.utilities.Constants;
import app.evrinor.incase.videocall.message.VideoCallMessageViewHolder;
import app.evrinor.incase.videocall.services.ScreenShareService;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * The call: the session named by the VONAGE_* extras, the user's publisher with the audio and
 * video chosen on the test screen, the other participants' streams (the first one large, the rest
 * in the small views row), an in-call chat carried as session signals, and screen sharing kept
 * alive by ScreenShareService.
 */
public class VideoCallActivity extends AppCompatActivity implements Session.SessionListener,
        Session.SignalListener, PublisherKit.PublisherListener {
    /**
     * Signal type that marks chat messages; onSignalReceived ignores signals of every other type.
     */
    static final String SIGNAL_TYPE_CHAT = "chat";
    /**
     * Request code that ties the capture consent result in onActivityResult back to
     * toggleScreenShare.
     */
    private static final int RC_SCREEN_CAPTURE = 125;

    private ActivityVideoCallBinding binding;
    private Session session;
    private Publisher publisher;
    /**
     * Publisher for the shared screen; it is non-null exactly while sharing is on, and
     * toggleScreenShare and endCall use that to decide what to do.
     */
    private Publisher screenPublisher;
    /**
     * Subscribed streams in arrival order; index 0 is shown large and every later index in the
     * small views row.
     */
    private final List<Subscriber> subscribers = new ArrayList<>();
    /**
     * The subscriber view now placed in mainContainer, kept so that showSubscribers can take it
     * out before placing the new first subscriber.
     */
    private View mainView;
    /**
     * Each entry is {sender label, text, time of arrival}, and ChatAdapter reads it by those three
     * indexes.
     */
    private final List<String[]> chatMessages = new ArrayList<>();
    private final SmallViewsAdapter smallViewsAdapter = new SmallViewsAdapter();
    private final ChatAdapter chatAdapter = new ChatAdapter();
    private BottomSheetDialog chatDialog;
    private VideocallChatBinding chatBinding;
    /**
     * Messages received while the chat sheet was closed; shown on badgeNumber and reset to 0 by
     * showChat.
     */
    private int unreadMessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without a session id nothing can connect, and binding, publisher and session all stay
        // null; onDestroy checks session for this case.
        if (extras == null || extras.getString(Constants.VONAGE_SESSION_ID) == null) {
            // Opened from the screen-share notification after the call had ended.
            finish();
            return;
        }
        binding = ActivityVideoCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The camera publisher exists before connecting because onConnected publishes it; its view
        // shows locally in videoCardView straight away.
        publisher = new Publisher.Builder(this).name("camera").build();
        publisher.setPublisherListener(this);
        publisher.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
        // Both flags default to true when the extras leave them out.
        publisher.setPublishVideo(extras.getBoolean(Constants.VONAGE_PUBLISH_VIDEO, true));
        publisher.setPublishAudio(extras.getBoolean(Constants.VONAGE_PUBLISH_AUDIO, true));
        binding.videoCardView.addView(publisher.getView());

        binding.smallViewsLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.smallViewsLayout.setAdapter(smallViewsAdapter);

        binding.audioButton.setOnClickListener(v -> {
            publisher.setPublishAudio(!publisher.getPublishAudio());
            updateButtons();
        });
        binding.videoButton.setOnClickListener(v -> {
            publisher.setPublishVideo(!publisher.getPublishVideo());
            updateButtons();
        });
        binding.swapCameraButton.setOnClickListener(v -> publisher.cycleCamera());
        binding.endCallButton.setOnClickListener(v -> endCall());
        binding.chatButton.setOnClickListener(v -> showChat());
        binding.screenShareButton.setOnClickListener(v -> toggleScreenShare());
        // Sets the icons from the publisher's starting state and hides the badge, since
        // unreadMessages is still 0.
        updateButtons();

        session = new Session.Builder(this, extras.getString(Constants.VONAGE_API_KEY),
                extras.getString(Constants.VONAGE_SESSION_ID)).build();
        // Listeners are set before connect so that onConnected and the first signals reach this
        // activity.
        session.setSessionListener(this);
        session.setSignalListener(this);
        session.connect(extras.getString(Constants.VONAGE_TOKEN));
    }

    private void updateButtons() {
        // The click handlers flip the publisher's flag before calling this, so the icon always
        // shows the new state.
        binding.audioButton.setText(publisher.getPublishAudio() ? R.string.mic_on_icon : R.string.mic_off_icon);
        binding.videoButton.setText(publisher.getPublishVideo() ? R.string.video_on_icon : R.string.video_off_icon);
        binding.badgeNumber.setText(String.valueOf(unreadMessages));
        // Hidden at zero, so no "0" badge is ever shown.
        binding.badgeNumber.setVisibility(unreadMessages > 0 ? View.VISIBLE : View.GONE);
    }

    private void endCall() {
        // Screen sharing stops first, so its publisher is unpublished and the service stopped
        // while the session is still connected.
        if (screenPublisher != null) {
            toggleScreenShare();
        }
        if (session != null) {
            session.disconnect();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // session is null only when onCreate returned early, and publisher is null then too, so
        // this check also guards publisher.destroy(). The service is stopped here as well for when
        // the activity goes away without endCall.
        if (session != null) {
            stopService(new Intent(this, ScreenShareService.class));
            session.disconnect();
            publisher.destroy();
        }
        // Dismissed so the bottom sheet does not outlive the activity's window.
        if (chatDialog != null) {
            chatDialog.dismiss();
        }
        super.onDestroy();
    }

    private void toggleScreenShare() {
        if (screenPublisher == null) {
            MediaProjectionManager manager = getSystemService(MediaProjectionManager.class);
            // This only asks for consent; sharing starts in onActivityResult if the user accepts,
            // and nothing changes if they decline.
            startActivityForResult(manager.createScreenCaptureIntent(), RC_SCREEN_CAPTURE);
        } else {
            session.unpublish(screenPublisher);
            screenPublisher = null;
            stopService(new Intent(this, ScreenShareService.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A declined or cancelled consent leaves screenPublisher null, so the next tap asks again.
        if (requestCode == RC_SCREEN_CAPTURE && resultCode == RESULT_OK) {
            // The capture needs a running foreground service of the media projection type.
            Intent service = new Intent(this, ScreenShareService.class);
            service.putExtra("inputExtra", "Your screen is shared in the video call");
            ContextCompat.startForegroundService(this, service);
            // Named "screen" to tell it apart from the "camera" stream; it is published on the
            // same session alongside the camera.
            screenPublisher = new Publisher.Builder(this).name("screen").build();
            session.publish(screenPublisher);
        }
    }

    @Override
    public void onConnected(Session session) {
        // Publishing needs a connected session, so it waits for this callback.
        session.publish(publisher);
    }

    @Override
    public void onDisconnected(Session session) {
        Timber.d("Disconnected from the video call");
    }

    @Override
    public void onStreamReceived(Session session, Stream stream) {
        Subscriber subscriber = new Subscriber.Builder(this, stream).build();
        subscriber.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
        // Every new stream is subscribed and appended; showSubscribers then decides where its view
        // goes.
        session.subscribe(subscriber);
        subscribers.add(subscriber);
        showSubscribers();
    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
        // Walks a copy so that removing from subscribers inside the loop cannot throw
        // ConcurrentModificationException; streams are matched by id.
        for (Subscriber subscriber : new ArrayList<>(subscribers)) {
            if (subscriber.getStream().getStreamId().equals(stream.getStreamId())) {
                subscribers.remove(subscriber);
                // The view leaves whichever parent holds it, mainContainer or a small card.
                detach(subscriber.getView());
            }
        }
        showSubscribers();
    }

    private void showSubscribers() {
        // The old main view comes out first. For example, with subscribers [A, B, C] and A
        // dropped, B's view is taken from its small card into mainContainer, and the row then
        // shows C alone.
        if (mainView != null) {
            detach(mainView);
            mainView = null;
        }
        if (!subscribers.isEmpty()) {
            // Behind the call's own controls, which share the container.
            mainView = subscribers.get(0).getView();
            detach(mainView);
            // Index 0 puts the view under the other children of mainContainer, so the controls
            // stay drawn on top.
            binding.mainContainer.addView(mainView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Rebinds every small card, because removing or promoting the first subscriber shifts all
        // the others by one position.
        smallViewsAdapter.notifyDataSetChanged();
    }

    private static void detach(View view) {
        // A view may have only one parent, and addView throws IllegalStateException otherwise, so
        // every move of a subscriber view passes through here.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void onError(Session session, OpentokError opentokError) {
        Timber.e("Video call error: %s", opentokError.getMessage());
        Toast.makeText(this, opentokError.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        Timber.d("Publishing %s", stream.getStreamId());
    }

    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        Timber.d("Stopped publishing %s", stream.getStreamId());
    }

    @Override
    public void onError(PublisherKit publisherKit, OpentokError opentokError) {
        // Publisher errors are logged and shown the same way as session errors.
        onError(session, opentokError);
    }

    @Override
    public void onSignalReceived(Session session, String type, String data, Connection connection) {
        if (!SIGNAL_TYPE_CHAT.equals(type)) {
            return;
        }
        // Compares the sending connection with this device's own; until that connection exists,
        // every message counts as a participant's. Messages typed here enter the list only through
        // this callback, since sendButton just sends the signal.
        boolean mine = session.getConnection() != null
                && connection.getConnectionId().equals(session.getConnection().getConnectionId());
        chatMessages.add(new String[]{mine ? "You" : "Participant", data,
                DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date())});
        // With the sheet open the new row is inserted at once; otherwise only the unread badge
        // grows, and showChat refreshes the whole list later.
        if (chatDialog != null && chatDialog.isShowing()) {
            chatAdapter.notifyItemInserted(chatMessages.size() - 1);
            showChatList();
        } else {
            unreadMessages++;
            updateButtons();
        }
    }

    private void showChat() {
        // The sheet and its views are built once and reused; chatBinding exists only after this
        // first call, which showChatList relies on.
        if (chatDialog == null) {
            chatBinding = VideocallChatBinding.inflate(getLayoutInflater());
            chatBinding.homeMessageFragmentRecycleView.setLayoutManager(new LinearLayoutManager(this));
            chatBinding.homeMessageFragmentRecycleView.setAdapter(chatAdapter);
            chatBinding.closeButton.setOnClickListener(v -> chatDialog.dismiss());
            chatBinding.sendButton.setOnClickListener(v -> {
                String text = chatBinding.etReply.getText().toString().trim();
                // Input that is blank after trimming sends nothing.
                if (!text.isEmpty()) {
                    session.sendSignal(SIGNAL_TYPE_CHAT, text);
                    chatBinding.etReply.setText("");
                }
            });
            chatDialog = new BottomSheetDialog(this);
            chatDialog.setContentView(chatBinding.getRoot());
        }
        unreadMessages = 0;
        updateButtons();
        // A full refresh is needed because rows that arrived while the sheet was closed were never
        // reported to the adapter.
        chatAdapter.notifyDataSetChanged();
        showChatList();
        chatDialog.show();
    }

    private void showChatList() {
        // Exactly one of the empty placeholder and the message list is visible.
        chatBinding.emptyLayout.setVisibility(chatMessages.isEmpty() ? View.VISIBLE : View.GONE);
        chatBinding.homeMessageFragmentRecycleView.setVisibility(chatMessages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The participants after the first, each in a small card.
     */
    private class SmallViewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            VideoCallSmallViewItemBinding item = VideoCallSmallViewItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(item.getRoot()) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewGroup card = (ViewGroup) holder.itemView;
            // Clears the previous subscriber's view out of a recycled card before the new one goes
            // in.
            card.removeAllViews();
            // position + 1 skips the subscriber shown in mainContainer, so position 0 shows
            // subscribers[1].
            View view = subscribers.get(position + 1).getView();
            // After the list shifts, the view may still sit in another card or in mainContainer.
            detach(view);
            card.addView(view);
        }

        @Override
        public int getItemCount() {
            // Math.max keeps the count at 0 instead of -1 when there are no subscribers.
            return Math.max(subscribers.size() - 1, 0);
        }
    }

    private class ChatAdapter extends RecyclerView.Adapter<VideoCallMessageViewHolder> {
        @NonNull
        @Override
        public VideoCallMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VideoCallMessageViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VideoCallMessageViewHolder holder, int position) {
            String[] message = chatMessages.get(position);
            holder.name.setText(message[0]);
            // The label is always "You" or "Participant", never empty, so its first letter exists.
            holder.nameTextViewCircle.setText(message[0].substring(0, 1));
            holder.messageBody.setText(message[1]);
            holder.messageDate.setText(message[2]);
            // Chat rows have no title.
            holder.messageTitleTextView.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return chatMessages.size();
        }
    }
}
