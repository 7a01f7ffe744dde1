/*
 * Gives typed, non-null handles to the views of the activity_video_call_test layout: a preview
 * frame, camera and microphone toggle buttons, a next button, message texts and an audio-level
 * view from the com.visualizer.amplitude library. inflate builds the tree and hands its root to
 * bind, the only other way to get an instance. bind finds each id below the root in a fixed order
 * and returns the holder only when all are present, or else throws naming the first missing id.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import com.visualizer.amplitude.AudioRecordView;

public final class ActivityVideoCallTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout audioLayout;

  /**
   * A library view type. The layout must declare exactly this class or a subclass under the
   * audioRecordView id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AudioRecordView audioRecordView;

  @NonNull
  public final Button camToggleButton;

  @NonNull
  public final Button micButton;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final FrameLayout publisherContainer;

  /**
   * Looked up by id below the root, so it is a distinct nested ConstraintLayout, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout testLayout;

  @NonNull
  public final TextView videoRecordingMessage;

  @NonNull
  public final TextView videoSettingMessage;

  @NonNull
  public final TextView videoSettingTv;

  private ActivityVideoCallTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audioLayout, @NonNull AudioRecordView audioRecordView,
      @NonNull Button camToggleButton, @NonNull Button micButton,
      @NonNull AppCompatButton nextButton, @NonNull FrameLayout publisherContainer,
      @NonNull ConstraintLayout testLayout, @NonNull TextView videoRecordingMessage,
      @NonNull TextView videoSettingMessage, @NonNull TextView videoSettingTv) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.audioRecordView = audioRecordView;
    this.camToggleButton = camToggleButton;
    this.micButton = micButton;
    this.nextButton = nextButton;
    this.publisherContainer = publisherContainer;
    this.testLayout = testLayout;
    this.videoRecordingMessage = videoRecordingMessage;
    this.videoSettingMessage = videoSettingMessage;
    this.videoSettingTv = videoSettingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root itself; attaching below keeps the
    // same result while still letting the parent resolve the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_video_call_test, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallTestBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Ids are checked in the order below; with both mic_button and next_button absent, the error
    // names mic_button.
    missingId: {
      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      // This id is camelCase while the others use underscores; the lookup uses it exactly as R
      // declares it.
      id = R.id.audioRecordView;
      AudioRecordView audioRecordView = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordView == null) {
        break missingId;
      }

      id = R.id.cam_toggle_button;
      Button camToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (camToggleButton == null) {
        break missingId;
      }

      id = R.id.mic_button;
      Button micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      // The generic lookup is checked only by this assignment; a plain Button under next_button
      // would fail here with ClassCastException.
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.publisher_container;
      FrameLayout publisherContainer = ViewBindings.findChildViewById(rootView, id);
      if (publisherContainer == null) {
        break missingId;
      }

      id = R.id.test_layout;
      ConstraintLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.video_recording_message;
      TextView videoRecordingMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordingMessage == null) {
        break missingId;
      }

      id = R.id.video_setting_message;
      TextView videoSettingMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingMessage == null) {
        break missingId;
      }

      id = R.id.video_setting_tv;
      TextView videoSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingTv == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top-level view and runs only after all ten
      // lookups succeed.
      return new ActivityVideoCallTestBinding((ConstraintLayout) rootView, audioLayout,
          audioRecordView, camToggleButton, micButton, nextButton, publisherContainer, testLayout,
          videoRecordingMessage, videoSettingMessage, videoSettingTv);
    }
    // id is the one whose lookup returned null, shown in package:type/entry form, e.g. "Missing
    // required view with ID: app.evrinor.incase:id/test_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
