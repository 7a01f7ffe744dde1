/*
 * Stand-in for the Sumsub ID-check SDK (not served here; its screens, camera and review service
 * cannot run on this host). launch() checks the access token (asking the expiration handler off the
 * main thread when there is none) and moves to Ready and then Initial. The applicant's steps and the
 * reviewer's verdict are then given through the launched SDK (submit, review, close), and every state
 * change and the completion are reported, on the main thread, to the handlers that were registered.
 */
package com.sumsub.sns.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sumsub.sns.core.data.listener.SNSActionResultHandler;
import com.sumsub.sns.core.data.listener.SNSCompleteHandler;
import com.sumsub.sns.core.data.listener.SNSErrorHandler;
import com.sumsub.sns.core.data.listener.SNSStateChangedHandler;
import com.sumsub.sns.core.data.listener.TokenExpirationHandler;
import com.sumsub.sns.core.data.model.SNSCompletionResult;
import com.sumsub.sns.core.data.model.SNSSDKState;

import java.util.List;

public class SNSMobileSDK {
    private static SNSMobileSDK launched;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Builder config;
    private SNSSDKState state;
    private boolean closed;

    private SNSMobileSDK(Builder config) {
        this.config = config;
    }

    /** The SDK that is open now, or null. */
    public static SNSMobileSDK getLaunched() {
        return launched;
    }

    public SNSSDKState getState() {
        return state;
    }

    public void launch() {
        launched = this;
        if (config.accessToken != null && !config.accessToken.isEmpty()) {
            main.post(this::start);
            return;
        }
        new Thread(() -> {
            String token = config.expirationHandler == null ? null : config.expirationHandler.onTokenExpired();
            main.post(() -> {
                config.accessToken = token;
                if (token == null || token.isEmpty()) {
                    fail(new SNSSDKState.Failed.Unauthorized(new Exception("No access token")));
                } else {
                    start();
                }
            });
        }).start();
    }

    private void start() {
        move(new SNSSDKState.Ready());
        move(new SNSSDKState.Initial());
    }

    /** The applicant passes steps: all of them (Pending, waiting for review) or only some (Incomplete). */
    public void submit(boolean allStepsPassed) {
        main.post(() -> move(allStepsPassed ? new SNSSDKState.Pending() : new SNSSDKState.Incomplete()));
    }

    /** The reviewer's verdict on submitted documents: Approved, TemporarilyDeclined or FinallyRejected. */
    public void review(SNSSDKState verdict) {
        if (!(state instanceof SNSSDKState.Pending)) {
            throw new IllegalStateException("Nothing waits for review in state " + state);
        }
        main.post(() -> move(verdict));
    }

    /** The applicant closes the SDK. */
    public void close() {
        main.post(() -> complete(new SNSCompletionResult.SuccessTermination()));
    }

    private void fail(SNSSDKState.Failed failed) {
        if (config.errorHandler != null) {
            config.errorHandler.onError(failed.getException());
        }
        move(failed);
        complete(new SNSCompletionResult.AbnormalTermination(failed.getException()));
    }

    private void move(SNSSDKState next) {
        if (closed) {
            return;
        }
        SNSSDKState previous = state;
        state = next;
        if (config.debug) {
            Log.d("SNSMobileSDK", previous + " -> " + next);
        }
        if (config.stateChangedHandler != null) {
            config.stateChangedHandler.onStateChanged(previous, next);
        }
    }

    private void complete(SNSCompletionResult result) {
        if (closed) {
            return;
        }
        closed = true;
        if (launched == this) {
            launched = null;
        }
        if (config.completeHandler != null) {
            config.completeHandler.onComplete(result, state);
        }
    }

    public static class Builder {
        private final Activity activity;
        private String accessToken;
        private TokenExpirationHandler expirationHandler;
        private List<?> modules;
        private SNSCompleteHandler completeHandler;
        private SNSErrorHandler errorHandler;
        private SNSStateChangedHandler stateChangedHandler;
        private SNSActionResultHandler actionResultHandler;
        private boolean debug;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder withAccessToken(String accessToken, TokenExpirationHandler expirationHandler) {
            this.accessToken = accessToken;
            this.expirationHandler = expirationHandler;
            return this;
        }

        public Builder withModules(List<?> modules) {
            this.modules = modules;
            return this;
        }

        public Builder withCompleteHandler(SNSCompleteHandler handler) {
            this.completeHandler = handler;
            return this;
        }

        public Builder withErrorHandler(SNSErrorHandler handler) {
            this.errorHandler = handler;
            return this;
        }

        public Builder withStateChangedHandler(SNSStateChangedHandler handler) {
            this.stateChangedHandler = handler;
            return this;
        }

        public Builder withActionResultHandler(SNSActionResultHandler handler) {
            this.actionResultHandler = handler;
            return this;
        }

        public Builder withDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public SNSMobileSDK build() {
            if (activity == null) {
                throw new IllegalArgumentException("An activity is needed to show the SDK");
            }
            return new SNSMobileSDK(this);
        }
    }
}
