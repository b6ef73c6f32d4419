/*
 * Stand-in for Google Play services' Task (play-services-tasks): the pending result of an API call,
 * completed through its TaskCompletionSource.
 */
package com.google.android.gms.tasks;

public class Task {
    private boolean complete;
    private Object result;
    private Exception exception;

    Task() {
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** The result; throws when the task is not complete or failed. */
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failure comes wrapped in a plain RuntimeException here, whereas Play services
            // wraps it in RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** The failure, or null. */
    public synchronized Exception getException() {
        return exception;
    }

    synchronized void complete(Object result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.complete = true;
        this.result = result;
        this.exception = exception;
    }
}
