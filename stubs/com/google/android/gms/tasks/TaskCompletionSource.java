/*
 * Stand-in for Google Play services' TaskCompletionSource (play-services-tasks): completes its task once,
 * with a result or a failure.
 */
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    private final Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.complete(result, null);
    }

    /**
     * A null exception is accepted here and completes the task as a success with a null result,
     * whereas Play services rejects a null exception.
     */
    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
