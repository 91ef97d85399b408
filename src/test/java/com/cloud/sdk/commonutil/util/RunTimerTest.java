/*
 * Tests RunTimer on Robolectric's main looper, whose clock advances only when idled, so a timeout
 * fires at an exact millisecond. One test shows the listener is called once at 1000 ms and never
 * again. The other shows a timer with no listener runs out without throwing.
 */
package com.cloud.sdk.commonutil.util;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RunTimerTest {

    @Test
    public void theListenerHearsOnceAfterTheDelay() {
        AtomicInteger timeOuts = new AtomicInteger();
        RunTimer timer = new RunTimer();
        timer.listener = timeOuts::incrementAndGet;
        timer.start(1000);
        // 999 ms is one short of the delay, so nothing may have fired yet.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(0, timeOuts.get());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(1, timeOuts.get());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(1, timeOuts.get());
    }

    @Test
    public void withNoListenerTheTimerRunsOutQuietly() {
        new RunTimer().start(10);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
