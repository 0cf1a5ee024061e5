package app.telemetry

import android.content.Context
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumErrorSource
import interaction.DefaultInteractionPredicate
import interaction.TargetAttributesProvider
import app.ui.helpers.BrandResources
import app.ui.helpers.DebugLog
import reporting.RetrofitFactory
import rum.RumSettings
import sdkcore.TracerHolder
import tracing.TraceSampleConfig
import viewtracking.ScreenTrackingStrategy

class DatadogController(
    context: Context,
    brandResources: BrandResources,
) : RetrofitFactory, CoroutineLauncher by createFlowsHandler() {

    /**
     * Initializes the Datadog SDK for the current brand on the EU1 site and enables tracing and RUM.
     */
    init {
        // Token and application id are both chosen by brand name, so the two whens must list the
        // same brands.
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

        // Sends data to the EU1 site instead of the default site.
        val coreConfig = Configuration.DEFAULT_CORE_CONFIG.copy(
            site = DatadogSite.EU1
        )

        val configuration = Configuration(
            coreConfig,
            rumToken,
            "prod",
            "NorthwindProd",
            null,
            true,
            emptyMap(),
        )

        // Must run before getInstance below, and before any DatadogTracingInterceptor is built,
        // since its init requires it.
        Datadog.b(context, configuration)

        val spanMapper = TraceSampleConfig(0, 0, 0)
        // The cast throws ClassCastException if the instance is not a TracerHolder.
        val tracerHolder = Datadog.getInstance(null) as TracerHolder
        tracerHolder.registerFeature(
            com.datadog.android.trace.internal.a_2(tracerHolder, null, spanMapper, true)
        )

        // Each copy layers one option over the previous config; a sampleRate of 100 keeps every
        // session.
        val rumConfig = com.datadog.android.rum.internal.a_2.B.copy(
            sampleRate = 100f,
        )

        val userTrackingConfig = rumConfig.copy(
            touchTargetExtraAttributesProviders = arrayOf<TargetAttributesProvider>().toList(),
            interactionPredicate = DefaultInteractionPredicate(),
        )

        val viewTrackingConfig = userTrackingConfig.copy(
            viewTrackingStrategy = ScreenTrackingStrategy(),
        )

        // Prefixes are matched case-insensitively against the start of each error message.
        val eventMessageFilter = EventMessageFilter(
            listOf(
                "JobCancellationException",
                "java.io.IOException: Canceled",
                "java.net.UnknownHostException: Unable to resolve host"
            )
        )
        val errorTrackingConfig = viewTrackingConfig.copy(
            errorEventMapper = eventMessageFilter
        )

        // A numeric override in additionalConfig wins; for example, 20 becomes 20f, and a
        // non-number value is ignored.
        val networkLevelRate = (errorTrackingConfig
            .additionalConfig["_dd.telemetry.configuration_sample_rate"] as? Number)
            ?.toFloat()

        val updatedConfig = when {
            networkLevelRate != null -> errorTrackingConfig.copy(
                telemetryConfigurationSampleRate = networkLevelRate,
            )
            else -> errorTrackingConfig
        }

        // Enabled last so the config passed in carries every option set above.
        Rum.enable(
            RumSettings(
                applicationId,
                updatedConfig
            )
        )
    }

    /**
     * Every error gets the same fixed message; the throwable and attributes carry the detail.
     */
    override fun reportError(throwable: Throwable, attributes: Map<String, Any?>) {
        GlobalRumMonitor.get(Datadog.getInstance(null)).addError(
            "CoroutineOnException: exception has been swallowed",
            source = RumErrorSource.SOURCE,
            throwable = throwable,
            attributes = attributes,
        )
    }

    override fun reportEvent(name: String, attributes: Map<String, Any?>) {
        LOG.log("sendEvent: $name $attributes")
        // Logs locally before sending, with the attributes printed as a map string.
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
