package com.opentok.android;

/**
 * Stand-in for the OpenTok video SDK (its native video runtime is not served here): an error
 * reported to a listener.
 */
public class OpentokError {
    private final String message;

    public OpentokError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
