/*
 * Installs a handler for uncaught exceptions on every thread and puts the earlier one back on
 * teardown. The earlier default handler is both remembered here for restoring and chained into the
 * new handler.
 */
package app.crash

import S1.a_2
import S1.d_2
import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A feature that installs an uncaught exception handler to report crashes.
 */
internal class CrashReportFeature(
    private val sdkCore: d_2
) : a_2 {

    private val enabled = AtomicBoolean(false)
    private var previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun c(context: Context) {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()

        val handler = com.datadog.android.error.internal.a_2(sdkCore, context)
        // The handler that was the default until now is stored in the new handler, so it is kept
        // in the chain.
        handler.c = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(handler)

        enabled.set(true)
    }

    override fun a() {
        // This restores the handler recorded by the last install. If it runs before any install,
        // it restores the one captured at construction.
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        enabled.set(false)
    }

    override val name: String
        get() = featureName

    private companion object {
        private const val featureName = "crash"
    }
}
