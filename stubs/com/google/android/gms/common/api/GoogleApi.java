/*
 * Stand-in for Google Play services' GoogleApi (play-services-base): the base of an API client. No Play
 * services here: doWrite builds the API's client at once and runs the call on it in the caller's thread,
 * completing the returned task with what the call sets.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class GoogleApi {
    /** How calls are sent; only the default exists here. */
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();

        private Settings() {
        }
    }

    private final Context context;
    private final Api api;
    private final Object options;
    private BaseGmsClient client;

    /**
     * The settings are ignored here.
     */
    protected GoogleApi(Context context, Api api, Object options, Settings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
    }

    /** Runs the call on this API's client; the task completes with the call's result or failure. */
    protected Task doWrite(TaskApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            call.doExecute(getClient(), source);
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    private synchronized BaseGmsClient getClient() {
        if (client == null) {
            // The connection callbacks are null because nothing connects here; the library passes
            // its own and connects the client before running calls.
            client = api.getClientBuilder().buildClient(context, context.getMainLooper(), new ClientSettings(),
                    options, null, null);
        }
        return client;
    }
}
