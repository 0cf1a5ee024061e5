/*
 * Fills Ktor's DefaultRequest for ZalbeTix calls. Block 0 applies block 1 of this class to the
 * default URL, then passes the builder and the config's content type to two further calls. Block 1
 * sets the protocol and picks the host from the environment current at the time it runs.
 */
package client.config

import app.http.UrlProtocols
import com.bumptech.glide.e_2
import environment.EnvironmentConfig as AppEnvironment
import environment.Environments
import fi.melranex.sharedlogic.feature.sellernotifications.networking.ZalbeTixApiConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.URLBuilder
import k5.w0_2

class ZalbeTixRequestConfig(
    val config: ZalbeTixApiConfig,
    val requestBuilderIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(requestBuilder: Any?) {
        val config = this.config
        when (requestBuilderIndex) {
            0 -> {
                val defaultRequest = requestBuilder as DefaultRequest.DefaultRequestBuilder
                // The URL is set first, by a fresh instance with index 1 invoked directly on the
                // builder's URL.
                ZalbeTixRequestConfig(config, 1).invoke(defaultRequest.url)
                e_2.l(defaultRequest, config.contentType)
                w0_2.c(defaultRequest, config.contentType)
            }
            else -> {
                val urlBuilder = requestBuilder as URLBuilder
                // Host depends on the environment the app runs against
                val environment = AppEnvironment.current
                // An environment other than primary or secondary throws
                // NoWhenBranchMatchedException, so default-request setup fails at this point.
                val host = when (environment) {
                    Environments.primary -> config.primaryHost
                    Environments.secondary -> config.secondaryHost
                    else -> throw NoWhenBranchMatchedException()
                }
                urlBuilder.host = host
                // The protocol is the same for both environments; only the host differs.
                urlBuilder.protocol = UrlProtocols.primary
            }
        }
    }
}
