/*
 * Wraps a ThreadPoolExecutor that runs submitted Runnables on a fixed number of threads fed by an
 * unbounded FIFO queue. It also builds one shared instance when the class loads. execute() passes
 * each task straight to that executor.
 */
package com.dorrafen.executor;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public final class ExecutorPool {
    /**
     * 线程池执行器
     */
    private final ThreadPoolExecutor    executor;

    /**
     * 工作队列
     */
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();

    /**
     * The static block that sets this must stay above the one that builds the shared instance.
     * Static initializers run in textual order, and a null unit makes the ThreadPoolExecutor
     * constructor throw.
     */
    private static final TimeUnit       keepAliveUnit;

    static {
        keepAliveUnit = TimeUnit.SECONDS;
    }

    @TargetApi(9)
    private ExecutorPool(String name, int initialPoolSize, int maxPoolSize) {
        // Core size and maximum size are both maxPoolSize. Threads beyond core are added only when
        // the queue refuses a task, so with this unbounded queue any extra tasks wait in line. The
        // keep-alive is 1 second.
        this.executor = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, 1, keepAliveUnit,
                                               workQueue, new NamedThreadFactory(name));
        // allowCoreThreadTimeOut exists only from API 9 on. With it enabled, even core threads end
        // after 1 idle second.
        if (Build.VERSION.SDK_INT >= 9) {
            this.executor.allowCoreThreadTimeOut(true);
        }
    }

    /**
     * 创建线程池
     * 
     * @param name
     * @param initialPoolSize
     * @param maxPoolSize
     */
    public static ExecutorPool create(String name, int initialPoolSize,
                                      int maxPoolSize) {
        return new ExecutorPool(name, initialPoolSize, maxPoolSize);
    }

    /**
     * 执行一个任务
     * 
     * @param command
     */
    public void execute(Runnable command) {
        this.executor.execute(command);
    }

    private static ExecutorPool instance = null;
    static {
        // Shared pool of up to 4 threads. The name is passed to NamedThreadFactory.
        instance = new ExecutorPool("simple-executor-pool-", 2, 4);
    }

    /**
     * The SDK's shared pool (the gateway calls run on it).
     */
    public static ExecutorPool getInstance() {
        return instance;
    }

}
