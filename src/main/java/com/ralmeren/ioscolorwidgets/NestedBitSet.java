/*
 * Bit list of open-ended length, kept as a chain of 64-bit words where each node holds positions 0
 * to 63 and passes higher ones to child with 64 subtracted. Besides set, clear and get, it counts
 * set bits below a position and can insert or remove a position. Insert and remove shift every
 * later bit by one across the whole chain by carrying bit 63 to or from the child's bit 0. Reads
 * and writes past the last node create empty children through ensureChild.
 */
package com.ralmeren.ioscolorwidgets;

public final class NestedBitSet {
    public long bits;
    public Object child;
    /**
     * Only kind 0 gets the binary toString, and every child made by ensureChild is kind 0.
     */
    public final int kind;

    public NestedBitSet(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.bits = 0;
            return;
        }
        this.bits = 0;
        this.child = CloseReason.REASON_UNKNOWN;
    }

    public final void clearAll() {
        this.bits = 0;
        Object obj = this.child;
        if (obj != null) {
            ((NestedBitSet) obj).clearAll();
        }
    }

    public final void clearBit(int i) {
        // With no child, every position from 64 up is already clear, so there is nothing to do.
        if (i >= 64) {
            Object obj = this.child;
            if (obj != null) {
                ((NestedBitSet) obj).clearBit(i - 64);
                return;
            }
            return;
        }
        this.bits &= ~(1L << i);
    }

    /**
     * Counts set bits at positions strictly below i; for bits 0b1011 and i 2, mask - 1 is 0b11,
     * giving 2, and for i at least 64 the whole word is added to the child's count for i - 64.
     */
    public final int countBitsBelow(int i) {
        if (this.child == null) {
            if (i >= 64) {
                return Long.bitCount(this.bits);
            }
        } else if (i >= 64) {
            return ((NestedBitSet) this.child).countBitsBelow(i - 64) + Long.bitCount(this.bits);
        }
        long mask = 1L << i;
        return Long.bitCount(this.bits & (mask - 1));
    }

    public final void ensureChild() {
        if (this.child == null) {
            this.child = new NestedBitSet(0);
        }
    }

    public final boolean get(int i) {
        if (i < 64) {
            if ((this.bits & (1L << i)) != 0) {
                return true;
            }
            return false;
        }
        ensureChild();
        return ((NestedBitSet) this.child).get(i - 64);
    }

    /**
     * Deletes position i and closes the gap, returning whether it was set; clearing the bit before
     * the rotation keeps a 1 from wrapping into bit 63.
     */
    public final boolean removeBit(int i) {
        if (i >= 64) {
            ensureChild();
            return ((NestedBitSet) this.child).removeBit(i - 64);
        }
        boolean wasSet = true;
        long mask = 1L << i;
        if ((this.bits & mask) == 0) {
            wasSet = false;
        }
        long cleared = this.bits & ~mask;
        this.bits = cleared;
        // Shift the bits above the removed one down by one position
        this.bits = ((mask - 1) & cleared) | Long.rotateRight(cleared & ~(mask - 1), 1);
        if (this.child != null) {
            // Pulls the child's first bit into the freed bit 63, then removes it from the child so
            // the whole chain moves down together.
            if (((NestedBitSet) this.child).get(0)) {
                setBit(63);
            }
            ((NestedBitSet) this.child).removeBit(0);
        }
        return wasSet;
    }

    /**
     * Opens a gap at i by shifting positions i and above up one; for bits 0b101, i 1 and value
     * true the shift gives 0b1001 and setting bit 1 gives 0b1011.
     */
    public final void insertBit(int i, boolean value) {
        if (i >= 64) {
            ensureChild();
            ((NestedBitSet) this.child).insertBit(i - 64, value);
            return;
        }
        long oldBits = this.bits;
        boolean lastBit = (Long.MIN_VALUE & oldBits) != 0;
        long mask = (1L << i) - 1;
        this.bits = (oldBits & ~mask) << 1 | (oldBits & mask);
        if (value) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // An existing child must shift even when the carried bit is 0, or its bits would drift out
        // of line with this word.
        if (lastBit || this.child != null) {
            ensureChild();
            ((NestedBitSet) this.child).insertBit(0, lastBit);
        }
    }

    public final void setBit(int i) {
        if (i >= 64) {
            ensureChild();
            ((NestedBitSet) this.child).setBit(i - 64);
            return;
        }
        this.bits |= 1L << i;
    }

    @Override
    public final String toString() {
        if (this.kind != 0) {
            return super.toString();
        }
        if (this.child == null) {
            return Long.toBinaryString(this.bits);
        }
        return this.child.toString() + "xx" + Long.toBinaryString(this.bits);
    }
}
