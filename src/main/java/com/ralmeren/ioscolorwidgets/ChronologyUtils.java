package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Index and value-range checks, and an uninterruptible Future.get. */
public final class ChronologyUtils {
    private ChronologyUtils() {
    }

    /** index may be 0 to size inclusive. */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") must be within 0.." + size);
        }
    }

    /** Rejects a value outside lower..upper for the field. */
    public static void verifyValueBounds(DateTimeFieldBase field, int value, int lower, int upper) {
        if (value < lower || value > upper) {
            throw new IllegalArgumentException("Value " + value + " for " + field.getName()
                    + " must be in the range [" + lower + "," + upper + "]");
        }
    }

    /** Waits for the result, retrying on interrupts and restoring the interrupt flag afterwards. */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
