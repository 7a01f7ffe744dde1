/*
 * Shows a screen with two choice buttons and a looping guide video, and forwards button taps to
 * the host activity. onAttach takes the host as a SelectionFragmentListener when it implements
 * that interface, and onViewCreated looks up the views and wires the automatic button to
 * onMrzRequest and the manual button to onManualRequest. playVideo builds the ExoPlayer from
 * onViewCreated and onResume, first releasing any existing one, and onPause and onStop tear it
 * down through releasePlayer.
 */
package app.evrinor.incase.passportreader.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import app.evrinor.incase.R
import app.evrinor.incase.VideoPlayerActivity

import org.jmrtd.lds.icao.MRZInfo

/**
 * Fragment that lets the user choose between automatic (MRZ) and manual input,
 * while looping a guide video.
 */
class SelectionFragment : Fragment() {

    /**
     * Set only while attached and only if the host activity implements the interface; while null,
     * both buttons do nothing.
     */
    private var selectionFragmentListener: SelectionFragmentListener? = null
    private var linearLayoutAutomatic: LinearLayout? = null
    private var appCompatEditTextDocumentNumber: AppCompatEditText? = null
    private var buttonAutomatic: Button? = null
    private var buttonManual: Button? = null
    private var exoPlayerView: PlayerView? = null
    /**
     * Owned by this fragment between playVideo and releasePlayer; null means no player is
     * currently alive.
     */
    private var exoPlayer: ExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayoutAutomatic = view.findViewById(R.id.layoutAutomatic)
        appCompatEditTextDocumentNumber = view.findViewById(R.id.documentNumber)
        buttonAutomatic = view.findViewById(R.id.button_automatic)
        buttonManual = view.findViewById(R.id.button_manual)
        exoPlayerView = view.findViewById(R.id.videoView)
        buttonManual!!.setOnClickListener {
            val listener = selectionFragmentListener
            listener?.onManualRequest()
        }
        buttonAutomatic!!.setOnClickListener {
            val listener = selectionFragmentListener
            listener?.onMrzRequest()
        }
        playVideo()
    }

    private fun playVideo() {
        // Release any player still running so it is not leaked when a new one is built
        releasePlayer()
        // context!! throws if the fragment is not attached, so this must only run between onAttach
        // and onDetach.
        exoPlayer = ExoPlayer.Builder(context!!).build()
        exoPlayerView?.player = exoPlayer
        // Build the media item.
        val mediaItem =
            MediaItem.fromUri("android.resource://${context?.packageName}/${R.raw.android_mrz}")
        // Set the media item to be played.
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayerView!!.controllerAutoShow = false
        // Prepare the player.
        exoPlayer?.prepare()
        exoPlayer?.play()
        // When playback reaches STATE_ENDED, the player seeks back to position 0 of window 0, so
        // the clip starts over.
        exoPlayer?.addListener(object : Player.Listener {
            @SuppressLint("SwitchIntDef")
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Loop the video when playback ends.
                when (playbackState) {
                    Player.STATE_ENDED -> exoPlayer?.seekTo(0, 0)
                }
            }
        })
    }

    /**
     * Removes every media item except the one at the current window index, walking indices from
     * the end toward 0 so that a removal does not shift the positions still to be visited.
     */
    private fun clearExoplayer() {
        val count = exoPlayer?.mediaItemCount
        if (count != null) {
            for (position in count downTo 0) {
                if (position != exoPlayer?.currentWindowIndex) {
                    exoPlayer?.removeMediaItem(position)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reads the fragment's own activity rather than the passed context; a host that does not
        // implement the listener leaves the field null.
        val activity = activity
        if (activity is SelectionFragmentListener) {
            selectionFragmentListener = activity
        }
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to the activity after detaching.
        selectionFragmentListener = null
        super.onDetach()
    }

    override fun onPause() {
        releasePlayer()
        super.onPause()
    }

    /**
     * The null check makes a second call a no-op, which matters because onPause and then onStop
     * both call this.
     */
    private fun releasePlayer() {
        if (exoPlayer != null) {
            clearExoplayer()
            exoPlayer?.stop()
            exoPlayer?.release()
            exoPlayer = null
        }
    }

    override fun onStop() {
        releasePlayer()
        super.onStop()
    }

    override fun onResume() {
        playVideo()
        super.onResume()
    }

    fun videoGuidePlayer(mrzAfter: Boolean){
        val intent = Intent(context, VideoPlayerActivity::class.java)
        intent.putExtra("mrzAfter", mrzAfter)
        startActivity(intent)
    }

    interface SelectionFragmentListener {
        fun onMrzRequest()
        fun onManualRequest()
        fun onPassportRead(mrzInfo: MRZInfo)
    }

    companion object {
        /**
         * Returns a PassportDetailsFragment rather than a SelectionFragment, carrying the MRZ data
         * as a Serializable and the optional face bitmap as a Parcelable under that fragment's
         * keys.
         */
        fun newInstance(mrzInfo: MRZInfo, face: Bitmap?): PassportDetailsFragment {
            val fragment = PassportDetailsFragment()
            val args = Bundle()
            args.putSerializable(PassportDetailsFragment.KEY_MRZ_INFO, mrzInfo)
            args.putParcelable(PassportDetailsFragment.KEY_FACE, face)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
