/*
 * Picks a ScheduledThreadPoolExecutor for each submitted task and schedules the task there. Pool
 * type 1 gets a pool per tag for up to three tags, and further tags share whichever of those pools
 * has the shortest queue; every other pool type goes to one lazily created shared pool. execute,
 * schedule and removeExecutor are synchronized on the class, so selection, scheduling and removal
 * of a tag's pool never interleave. Threads come from PhotonThreadFactory, and a rejected task is
 * only logged, never run.
 */
package com.galravan.photon.im.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理类，按tag分配线程池
 *
 */
public final class ThreadPoolManager {
    private static ScheduledThreadPoolExecutor defaultPool = null;
    /**
     * Shared pool for every pool type other than 1; it is created on first use and nothing here
     * shuts it down.
     */
    private static ScheduledThreadPoolExecutor innerPool = null;
    private static ScheduledThreadPoolExecutor spareExecutor = null;

    /**
     * 以秒为单位
     */
    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    /**
     * Pools owned by tags of pool type 1; entries are added only while fewer than three exist, and
     * removeExecutor frees a slot.
     */
    private static volatile Map<Object, ScheduledThreadPoolExecutor> poolsByTag = new ConcurrentHashMap<Object, ScheduledThreadPoolExecutor>();

    /**
     * 创建并返回一个ExecutorService
     *
     * @param poolType
     * @param tag
     * @return
     */
    private synchronized static ScheduledThreadPoolExecutor selectExecutor(int poolType, Object tag) {
        switch (poolType) {
            case 1://用于消息类

                ScheduledThreadPoolExecutor executor;
                // A tag that already owns a pool always reuses it, and the reuse is logged.
                if (poolsByTag.containsKey(tag)) {
                    executor = poolsByTag.get(tag);
                    if (executor == null) {
                        executor = new ScheduledThreadPoolExecutor(3,
                                new PhotonThreadFactory(),
                                new RejectedExecutionHandler() {
                                    @Override
                                    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
                                        PhotonLogger.error("PIM_", "PhotonThreadFactory -> msgone_rejectedExecution");
                                    }
                                });
                        executor.setMaximumPoolSize(10);
                        executor.setKeepAliveTime(30, keepAliveUnit);
                    }
                    PhotonLogger.error("PIM", "task already exist ");
                } else {
                    // A new pool starts with three core threads and a 30-second keep-alive, and is
                    // mapped to the tag.
                    if (poolsByTag.size() < 3) {
                        executor = new ScheduledThreadPoolExecutor(3,
                                new PhotonThreadFactory(),
                                new RejectedExecutionHandler() {
                                    @Override
                                    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
                                        PhotonLogger.error("PIM_", "PhotonThreadFactory -> messasge_rejectedExecution");
                                    }
                                });
                        executor.setMaximumPoolSize(10);
                        executor.setKeepAliveTime(30, keepAliveUnit);
                        poolsByTag.put(tag, executor);
                    } else {
                        // 线程池已满, 选择队列最短的线程池
                        ScheduledThreadPoolExecutor shortestQueuePool = null;
                        // With three pools taken, the tag borrows the pool with the fewest queued
                        // tasks without being mapped to it, so each later call for that tag picks
                        // again; for example, queues of 5, 2 and 7 give the second pool, and on a
                        // tie the first one found is kept.
                        for (Map.Entry<Object, ScheduledThreadPoolExecutor> entry : poolsByTag
                                .entrySet()) {
                            ScheduledThreadPoolExecutor pool = entry.getValue();
                            if (shortestQueuePool == null) {
                                shortestQueuePool = pool;
                            } else {
                                if (shortestQueuePool.getQueue().size() > pool.getQueue().size()) {
                                    shortestQueuePool = pool;
                                }
                            }
                        }
                        executor = shortestQueuePool;
                    }
                }
                return executor;
            default:
                if (innerPool == null) {
                    innerPool = new ScheduledThreadPoolExecutor(3,
                            new PhotonThreadFactory(),
                            new RejectedExecutionHandler() {
                                @Override
                                public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
                                    PhotonLogger.error("PIM_", "PhotonThreadFactory -> inner_rejectedExecution");
                                }
                            });
                    innerPool.setMaximumPoolSize(10);
                    innerPool.setKeepAliveTime(30, keepAliveUnit);
                }
                // Each use of the shared pool logs its queue size through PhotonLogger.error,
                // which prints only when logging is enabled.
                PhotonLogger.error("PIM", "use innerThreadPool size:" + innerPool.getQueue().size());
                return innerPool;
        }
    }

    /**
     * 提交任务
     *
     * @param tag
     * @param task
     */
    public synchronized static void execute(Object tag, Runnable task) {
        // Uses pool type 0, the shared pool, with no delay.
        schedule(0, tag, task, 0, TimeUnit.NANOSECONDS);
    }

    public synchronized static void schedule(int poolType, Object tag, Runnable task, long delay, TimeUnit unit) {
        ScheduledThreadPoolExecutor executor = selectExecutor(poolType, tag);
        // If the chosen pool has been shut down, the task goes to that pool's rejection handler,
        // which only logs it.
        executor.schedule(task, delay, unit);
    }

    public synchronized static void removeExecutor(Object tag) {
        // The mapping is removed and the pool is shut down. The pool keeps running tasks that are already queued.
        ScheduledThreadPoolExecutor removed = poolsByTag.remove(tag);
        if (removed != null) {
            removed.shutdown();
        }
    }

    public static final class PhotonThreadFactory implements ThreadFactory {

        /**
         * Each factory, and so each pool, counts from 1, so thread names such as PhotonIM-1 repeat
         * across pools.
         */
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            String threadName = "PhotonIM-" + threadCounter.getAndIncrement();
            PhotonLogger.info("PIM_", "PhotonThreadFactory -> newThread : %s", threadName);
            return new Thread(r, threadName);
        }
    }
}
