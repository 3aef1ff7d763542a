/*
 * Creates threads for an executor and names each one "AsyncTask #n", taking n from a counter that
 * every call shares.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工厂
 */
public final class AsyncTaskThreadFactory implements ThreadFactory {

    /**
     * Starts at 1 and is bumped atomically, so threads created at the same time still get distinct
     * numbers.
     */
    private final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(runnable, "AsyncTask #" + threadCounter.getAndIncrement());
    }

}
