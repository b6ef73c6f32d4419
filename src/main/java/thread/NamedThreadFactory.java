/*
 * Builds threads through the platform default factory, wraps each task so it runs at the default
 * priority, and gives every thread the same given name.
 */
package thread;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 创建一个线程工厂，该线程工厂以默认线程优先级创建具有给定名称的线程。
 */
public class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    private final String name;

    /**
     新建以给定名称命名线程的线程工厂。
     */
    public NamedThreadFactory(String name) {
        // A null name fails here, at construction, rather than later when a thread is named.
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    /**
     以给定名称构造新线程，线程运行时使用默认线程优先级。
     */
    @Override
    public final Thread newThread(Runnable r) {
        Runnable wrapped = new PriorityRunnable(r, 0);
        Thread thread = defaultFactory.newThread(wrapped);
        thread.setName(name);
        return thread;
    }
}
