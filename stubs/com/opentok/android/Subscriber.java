/*
 * Stand-in for the OpenTok video SDK (its native video runtime is not served here): a subscriber to
 * another client's stream. Its view is a plain view (no video is rendered).
 */
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class Subscriber {
    private final Stream stream;
    private final View view;

    private Subscriber(Context context, Stream stream) {
        this.stream = stream;
        this.view = new View(context);
        view.setBackgroundColor(Color.GRAY);
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        return view;
    }

    public void setStyle(String key, String value) {
        view.setTag(key.hashCode(), value);
    }

    public static class Builder {
        private final Context context;
        private final Stream stream;

        public Builder(Context context, Stream stream) {
            this.context = context;
            this.stream = stream;
        }

        public Subscriber build() {
            return new Subscriber(context, stream);
        }
    }
}
