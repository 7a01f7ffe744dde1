/*
 * Stand-in for the Sumsub ID-check SDK (not served here): told once when the SDK closes.
 */
package com.sumsub.sns.core.data.listener;

import com.sumsub.sns.core.data.model.SNSCompletionResult;
import com.sumsub.sns.core.data.model.SNSSDKState;

public interface SNSCompleteHandler {
    void onComplete(SNSCompletionResult result, SNSSDKState state);
}
