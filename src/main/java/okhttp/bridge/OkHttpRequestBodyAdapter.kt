/*
 * Wraps a request body for OkHttp in one of two kinds, fixed by the constructor. Kind 0 keeps a
 * nullable length in body and a channel producer in content. Kind 1 keeps a delegate RequestBody
 * in body and a media type in content. Because both fields are untyped, every override switches on
 * kind to read them correctly.
 */
package okhttp.bridge

import Ic.m_2
import io.ktor.client.engine.okhttp.StreamAdapterIOException
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import app.ui3.k_2

/**
 * Request body that either streams a channel produced on demand (kind 0)
 * or delegates to another [RequestBody] with its own media type (kind 1).
 */
class OkHttpRequestBodyAdapter : RequestBody {

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return when (this.kind) {
            // A null length becomes -1, which OkHttp treats as an unknown length; so (null,
            // producer) reports -1.
            0 -> (this.body as Long?) ?: -1L
            else -> (this.body as RequestBody).contentLength()
        }
    }

    override fun contentType(): MediaType? {
        return when (this.kind) {
            // Kind 0 reports no media type.
            0 -> null
            else -> this.content as MediaType?
        }
    }

    override fun writeTo(
        bufferedSink: m_2,
    ) {
        when (this.kind) {
            0 -> {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val callContent = this.content as () -> io.ktor.utils.io.d_2
                    // The producer is called on every write, so each writeTo streams a channel
                    // obtained at that moment.
                    val channel = callContent()

                    k_2.e0(io.ktor.utils.io.jvm.javaio.f_2(channel, null))
                        .use { input ->
                            bufferedSink.T0(input)
                        }
                } catch (exception: IOException) {
                    // IOExceptions pass through unchanged.
                    throw exception
                } catch (throwable: Throwable) {
                    // Any other failure is wrapped, so callers only ever see an IOException.
                    throw StreamAdapterIOException(throwable)
                }
            }
            else -> (this.body as RequestBody).writeTo(bufferedSink)
        }
    }

    override fun isOneShot(): Boolean {
        return when (this.kind) {
            // Kind 0 is one-shot, so OkHttp will not try to write it a second time.
            0 -> true
            else -> super.isOneShot()
        }
    }

    constructor(
        contentLength: Long?,
        callContent: () -> io.ktor.utils.io.d_2,
    ) : super() {
        this.kind = 0
        this.body = contentLength
        this.content = callContent
    }

    constructor(
        contentStream: RequestBody,
        mediaType: MediaType?,
    ) : super() {
        this.kind = 1
        this.body = contentStream
        // contentType returns this media type, not the delegate's own.
        this.content = mediaType
    }

    val kind: Int
    val body: Any?
    val content: Any?
}
