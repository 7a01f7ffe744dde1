package com.sumsub.sns.core.data.listener;

/**
 * Stand-in for the Sumsub ID-check SDK (not served here): asked, off the main thread, for a new
 * access token when the current one is missing or expired; null when none can be had.
 */
public interface TokenExpirationHandler {
    String onTokenExpired();
}
