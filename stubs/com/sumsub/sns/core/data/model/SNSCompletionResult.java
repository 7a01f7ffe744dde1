package com.sumsub.sns.core.data.model;

/**
 * Stand-in for the Sumsub ID-check SDK (not served here): how the SDK closed.
 */
public abstract class SNSCompletionResult {

    /** The applicant closed the SDK. */
    public static class SuccessTermination extends SNSCompletionResult {
        @Override
        public String toString() {
            return "SuccessTermination";
        }
    }

    /** The SDK closed on an error. */
    public static class AbnormalTermination extends SNSCompletionResult {
        private final Exception exception;

        public AbnormalTermination(Exception exception) {
            this.exception = exception;
        }

        public Exception getException() {
            return exception;
        }

        @Override
        public String toString() {
            return "AbnormalTermination(" + exception + ")";
        }
    }
}
