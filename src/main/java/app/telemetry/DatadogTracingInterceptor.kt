/*
 * Adds Datadog tracing headers to OkHttp requests sent to the API hosts of the active storage
 * instance, passing each request to Datadog's own interceptor.
 */
package app.telemetry

import app.config2.AppConfig
import app.config2.DefaultStorage
import com.datadog.android.Datadog
import com.datadog.android.trace.TracingHeaderType
import fi.melranex.sharedlogic.ApiVersion
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URL

class DatadogTracingInterceptor(
    controller: DatadogController,
) : Interceptor {

    init {
        // Throws IllegalArgumentException unless the SDK is initialized, which DatadogController's
        // init does.
        require(Datadog.isInitialized(null))
    }

    /**
     * Maps each ApiVersion host, reduced by URL parsing to a bare host name, to the Datadog and
     * W3C trace-context header types; any other storage value throws.
     */
    private val hostTracingHeaders = ApiVersion
        .entries
        .associate { version ->
            val host = when (AppConfig.storage) {
                DefaultStorage.defaultInstance -> version.defaultHost
                DefaultStorage.secondaryInstance ->
                    version.secondaryHost

                else -> throw NoWhenBranchMatchedException()
            }

            URL("https://${host}").host to setOf(
                TracingHeaderType.DATADOG,
                TracingHeaderType.TRACECONTEXT,
            )
        }

    private val datadogInterceptor = lazy {
        com.datadog.android.okhttp.DatadogInterceptor.Builder(hostTracingHeaders).build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return datadogInterceptor.value.intercept(chain)
    }
}
