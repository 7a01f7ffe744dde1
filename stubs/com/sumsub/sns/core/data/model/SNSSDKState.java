package com.sumsub.sns.core.data.model;

/**
 * Stand-in for the Sumsub ID-check SDK (not served here): the states of the SDK and of the
 * applicant's verification.
 */
public abstract class SNSSDKState {

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    /** The SDK has started and read the applicant. */
    public static class Ready extends SNSSDKState { }

    /** No verification step is passed yet. */
    public static class Initial extends SNSSDKState { }

    /** Some but not all verification steps are passed. */
    public static class Incomplete extends SNSSDKState { }

    /** Every step is passed; the documents wait for review. */
    public static class Pending extends SNSSDKState { }

    /** Review asked the applicant to resubmit. */
    public static class TemporarilyDeclined extends SNSSDKState { }

    /** Review rejected the applicant for good. */
    public static class FinallyRejected extends SNSSDKState { }

    /** Review approved the applicant. */
    public static class Approved extends SNSSDKState { }

    /** The SDK cannot go on. */
    public abstract static class Failed extends SNSSDKState {
        private final Exception exception;

        Failed(Exception exception) {
            this.exception = exception;
        }

        public Exception getException() {
            return exception;
        }

        /** No valid access token could be had. */
        public static class Unauthorized extends Failed {
            public Unauthorized(Exception exception) {
                super(exception);
            }
        }

        /** Any other failure. */
        public static class Unknown extends Failed {
            public Unknown(Exception exception) {
                super(exception);
            }
        }
    }
}
