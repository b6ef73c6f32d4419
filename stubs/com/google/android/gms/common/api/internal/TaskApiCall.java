/*
 * Stand-in for Google Play services' TaskApiCall (play-services-base): one API call, built from the
 * work it runs.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskApiCall {
    public static final class Builder {
        private RemoteCall remoteCall;
        private boolean autoResolveMissingFeatures = true;

        private Builder() {
        }

        /** Nothing here checks the features a call needs. */
        public Builder setFeatures(Feature... features) {
            return this;
        }

        /**
         * The flag is stored but never reaches the built call, whereas in Play services it decides
         * whether missing features are resolved automatically.
         */
        public Builder setAutoResolveMissingFeatures(boolean autoResolve) {
            this.autoResolveMissingFeatures = autoResolve;
            return this;
        }

        public Builder run(RemoteCall remoteCall) {
            this.remoteCall = remoteCall;
            return this;
        }

        public TaskApiCall build() {
            if (remoteCall == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new TaskApiCall(remoteCall);
        }
    }

    private final RemoteCall remoteCall;

    private TaskApiCall(RemoteCall remoteCall) {
        this.remoteCall = remoteCall;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Runs the call's work with the client; it completes source itself. */
    public void doExecute(Object client, TaskCompletionSource source) throws RemoteException {
        remoteCall.accept(client, source);
    }
}
