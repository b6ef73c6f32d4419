/*
 * Wraps a task so that the thread running it is first reset to Android's default priority.
 */
package thread;

/**
 Runnable 包装器，在执行任务前将当前线程优先级设为默认值。
 */
final class PriorityRunnable implements Runnable {

    private final Runnable task;

    public PriorityRunnable(Runnable task, int priority) {
        this.task = task;
    }

    @Override
    public final void run() {
        // The single-argument form changes the calling thread, so the reset priority stays in
        // effect after the task returns.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
        task.run();
    }
}
