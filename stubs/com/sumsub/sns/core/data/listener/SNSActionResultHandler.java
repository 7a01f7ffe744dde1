/*
 * Stand-in for the Sumsub ID-check SDK (not served here): asked after each action the applicant
 * finishes.
 */
package com.sumsub.sns.core.data.listener;

import com.sumsub.sns.core.SNSActionResult;

public interface SNSActionResultHandler {
    SNSActionResult onActionResult(String actionId, String actionType, String answer, boolean allowContinuing);
}
