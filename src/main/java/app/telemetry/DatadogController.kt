/*
 * Sets up the Datadog SDK at construction, choosing credentials by brand name, then enables
 * tracing and RUM with a filter that drops some noisy error messages. After that, reportError and
 * reportEvent pass their data to the global RUM monitor of the default SDK instance, as errors and
 * as custom actions. This class must be built first, because DatadogTracingInterceptor requires an
 * initialized SDK.
 */
package app.telemetry

import android.content.Context
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import app.ui.helpers.BrandResources
import app.ui.helpers.DebugLog
import reporting.RetrofitFactory

class DatadogController(
    context: Context,
    brandResources: BrandResources,
) : RetrofitFactory, CoroutineLauncher by createFlowsHandler() {

    /**
     * Initializes the Datadog SDK for the current brand on the EU1 site and enables tracing and RUM.
     */
    init {
        // The token and the application ID below come from the same brand switch, so both always
        // belong to one brand.
        val rumToken = when (BrandResources.getBrandName()) {
            "Melranex" -> "<DATADOG_CLIENT_TOKEN_BRAND_A>"
            "ChargeGlobal" -> "<DATADOG_CLIENT_TOKEN_BRAND_B>"
            else -> ""
        }

        val applicationId = when (BrandResources.getBrandName()) {
            "Melranex" -> "<DATADOG_RUM_APPLICATION_ID_BRAND_A>"
            "ChargeGlobal" -> "<DATADOG_RUM_APPLICATION_ID_BRAND_B>"
            else -> ""
        }

        val configuration = Configuration.Builder(rumToken, "prod", "NorthwindProd", null)
            .useSite(DatadogSite.EU1)
            .setCrashReportsEnabled(true)
            .build()

        // With PENDING consent the SDK keeps collected data without uploading it until consent is
        // changed to granted.
        Datadog.initialize(context, configuration, TrackingConsent.PENDING)

        Trace.enable(TraceConfiguration.Builder().build())

        // Prefixes are matched ignoring case; for example, a message starting
        // "JobCancellationException: StandaloneCoroutine was cancelled" is dropped before it
        // reaches RUM.
        val eventMessageFilter = EventMessageFilter(
            listOf(
                "JobCancellationException",
                "java.io.IOException: Canceled",
                "java.net.UnknownHostException: Unable to resolve host"
            )
        )

        // A sampleRate of 100 keeps every session. Enabled last so the config carries every
        // option set above.
        Rum.enable(
            RumConfiguration.Builder(applicationId)
                .setSessionSampleRate(100f)
                .trackUserInteractions(emptyArray())
                .useViewTrackingStrategy(ActivityViewTrackingStrategy(false))
                .setErrorEventMapper(eventMessageFilter)
                .build()
        )
    }

    override fun reportError(throwable: Throwable, attributes: Map<String, Any?>) {
        // Every error carries the same fixed message and the SOURCE origin, while the throwable
        // and the attributes hold the details.
        GlobalRumMonitor.get(Datadog.getInstance(null)).addError(
            "CoroutineOnException: exception has been swallowed",
            source = RumErrorSource.SOURCE,
            throwable = throwable,
            attributes = attributes,
        )
    }

    override fun reportEvent(name: String, attributes: Map<String, Any?>) {
        // Writes the name and attributes to the local debug log, then records them as a custom RUM
        // action.
        LOG.log("sendEvent: $name $attributes")
        GlobalRumMonitor.get(Datadog.getInstance(null)).addAction(
            type = RumActionType.CUSTOM,
            name = name,
            attributes = attributes,
        )
    }

    private companion object {
        private val LOG = DebugLog("DatadogController")
    }
}
