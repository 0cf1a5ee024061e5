package client.config

import Cc.p_2
import config.lambdas.HttpConfigLambda
import fi.melranex.sharedlogic.feature.sellernotifications.networking.ZalbeTixApiConfig
import nl.adaptivity.xmlutil.serialization.e_2
import org.koin.core.scope.Scope

class ZalbeTixClientConfig(
    val config: ZalbeTixApiConfig,
    val scope: Scope,
    val originalParameterIndex: Int,
) : (Any?) -> Unit {
    /**
     * Index 0 configures the client itself; any other index configures its content negotiation.
     */
    override fun invoke(originalParameter: Any?) {
        val scope = this.scope
        val config = this.config
        when (originalParameterIndex) {
            0 -> {
                val clientConfig = originalParameter as io.ktor.client.b_2<*>
                // Every request takes defaults from block 0 of ZalbeTixRequestConfig.
                io.ktor.client.plugins.c_2.a(clientConfig, ZalbeTixRequestConfig(config, 0))
                clientConfig.b(
                    io.ktor.client.plugins.contentnegotiation.b_2.c,
                    ZalbeTixClientConfig(config, scope, 1),
                )
            }
            else -> {
                val negotiationConfig = originalParameter as ab.c_2
                val contentType = config.contentType
                val xmlContentType = ib.b_2.b
                // Only an exact match with ib.b_2.b selects XML; every other content type uses the
                // JSON format from the scope.
                if (contentType == xmlContentType) {
                    // XML format derived from the default one with extra configuration applied
                    val defaultXml = io.ktor.serialization.kotlinx.xml.a_2.a
                    val configure = HttpConfigLambda(4)
                    // The serializers module is kept from the default format; only the builder
                    // settings are changed by HttpConfigLambda(4).
                    val serializersModule = defaultXml.b
                    val configBuilder = p_2(defaultXml.a)
                    configure.invoke(configBuilder)
                    val xmlFormat = e_2(configBuilder, serializersModule)
                    io.ktor.serialization.a_2.b(
                        negotiationConfig,
                        xmlContentType,
                        io.ktor.serialization.kotlinx.a_2(xmlFormat),
                    )
                } else {
                    io.ktor.serialization.kotlinx.json.a_2.a(
                        negotiationConfig,
                        scope.b<tc.b_2>(null, tc.b_2::class, null),
                    )
                }
            }
        }
    }
}
