/*
 * Wraps an OutputStream and reports the running byte count and timing for each write to a Metrics
 * session. Each successful write adds its length to bytesWritten and passes the new total to
 * recordBytes. close records the total and a completion time from the TimeSource before closing
 * the wrapped stream. Any IOException from the wrapped stream is reported through
 * WidgetUtils.writeValue, or through recordTime and Flusher.flushMetrics in flush, and then
 * rethrown.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.io.OutputStream;

public final class ProgressOutputStream extends OutputStream {
    /**
     * -1 means nothing has been written yet, so close skips recordBytes and the first write counts
     * from 0.
     */
    public long bytesWritten = -1;
    public final OutputStream out;
    public final Metrics session;
    public final TimeSource timer;

    public ProgressOutputStream(OutputStream outputStream, Metrics metrics, TimeSource timeSource) {
        this.out = outputStream;
        this.session = metrics;
        this.timer = timeSource;
    }

    @Override
    public final void close() throws IOException {
        long total = this.bytesWritten;
        Metrics metrics = this.session;
        if (total != -1) {
            metrics.recordBytes(total);
        }
        // The completion time is stamped before the wrapped stream is closed, so it is set even
        // when that close throws.
        long now = this.timer.now();
        MetricBuilder builder = metrics.builder;
        // Called before the builder's instance is modified.
        builder.copyOnWrite();
        NetworkRequestMetric.setTimeToRequestCompletedUs((NetworkRequestMetric) builder.instance, now);
        try {
            this.out.close();
        } catch (IOException e) {
            WidgetUtils.writeValue(this.timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final void flush() throws IOException {
        try {
            this.out.flush();
        } catch (IOException e) {
            long now = this.timer.now();
            Metrics metrics = this.session;
            metrics.recordTime(now);
            Flusher.flushMetrics(metrics);
            throw e;
        }
    }

    @Override
    public final void write(int i) throws IOException {
        Metrics metrics = this.session;
        try {
            this.out.write(i);
            // The total is cumulative: writing one byte three times reports 1, 2 and then 3.
            long total = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + 1;
            this.bytesWritten = total;
            metrics.recordBytes(total);
        } catch (IOException e) {
            WidgetUtils.writeValue(this.timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        Metrics metrics = this.session;
        try {
            this.out.write(buffer, offset, length);
            // Counts the requested length, not the array size; writing 5 bytes from a 100-byte
            // array after 10 earlier bytes reports 15.
            long total = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + length;
            this.bytesWritten = total;
            metrics.recordBytes(total);
        } catch (IOException e) {
            WidgetUtils.writeValue(this.timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        Metrics metrics = this.session;
        try {
            this.out.write(buffer);
            // Counts the full array, so an empty array leaves the total unchanged but still moves
            // it from -1 to 0.
            long total = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + buffer.length;
            this.bytesWritten = total;
            metrics.recordBytes(total);
        } catch (IOException e) {
            WidgetUtils.writeValue(this.timer, metrics, metrics);
            throw e;
        }
    }
}
