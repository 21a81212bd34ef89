// Stand-in for the measurement result receiver (minified gim.o0_2): q0 waits up to the timeout for the value.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class o0_2 {
    final CountDownLatch done = new CountDownLatch(1);
    volatile String value;

    public void b(String result) {
        value = result;
        done.countDown();
    }

    public String q0(long timeoutMs) {
        try {
            done.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return value;
    }
}
