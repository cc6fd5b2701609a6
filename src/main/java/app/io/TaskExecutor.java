/*
 * Holds a process-wide worker pool behind one lock. setPoolSize builds or replaces the pool,
 * execute submits tasks to it, and getScheduledExecutor hands out a separate scheduled pool. Both
 * accessors yield nothing usable unless running is true and their pool exists and is not shut
 * down.
 */
package app.io;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {

    public static final TaskExecutor INSTANCE = new TaskExecutor();

    public ScheduledThreadPoolExecutor scheduledExecutor;
    public ThreadPoolExecutor executor;
    public boolean running;
    public final Object lock = new Object();

    public final void setPoolSize(int size) {
        synchronized (lock) {
            // The size is clamped to 2..1000, so a request of 0 gives 2 threads and a request of
            // 5000 gives 1000.
            final int actual = Math.max(2, Math.min(size, 1000));
            final ThreadPoolExecutor executor = this.executor;
            if (executor == null ||
                    executor.isShutdown() ||
                    executor.getCorePoolSize() != actual ||
                    executor.getMaximumPoolSize() != actual) {
                final ThreadPoolExecutor old = this.executor;
                final ArrayBlockingQueue<Runnable> queue =
                        new ArrayBlockingQueue<>(Math.max(8, actual * 8));
                this.executor = new ThreadPoolExecutor(
                        actual, actual, 60, TimeUnit.SECONDS, queue,
                        new NamedThreadFactory("worker"),
                        new ThreadPoolExecutor.AbortPolicy());
                // Core and maximum sizes are equal, so without this no idle thread would exit
                // after the 60-second keep-alive.
                this.executor.allowCoreThreadTimeOut(true);
                if (old != null) {
                    // The old pool is shut down only after its replacement is installed; tasks
                    // already queued on it still run.
                    old.shutdown();
                }
            }
        }
    }

    public final boolean execute(Runnable task) {
        final ThreadPoolExecutor executor;
        synchronized (lock) {
            if (!running || this.executor == null || this.executor.isShutdown()) {
                executor = null;
            } else {
                executor = this.executor;
            }
        }
        // The pool is read under the lock but used outside it. A concurrent setPoolSize may shut
        // it down first, and the rejected submit then returns false.
        if (executor == null) {
            return false;
        }
        try {
            executor.execute(task);
            return true;
        } catch (RejectedExecutionException ignored) {
            return false;
        }
    }

    public final ScheduledThreadPoolExecutor getScheduledExecutor() {
        synchronized (lock) {
            if (!running || this.scheduledExecutor == null || this.scheduledExecutor.isShutdown()) {
                return null;
            }
            return this.scheduledExecutor;
        }
    }
}
