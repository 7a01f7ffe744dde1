/*
 * Stand-in for the Sumsub ID-check SDK (not served here): told of every change of the SDK's state.
 */
package com.sumsub.sns.core.data.listener;

import com.sumsub.sns.core.data.model.SNSSDKState;

public interface SNSStateChangedHandler {
    void onStateChanged(SNSSDKState previousState, SNSSDKState currentState);
}
