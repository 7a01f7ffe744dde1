/*
 * Stand-in for the OpenTok video SDK (its native video runtime is not served here): a publisher of
 * camera and microphone. Its view is a plain dark view (no video is rendered); the audio and video
 * switches and the stream it publishes are kept for real.
 */
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class PublisherKit {
    private final View view;
    private final String name;
    private PublisherListener listener;
    private boolean publishVideo = true;
    private boolean publishAudio = true;
    Stream stream;

    PublisherKit(Context context, String name) {
        this.name = name;
        this.view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
    }

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisherKit, Stream stream);

        void onStreamDestroyed(PublisherKit publisherKit, Stream stream);

        void onError(PublisherKit publisherKit, OpentokError opentokError);
    }

    public void setPublisherListener(PublisherListener listener) {
        this.listener = listener;
    }

    PublisherListener getListener() {
        return listener;
    }

    public String getName() {
        return name;
    }

    public View getView() {
        return view;
    }

    public void setStyle(String key, String value) {
        view.setTag(key.hashCode(), value);
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
        view.setVisibility(publishVideo ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    /** There is no camera or microphone here to release. */
    public void destroy() {
    }
}
