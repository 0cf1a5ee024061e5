/*
 * Applies defaults to a request builder: its b member goes through the function that
 * changeBaseUrl2 builds from the API version and auth config, one shared content-type value goes
 * to two helpers, and brand and source headers are added only where absent.
 */
package network.client

import Ya.c_2
import Yb.E_2
import com.bumptech.glide.e_2
import config.AppSettings
import fi.melranex.sharedlogic.ApiVersion
import app.constant.RequestHeaderBrands
import ib.a_2
import io.ktor.util.appendIfNameAbsent
import k5.w0_2

class DefaultRequestConfigurator(
    private val settings: AppSettings,
    private val apiVersion: ApiVersion,
    private val authConfig: E_2<String>
) : (c_2) -> Unit {

    override fun invoke(builder: c_2) {
        changeBaseUrl2(apiVersion, authConfig)(builder.b)

        val contentType = a_2.a
        e_2.l(builder, contentType)
        w0_2.c(builder, contentType)

        val brand = settings.brand
        val headers = builder.a
        // Headers set explicitly on a request take precedence over these defaults
        headers.appendIfNameAbsent(HEADER_BRAND, RequestHeaderBrands.valueOf(brand.name).value)
        // Both headers look up the brand by name in RequestHeaderBrands, so a brand whose header
        // value is X yields "X" for brand and "X-android" for X-source.
        headers.appendIfNameAbsent(
            SOURCE_KEY,
            RequestHeaderBrands.valueOf(brand.name).value + "-" + HEADER_VALUE_SOURCE
        )
    }

    companion object {
        const val SOURCE_KEY = "X-source"
        const val HEADER_BRAND = "brand"
        const val HEADER_VALUE_SOURCE = "android"
    }
}
