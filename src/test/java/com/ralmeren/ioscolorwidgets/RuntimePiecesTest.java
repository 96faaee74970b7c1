/*
 * Checks small runtime helpers, each built directly and checked by assertions: a settable future
 * that completes once and can follow another future, an array-backed immutable list with an offset
 * iterator, a zone-id parser, a dispatcher whose executor rejects work, and the rounding and range
 * check of a precise duration field.
 */
package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/** Issue 13: futures, immutable collections, zone ids, dispatchers, precise fields. */
public class RuntimePiecesTest {
    @Test
    public void settableFutureCompletesOnce() throws Exception {
        SettableFuture future = new SettableFuture();
        AtomicInteger runs = new AtomicInteger();
        future.addListener(runs::incrementAndGet, DirectExecutor2.INSTANCE);
        // With no outcome set yet, a timed get must time out instead of returning; the 10 ms wait
        // keeps the test short.
        assertThrows(TimeoutException.class, () -> future.get(10, TimeUnit.MILLISECONDS));
        assertTrue(future.set("first"));
        // Only the first completion counts: the later set and setException both return false, and
        // the value stays "first".
        assertFalse(future.set("second"));
        assertFalse(future.setException(new IOException()));
        assertEquals("first", future.get());
        // The listener was added before completion with a direct executor, so it runs on the
        // successful set and exactly once.
        assertEquals(1, runs.get());

        SettableFuture failed = new SettableFuture();
        failed.setException(new IOException("broken"));
        // A failure comes out of get wrapped in ExecutionException, with the set exception as its
        // cause.
        ExecutionException e = assertThrows(ExecutionException.class, failed::get);
        assertEquals("broken", e.getCause().getMessage());

        // Following another future: the outcome is copied when it finishes, a null result included.
        SettableFuture outer = new SettableFuture();
        SettableFuture inner = new SettableFuture();
        assertTrue(outer.setFuture(inner));
        // Once bound to inner, outer refuses a direct set, yet it is still not done until inner
        // finishes.
        assertFalse(outer.set("other"));
        assertFalse(outer.isDone());
        inner.set(null);
        assertTrue(outer.isDone());
        assertNull(outer.get());

        // A cancelled future passes the cancellation on instead.
        SettableFuture cancelled = new SettableFuture();
        assertTrue(cancelled.cancel(true));
        SettableFuture input = new SettableFuture();
        // A cancelled future refuses to follow input and cancels input instead.
        assertFalse(cancelled.setFuture(input));
        assertTrue(input.isCancelled());
    }

    @Test
    public void immutableListsRefuseChanges() {
        // The length argument 3 limits the list to the first three array slots, so "unused" is not
        // an element, as the equality below shows.
        ArrayImmutableList list = ImmutableList.fromArray(3, new Object[] {"a", "b", "c", "unused"});
        assertThrows(UnsupportedOperationException.class, () -> list.add("d"));
        assertThrows(UnsupportedOperationException.class, () -> list.set(0, "x"));
        assertThrows(UnsupportedOperationException.class, () -> list.remove(0));
        assertThrows(UnsupportedOperationException.class, list::clear);
        assertEquals(Arrays.asList("a", "b", "c"), list);
        // The hash must equal that of any List with the same elements in the same order.
        assertEquals(Arrays.asList("a", "b", "c").hashCode(), list.hashCode());
        assertEquals(Arrays.asList("b", "c"), list.subList(1, 3));
        assertEquals(Arrays.asList("c", "b", "a"), list.reverse());
        // A length of 0 gives the shared EMPTY instance rather than a new list.
        assertSame(ArrayImmutableList.EMPTY, ImmutableList.fromArray(0, new Object[0]));
        // A list iterator may start at index 0 to size (3), so 4 is out of range.
        assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(4));
        assertFalse(list.contains(null));

        // An offset of 2 skips "a" and "b", so only "c" is left to iterate.
        SourceIterator skipping = new SourceIterator(new OffsetCollection(list, 2));
        assertEquals("c", skipping.next());
        assertFalse(skipping.hasNext());
        assertThrows(UnsupportedOperationException.class, skipping::remove);
    }

    @Test
    public void zoneIdsParseToTheLongestKnownId() {
        ParseBucket bucket = new ParseBucket();
        // The result is the position after the match: "America/New_York" has 16 characters, so the
        // trailing '!' is left unparsed.
        assertEquals(16, ZoneIdParser.INSTANCE.parseInto(bucket, "America/New_York!", 0));
        assertEquals("America/New_York", bucket.zone.id);
        assertEquals(20, ZoneIdParser.INSTANCE.parseInto(bucket, "America/Indiana/Knox", 0));
        assertEquals("America/Indiana/Knox", bucket.zone.id);
        // A failure returns the complement of the start position: ~3 is -4, so the caller can
        // still recover index 3.
        assertEquals(~3, ZoneIdParser.INSTANCE.parseInto(bucket, "at Nowhere/Land", 3));
    }

    @Test
    public void rejectedWorkCancelsItsContextAndRunsOnTheIoPool() throws InterruptedException {
        BackgroundDispatcher context = new BackgroundDispatcher();
        // This executor rejects every task it is given.
        ExecutorDispatcher dispatcher = new ExecutorDispatcher(r -> {
            throw new RejectedExecutionException("full");
        });
        CountDownLatch ran = new CountDownLatch(1);
        dispatcher.dispatch(context, ran::countDown);
        // The task must still run after the rejection; the test waits up to 5 s for it.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals("The task was rejected", context.cancellation.getMessage());
        assertTrue(context.cancellation.getCause() instanceof RejectedExecutionException);
    }

    @Test
    public void preciseFieldsRoundDownAndCheckTheirRange() {
        // Seconds of the minute: a 1000 ms unit, values 0 to 59.
        PreciseDurationField seconds = new PreciseDurationField(new ChronologyBase("secondOfMinute", new DurationFieldType("seconds")), 1000) {
            @Override
            public int get(long instant) {
                // floorMod keeps the second in 0 to 59 even for negative instants.
                return (int) Math.floorMod(instant / 1000, 60L);
            }

            @Override
            public long add(int value, long instant) {
                // The multiplication is done in long (1000L), so large values do not overflow int.
                return instant + value * 1000L;
            }

            @Override
            public long getDifferenceAsLong(long minuend, long subtrahend) {
                return (minuend - subtrahend) / 1000;
            }

            @Override
            public long getDifference(long minuend, long subtrahend) {
                return getDifferenceAsLong(minuend, subtrahend);
            }

            @Override
            public int getMaximumValue() {
                return 59;
            }
        };
        // roundFloor rounds toward negative infinity: -1500 goes down to -2000, not up to -1000.
        assertEquals(-2000, seconds.roundFloor(-1500));
        assertEquals(-2000, seconds.roundFloor(-2000));
        // The remainder is the instant minus its floor: -1500 - (-2000) = 500.
        assertEquals(500, seconds.remainder(-1500));
        // 2300 is second 2 plus 300 ms; setting 5 adds 3 × 1000, which gives 5300 and keeps the
        // 300 ms.
        assertEquals(5_300, seconds.set(5, 2_300)); // from second 2 to second 5
        // 60 is above getMaximumValue (59), so set refuses it, and the message names the field
        // given to ChronologyBase.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> seconds.set(60, 0));
        assertEquals("Value 60 for secondOfMinute must be in the range [0,59]", e.getMessage());
    }
}
