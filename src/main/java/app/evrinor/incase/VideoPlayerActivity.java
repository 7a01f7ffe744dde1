/*
 * Plays a video bundled in the app's raw resources with ExoPlayer, and closes once playback ends,
 * the cancel button is tapped or back is pressed. Those three paths go through checkOnFinish,
 * which releases the player before finishing. When the launching intent carries a true mrzAfter
 * extra, it first sets result code 200. A RESULT_OK result for request code 12 starts NfcActivity
 * with the returned MRZ data, and this activity then finishes.
 */
package app.evrinor.incase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.evrinor.incase.passportreader.ui.activities.NfcActivity;

import org.jmrtd.lds.icao.MRZInfo;

import timber.log.Timber;

public class VideoPlayerActivity extends AppCompatActivity {

    ExoPlayer exoPlayer;
    PlayerView exoPlayerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        exoPlayer = new ExoPlayer.Builder(getApplicationContext()).build();
        exoPlayerView = findViewById(R.id.video_view);
        ImageButton btnCancel = findViewById(R.id.btnCancel);
        exoPlayerView.setPlayer(exoPlayer);
        // Controls are not shown on their own when playback starts, pauses or ends.
        exoPlayerView.setControllerAutoShow(false);

        // Build the media item.
        MediaItem mediaItem = MediaItem.fromUri("android.resource://" +
                getPackageName() + "/" + R.raw.android_full);

        // Set the media item to be played.
        exoPlayer.setMediaItem(mediaItem);

        // Prepare the player.
        exoPlayer.prepare();
        exoPlayer.play();

        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only the ended state closes the activity; idle, buffering and ready are ignored.
                if(playbackState == Player.STATE_ENDED){
                    checkOnFinish();
                }
            }

            @Override
            public void onPlayerError(final PlaybackException error) {
                // Errors are only logged, and the activity stays open.
                Timber.e(error.toString());
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOnFinish();
            }
        });
    }

    @Override
    protected void onPause() {
        releasePlayer();
        super.onPause();
    }

    @Override
    protected void onStop() {
        releasePlayer();
        super.onStop();
    }

    /**
     * The null check makes repeat calls harmless, since onPause, onStop and checkOnFinish can each
     * reach here. A released player cannot be used again.
     */
    private void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    private void checkOnFinish(){
        releasePlayer();
        if(getIntent().getExtras() == null){
            finish();
        } else {
            // getBoolean gives false when the extra is absent, so extras without mrzAfter lead to
            // a plain finish.
            Boolean mrzAfter = Boolean.valueOf(getIntent().getExtras().getBoolean("mrzAfter"));
            if(mrzAfter){
                // 200 is a custom result code for the caller to check, used in place of RESULT_OK.
                setResult(200);
                finish();
            }else{
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        checkOnFinish();
    }

    /**
     * Passing the layout id here also makes the base class set it as the content view during
     * super.onCreate.
     */
    public VideoPlayerActivity(){
        super(R.layout.activity_video_player);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), MODE_PRIVATE);
        // Only request code 12 with RESULT_OK goes on to the NFC step, and data must then carry a
        // KEY_MRZ_INFO extra.
        if (requestCode == 12) {
            if (resultCode == Activity.RESULT_OK) {
                Intent nfcPassportActivity = new Intent(getApplicationContext(), NfcActivity.class);
                nfcPassportActivity.putExtra("KEY_MRZ_INFO", (MRZInfo)data.getSerializableExtra("KEY_MRZ_INFO"));
                startActivityForResult(nfcPassportActivity, 11);
            }
        }
        // Finishes on every result, including right after starting NfcActivity.
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

}
