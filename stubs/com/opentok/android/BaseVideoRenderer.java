package com.opentok.android;

/**
 * Stand-in for the OpenTok video SDK (its native video runtime is not served here): the style keys
 * and values that a publisher's or subscriber's view takes.
 */
public abstract class BaseVideoRenderer {
    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";
}
