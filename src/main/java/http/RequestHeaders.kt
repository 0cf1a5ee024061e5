package http

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

/** Sets one header on a request being built. */
object RequestHeaders {
    fun setHeader(builder: HttpRequestBuilder, name: String, value: String) = builder.header(name, value)
}
