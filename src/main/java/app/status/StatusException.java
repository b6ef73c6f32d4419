/*
 * A checked exception wrapping a Status, whose message of code and optional text is fixed at
 * construction.
 */
package app.status;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    protected final Status status;

    public StatusException(Status status) {
        // A null status message becomes empty text, so code 8 gives "8: ". A null status throws a
        // NullPointerException here.
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
