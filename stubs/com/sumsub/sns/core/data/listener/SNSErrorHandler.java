package com.sumsub.sns.core.data.listener;

/**
 * Stand-in for the Sumsub ID-check SDK (not served here): told of each error inside the SDK.
 */
public interface SNSErrorHandler {
    void onError(Exception exception);
}
