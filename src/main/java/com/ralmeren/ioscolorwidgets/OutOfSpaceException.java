/*
 * Checked IOException for a write past the end of a flat byte array, keeping the
 * IndexOutOfBoundsException as its cause. The second constructor appends a caller detail after the
 * fixed message.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }

    public OutOfSpaceException(String str, IndexOutOfBoundsException indexOutOfBoundsException) {
        super(AnalyticsHelper.concat("CodedOutputStream was writing to a flat byte array and ran out of space.: ", str), indexOutOfBoundsException);
    }
}
