/*
 * Builds threads through the platform default factory and wraps each task so it runs at the
 * default priority. Each thread is named with the given name followed by a sequence number.
 */
package thread;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 创建一个线程工厂，该线程工厂创建具有给定名称的线程，其中包含用于统计线程的计数器。
 */
public class CountingThreadFactory implements ThreadFactory {

    private final AtomicInteger counter = new AtomicInteger();

    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    private final String name;

    /**
     创建具有给定名称的计数线程的新线程工厂。
     */
    public CountingThreadFactory(String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Runnable wrapped = new PriorityRunnable(r, 0);
        Thread thread = defaultFactory.newThread(wrapped);
        // getAndIncrement hands out 0, 1, 2 and so on, distinct even under concurrent calls,
        // giving names such as pool[0] and pool[1].
        int count = counter.getAndIncrement();
        thread.setName(name + "[" + count + "]");
        return thread;
    }
}
