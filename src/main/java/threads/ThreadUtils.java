/*
 * Creates a Thread that runs a Kotlin Function0 block and applies only the options that are set.
 * It marks the thread daemon when asked, sets the priority when it is above zero, sets the name
 * and context class loader when they are non-null, and starts the thread when asked.
 */
package threads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThreadUtils {
    public static final Thread newThread(boolean start, boolean daemon, ClassLoader contextClassLoader, String name, int priority, final Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Thread thread = new Thread() {
            @Override
            public void run() {
                block.invoke();
            }
        };
        if (daemon) {
            thread.setDaemon(true);
        }
        if (priority > 0) {
            thread.setPriority(priority);
        }
        if (name != null) {
            thread.setName(name);
        }
        if (contextClassLoader != null) {
            thread.setContextClassLoader(contextClassLoader);
        }
        if (start) {
            thread.start();
        }
        return thread;
    }

    // Each set bit in mask replaces the matching argument with its default
    public static Thread newThread$default(boolean start, boolean daemon, ClassLoader contextClassLoader, String name, int priority, Function0 block, int mask, Object unused) {
        // Example: mask 9 (bits 1 and 8) forces start to true and name to null. The priority
        // default of -1 is not above zero, so setPriority is skipped.
        return newThread((mask & 1) != 0 ? true : start, (mask & 2) != 0 ? false : daemon, (mask & 4) != 0 ? null : contextClassLoader, (mask & 8) != 0 ? null : name, (mask & 16) != 0 ? -1 : priority, block);
    }
}
