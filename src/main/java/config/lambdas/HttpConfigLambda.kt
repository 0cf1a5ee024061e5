package config.lambdas

import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import nl.adaptivity.xmlutil.XmlDeclMode
import nl.adaptivity.xmlutil.serialization.XmlConfig
import okhttp3.OkHttpClient

/** The clients' plugin settings; [index] picks which: 2/8 timeouts, 3/9 logging, 4/10 the XML format, 5/11 the OkHttp engine. */
class HttpConfigLambda(val index: Int) : (Any?) -> Unit {
    override fun invoke(config: Any?) {
        when (index) {
            // 45 s, as the OkHttp builder's read and connect timeouts.
            2, 8 -> (config as HttpTimeout.HttpTimeoutCapabilityConfiguration).apply {
                requestTimeoutMillis = 45_000
                connectTimeoutMillis = 45_000
                socketTimeoutMillis = 45_000
            }
            3, 9 -> (config as Logging.Config).level = LogLevel.INFO
            // One line, no XML declaration.
            4, 10 -> (config as XmlConfig.Builder).apply {
                xmlDeclMode = XmlDeclMode.None
                indentString = ""
            }
            else -> (config as OkHttpClient.Builder).retryOnConnectionFailure(true)
        }
    }
}
