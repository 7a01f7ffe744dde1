package com.sumsub.sns.core;

/**
 * Stand-in for the Sumsub ID-check SDK (not served here): what an action result handler tells the
 * SDK to do next.
 */
public enum SNSActionResult {
    Continue
}
