/*
 * Stand-in for the OpenTok video SDK (its native video runtime is not served here): the camera
 * publisher. There is no camera here to switch.
 */
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    private Publisher(Context context, String name) {
        super(context, name);
    }

    public void cycleCamera() {
    }

    public static class Builder {
        private final Context context;
        private String name;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, name);
        }
    }
}
