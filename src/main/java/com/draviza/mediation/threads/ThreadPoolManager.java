/*
 * Lazily created shared holder of one cached thread pool; addCallable submits any Callable and
 * discards the returned Future, so the task's return value and any exception it throws are not
 * observed.
 */
package com.draviza.mediation.threads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
    public final ExecutorService executor;

    public static ThreadPoolManager instance;

    public ThreadPoolManager() {
        executor = Executors.newCachedThreadPool();
    }

    public static ThreadPoolManager getInstance() {
        if (null == instance) {
            instance = new ThreadPoolManager();
        }

        return instance;
    }

    public void addCallable(Callable<?> callable) {
        executor.submit(callable);
    }

}
