/*
 * Configures a Ktor client for the ZalbeTix API from a ZalbeTixApiConfig, picking the block by an
 * integer index. Block 0 sets the default request through ZalbeTixRequestConfig and installs
 * content negotiation, which Ktor configures with block 1 of this same class. Block 1 registers
 * exactly one serialization format, chosen by the config's content type. Config and scope are
 * passed to the nested instance so both blocks see the same values.
 */
package client.config

import config.lambdas.HttpConfigLambda
import fi.melranex.sharedlogic.feature.sellernotifications.networking.ZalbeTixApiConfig
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import nl.adaptivity.xmlutil.serialization.XML
import org.koin.core.scope.Scope

/**
 * Any index other than 0 is treated as the content-negotiation block.
 */
class ZalbeTixClientConfig(
    val config: ZalbeTixApiConfig,
    val scope: Scope,
    val originalParameterIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(originalParameter: Any?) {
        val scope = this.scope
        val config = this.config
        when (originalParameterIndex) {
            0 -> {
                // The star projection lets block 0 configure a client of any engine type.
                val clientConfig = originalParameter as HttpClientConfig<*>
                // Every request takes defaults from block 0 of ZalbeTixRequestConfig.
                clientConfig.defaultRequest(ZalbeTixRequestConfig(config, 0))
                // Negotiation settings come from a new instance with index 1, which carries the
                // same config and scope.
                clientConfig.install(
                    ContentNegotiation,
                    ZalbeTixClientConfig(config, scope, 1),
                )
            }
            else -> {
                val negotiationConfig = originalParameter as ContentNegotiation.Config
                val contentType = config.contentType
                val xmlContentType = ContentType.Application.Xml
                // Only an exact match with XML selects XML; every other content type uses the
                // JSON format from the scope.
                if (contentType == xmlContentType) {
                    // XML format with extra configuration applied by HttpConfigLambda(4)
                    val configure = HttpConfigLambda(4)
                    val xmlFormat = XML(configure = configure)
                    negotiationConfig.register(
                        xmlContentType,
                        KotlinxSerializationConverter(xmlFormat),
                    )
                } else {
                    // In this branch no XML converter is registered, so only JSON bodies are
                    // handled.
                    negotiationConfig.json(scope.get<Json>())
                }
            }
        }
    }
}
