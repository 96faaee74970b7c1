/*
 * Receives per-frame timing from an Android window and copies each enabled duration into the
 * matching slot of a FrameMetricsRecorder. Bit i of the recorder's enabledMetrics selects
 * metricValues[i]. A mask of 5, for example, records only the total duration (slot 0) and
 * layout/measure (slot 2). Each value is passed to FrameMetricsRecorder.recordValue together with
 * its slot, and the dropped-frame count argument is not read.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsForwarder implements Window.OnFrameMetricsAvailableListener {
    public final FrameMetricsRecorder recorder;

    public FrameMetricsForwarder(FrameMetricsRecorder frameMetricsRecorder) {
        this.recorder = frameMetricsRecorder;
    }

    @Override // android.view.Window.OnFrameMetricsAvailableListener
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        FrameMetricsRecorder frameMetricsRecorder = this.recorder;
        if ((frameMetricsRecorder.enabledMetrics & 1) != 0) {
            FrameMetricsRecorder.recordValue(frameMetricsRecorder.metricValues[0], frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION));
        }
        // The mask is read into a local once here, so all the later checks test this single
        // snapshot of enabledMetrics.
        int mask = frameMetricsRecorder.enabledMetrics;
        if ((mask & 2) != 0) {
            FrameMetricsRecorder.recordValue(frameMetricsRecorder.metricValues[1], frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION));
        }
        if ((mask & 4) != 0) {
            FrameMetricsRecorder.recordValue(frameMetricsRecorder.metricValues[2], frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION));
        }
        if ((mask & 8) != 0) {
            FrameMetricsRecorder.recordValue(frameMetricsRecorder.metricValues[3], frameMetrics.getMetric(FrameMetrics.DRAW_DURATION));
        }
        if ((mask & 16) != 0) {
            FrameMetricsRecorder.recordValue(frameMetricsRecorder.metricValues[4], frameMetrics.getMetric(FrameMetrics.SYNC_DURATION));
        }
        // Bit 64 is tested before bit 32, but each bit still writes its own slot: 64 to slot 6 and
        // 32 to slot 5.
        if ((mask & 64) != 0) {
            FrameMetricsRecorder.recordValue(frameMetricsRecorder.metricValues[6], frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION));
        }
        if ((mask & 32) != 0) {
            FrameMetricsRecorder.recordValue(frameMetricsRecorder.metricValues[5], frameMetrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION));
        }
        if ((mask & 128) != 0) {
            FrameMetricsRecorder.recordValue(frameMetricsRecorder.metricValues[7], frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION));
        }
        if ((mask & 256) != 0) {
            FrameMetricsRecorder.recordValue(frameMetricsRecorder.metricValues[8], frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION));
        }
    }
}
