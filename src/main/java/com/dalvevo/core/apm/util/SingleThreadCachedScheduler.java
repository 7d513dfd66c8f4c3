/*
 * Wraps a ThreadPoolExecutor that runs every task on one thread named threadName.
 */
package com.dalvevo.core.apm.util;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the submitted tasks one at a time, in the order given, on one named worker thread; the
 * thread ends after a minute without work and a new one starts with the next task.
 */
public class SingleThreadCachedScheduler {

    private final ThreadPoolExecutor mExecutor;

    public SingleThreadCachedScheduler(final String threadName) {
        // Core and maximum size are both 1 and the queue is unbounded, so tasks are never turned
        // away for capacity and run in submission order.
        mExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, threadName);
                    }
                });
        mExecutor.allowCoreThreadTimeOut(true);
    }

    public Future<?> submit(Runnable task) {
        // A task's exception is kept in the returned Future rather than thrown on the worker
        // thread.
        return mExecutor.submit(task);
    }
}
