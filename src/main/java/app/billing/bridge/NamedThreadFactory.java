/*
 * Creates threads through the platform's default factory and renames each one
 * "PlayBillingLibrary-" followed by a running counter.
 */
package app.billing.bridge;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    /**
     * Starts at 1 and is shared by every thread this factory makes, so names run
     * PlayBillingLibrary-1, PlayBillingLibrary-2 and so on without repeats even under concurrent
     * creation.
     */
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = defaultFactory.newThread(runnable);
        thread.setName("PlayBillingLibrary-" + threadCount.getAndIncrement());
        return thread;
    }
}
