package environment

import okhttp3.OkHttpClient

/** The OkHttp setup of non-production environments: they keep OkHttp's default certificate and host-name checks. */
object DevHttpSetup {
    fun configure(builder: OkHttpClient.Builder) {
    }
}
