/*
 * Creates threads whose names join a fixed prefix, the given name and a counter starting at 1, so
 * a factory built with "worker" gives names ending "-worker-1", then "-worker-2".
 */
package app.io;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final AtomicInteger counter = new AtomicInteger(1);
    public final String prefix;

    public NamedThreadFactory(String s) {
        this.prefix = s;
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "brigops-" + prefix + "-" + counter.getAndIncrement());
    }
}
