/*
 * Serves as a pre-call check screen. Once camera and microphone permission are held, it shows a
 * local camera preview and a live microphone level meter, lets the user switch each off, and then
 * hands the call extras on to VideoCallActivity. Setup runs from either requestPermissions or
 * onPermissionsGranted, and a non-null mPublisher marks it as done. Whether the sound meter is
 * running doubles as the audio choice passed on, and the publisher's video flag is the video
 * choice. onStop pauses the meter and its redraw loop, and onResume restores both.
 */
package app.evrinor.incase.videocall;

import android.Manifest;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.evrinor.incase.R;
import app.evrinor.incase.videocall.helpers.SoundMeter;

import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Stream;
import com.visualizer.amplitude.AudioRecordView;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class VideoCallTestActivity extends AppCompatActivity implements PublisherKit.PublisherListener, EasyPermissions.PermissionCallbacks {
    /**
     * Request codes for the settings dialog and for the permission request; 124 also ties
     * requestPermissions to its AfterPermissionGranted re-run.
     */
    private static final int RC_SETTINGS_SCREEN_PERM = 123;
    private static final int RC_VIDEO_APP_PERM = 124;
    private FrameLayout mPublisherViewContainer;
    private Publisher mPublisher;
    private AppCompatButton nextButton;
    private Button micToggleButton;
    private Button camToggleButton;
    private Runnable runnable;
    private AudioRecordView audioRecordView;
    private int minSize;
    private Handler handler = new Handler();
    /**
     * Milliseconds between meter redraws, so about ten updates per second.
     */
    private int delay = 100;
    private AudioRecord audioRecord = null;
    private SoundMeter soundMeter;
    /**
     * onStop sets this to whether the meter was running, so onResume restarts the meter only if
     * the user had not muted it.
     */
    private boolean restartMeterOnResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call_test);

        mPublisherViewContainer = findViewById(R.id.publisher_container);
        audioRecordView = findViewById(R.id.audioRecordView);
        nextButton = findViewById(R.id.next_button);
        micToggleButton = findViewById(R.id.mic_button);
        camToggleButton = findViewById(R.id.cam_toggle_button);

        soundMeter = new SoundMeter();

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    // With no publisher yet, video defaults to on; audio follows whether the meter
                    // is recording, which the mic button controls.
                    boolean publishVideo = mPublisher != null ? mPublisher.getPublishVideo() : true;
                    boolean publishAudio = soundMeter != null ? soundMeter.isRecordingStarted() : true;
                    String apiKey = extras.getString("VONAGE_API_KEY");
                    String sessionId = extras.getString("VONAGE_SESSION_ID");
                    String token = extras.getString("VONAGE_TOKEN");
                    // getLong yields 0 when this extra is absent.
                    long msgId = extras.getLong("MESSAGE_ID");

                    Intent intent = new Intent(VideoCallTestActivity.this, VideoCallActivity.class);
                    intent.putExtra("VONAGE_API_KEY", apiKey);
                    intent.putExtra("VONAGE_SESSION_ID", sessionId);
                    intent.putExtra("VONAGE_TOKEN", token);
                    intent.putExtra("VONAGE_PUBLISH_VIDEO", publishVideo);
                    intent.putExtra("VONAGE_PUBLISH_AUDIO", publishAudio);
                    intent.putExtra("MESSAGE_ID", msgId);

                    // The call starts as a new task that is kept out of the recents list.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                    // Finishing here means Back from the call does not return to this test screen.
                    finish();
                }
            }
        });

        micToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soundMeter != null) {
                    if (soundMeter.isRecordingStarted()) {
                        soundMeter.stop();
                        // recreate clears the waveform so a stopped meter does not leave the last
                        // levels drawn.
                        audioRecordView.recreate();
                        micToggleButton.setText(R.string.mic_off_icon);
                    } else {
                        soundMeter.start();
                        micToggleButton.setText(R.string.mic_on_icon);
                    }
                }
            }
        });

        camToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPublisher != null) {
                    // The label is set for the state after the flip, so turning video off shows
                    // the off icon.
                    boolean isPublishingVideo = mPublisher.getPublishVideo();
                    if (isPublishingVideo) {
                        camToggleButton.setText(R.string.video_off_icon);
                    } else {
                        camToggleButton.setText(R.string.video_on_icon);
                    }
                    mPublisher.setPublishVideo(!isPublishingVideo);
                }
            }
        });

        requestPermissions();

        TextView videoRecMessage = findViewById(R.id.video_recording_message);
        videoRecMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * EasyPermissions calls this again once every permission under RC_VIDEO_APP_PERM is granted.
     * The mPublisher check stops a second meter start and a second preview being added, because
     * onPermissionsGranted runs the same setup.
     */
    @AfterPermissionGranted(RC_VIDEO_APP_PERM)
    private void requestPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (mPublisher == null) {
                soundMeter.start();
                startPublisherPreview();
                initAudioRecordView();
            }
        } else {
            EasyPermissions.requestPermissions(this, "This app needs access to your camera and mic to make video calls", RC_VIDEO_APP_PERM, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Timber.d("onPermissionsGranted:" + requestCode + ":" + perms.size());
        // The null check makes this a no-op once setup has already run from requestPermissions.
        if (mPublisher == null) {
            soundMeter.start();
            startPublisherPreview();
            initAudioRecordView();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Timber.d("onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Only a permanent denial leads anywhere, to the settings dialog; a plain denial leaves
        // the screen with no preview or meter.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("Permissions Required")
                    .setRationale("This app may not work correctly without the requested permissions.\n" +
                            "        Open the app settings screen to modify app permissions.")
                    .setPositiveButton(getString(R.string.setting))
                    .setNegativeButton(getString(R.string.cancel))
                    .setRequestCode(RC_SETTINGS_SCREEN_PERM)
                    .build()
                    .show();
        }
    }

    private void startPublisherPreview() {
        Timber.d("startPublisherPreview");
        // The publisher is only previewed here; no session is connected in this class.
        mPublisher = new Publisher.Builder(this).name("test").build();
        mPublisher.setPublisherListener(this);
        // The video is scaled to fill the container, cropping edges rather than leaving bars.
        mPublisher.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE,
                BaseVideoRenderer.STYLE_VIDEO_FILL);

        mPublisherViewContainer.addView(mPublisher.getView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (restartMeterOnResume) {
            restartMeterOnResume = false;
            soundMeter.start();
        }
        // Runs on every resume; initAudioRecordView does nothing until the publisher exists, and
        // it replaces any loop already posted.
        initAudioRecordView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (soundMeter != null) {
            // The running state is saved before stopping so that onResume can tell a user mute
            // apart from a lifecycle pause.
            restartMeterOnResume = soundMeter.isRecordingStarted();
            soundMeter.stop();
        }
        handler.removeCallbacks(runnable);
    }

    private void initAudioRecordView() {
        if (mPublisher != null) {
            // Removing the old runnable first keeps a single redraw loop, even when onCreate's
            // setup and onResume both start it.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable = new Runnable() {
                public void run() {
                    // Reposting before the update keeps the loop going every delay milliseconds
                    // until removeCallbacks runs in onStop or here.
                    handler.postDelayed(runnable, delay);
                    // The amplitude is cut to an int before doubling, so 1234.7 becomes 1234 and
                    // then 2468.
                    audioRecordView.update(((int) soundMeter.getAmplitude()) * 2);
                }
            }, delay);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPublisher != null) {
            // Releases the publisher's camera capture and its preview renderer.
            mPublisher.destroy();
        }
        mPublisher = null;
    }

    /**
     * The preview takes no action on the publisher's stream or error events.
     */
    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {

    }

    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {

    }

    @Override
    public void onError(PublisherKit publisherKit, OpentokError opentokError) {

    }
}
