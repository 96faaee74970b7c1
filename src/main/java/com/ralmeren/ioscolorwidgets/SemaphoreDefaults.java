/*
 * Constants for a coroutine semaphore: marker objects for its cell states and two sizes read from
 * system properties.
 */
package com.ralmeren.ioscolorwidgets;

public abstract class SemaphoreDefaults {
    /**
     * 100 is the value used when the property is not set; SEGMENT_SIZE below follows the same
     * pattern with 16.
     */
    public static final int MAX_SPIN_CYCLES = SystemPropertyReader.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final SemaphoreState PERMIT = new SemaphoreState("PERMIT");
    public static final SemaphoreState TAKEN = new SemaphoreState("TAKEN");
    public static final SemaphoreState BROKEN = new SemaphoreState("BROKEN");
    public static final SemaphoreState CANCELLED = new SemaphoreState("CANCELLED");
    public static final int SEGMENT_SIZE = SystemPropertyReader.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
