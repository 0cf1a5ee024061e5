/*
 * Receives per-frame timing from an Android window and stores each frame's deadline in the
 * monitor's w field, replacing the previous value.
 */
package app.metrics

import android.view.FrameMetrics
import android.view.Window
import com.datadog.android.rum.internal.vitals.a_2

class FrameMetricsListener(val monitor: a_2) : Window.OnFrameMetricsAvailableListener {
    override fun onFrameMetricsAvailable(
        window: Window,
        frameMetrics: FrameMetrics,
        dropCountSinceLastInvocation: Int,
    ) {
        // DEADLINE is in nanoseconds, and dropCountSinceLastInvocation is not used.
        val metric = frameMetrics.getMetric(FrameMetrics.DEADLINE)
        monitor.w = metric
    }

}
