package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Wraps a stream and reports the running byte total to metrics after each successful write. On
 * IOException it reports through writeValue and rethrows.
 */
public final class ProgressOutputStream extends OutputStream {
    /**
     * -1 means no count recorded yet. While it stays -1, close skips recordBytes.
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
        long j = this.bytesWritten;
        Metrics metrics = this.session;
        if (j != -1) {
            metrics.recordBytes(j);
        }
        // Request time is stamped before the underlying close, so it is set even if close fails.
        long now = this.timer.now();
        MetricBuilder builder = metrics.builder;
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
            // Only a failed flush records time and flushes the metrics. A successful flush records
            // nothing.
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
            long j = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + 1;
            this.bytesWritten = j;
            // The cumulative total is passed, not the size of this write.
            metrics.recordBytes(j);
        } catch (IOException e) {
            WidgetUtils.writeValue(this.timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        Metrics metrics = this.session;
        try {
            this.out.write(bArr, i, i2);
            long j = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + ((long) i2);
            this.bytesWritten = j;
            metrics.recordBytes(j);
        } catch (IOException e) {
            WidgetUtils.writeValue(this.timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        Metrics metrics = this.session;
        try {
            this.out.write(bArr);
            long j = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + ((long) bArr.length);
            this.bytesWritten = j;
            metrics.recordBytes(j);
        } catch (IOException e) {
            WidgetUtils.writeValue(this.timer, metrics, metrics);
            throw e;
        }
    }
}
