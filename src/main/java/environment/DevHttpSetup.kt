package environment

import env.TrustAllManager
import okhttp3.OkHttpClient
import security.AllowAllHostnameVerifier
import java.security.SecureRandom
import javax.net.ssl.SSLContext

/** The OkHttp setup of non-production environments: their certificates and host names are accepted. */
object DevHttpSetup {
    fun configure(builder: OkHttpClient.Builder) {
        val trustAllManager = TrustAllManager()
        val sslContext = SSLContext.getInstance("SSL").apply { init(null, arrayOf(trustAllManager), SecureRandom()) }
        builder.sslSocketFactory(sslContext.socketFactory, trustAllManager)
        builder.hostnameVerifier(AllowAllHostnameVerifier())
    }
}
