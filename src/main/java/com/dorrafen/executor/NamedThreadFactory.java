/*
 * Names each thread a pool creates with a fixed prefix and a running count that starts at 1.
 */
package com.dorrafen.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the pool's threads name + 1, name + 2 ...
 */
class NamedThreadFactory implements ThreadFactory {

    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet keeps numbers distinct under concurrent calls: with name "io" the first
        // two threads are io1 and io2.
        return new Thread(r, name + count.incrementAndGet());
    }
}
