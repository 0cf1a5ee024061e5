/*
 * Wraps an existing response and returns the supplied call and content instead of the wrapped
 * ones, forwarding every other accessor to the wrapped response.
 */
package app.http

import app.http.response.c_2
import ib.l_2
import ib.s_2
import ib.t_2
import io.ktor.client.call.a_2
import io.ktor.utils.io.d_2
import kotlin.coroutines.CoroutineContext
import qb.b_2

internal class DelegatingHttpResponse(
    val call: a_2,
    val content: d_2,
    val response: c_2
) : c_2() {

    /**
     * Read once at construction, so d() keeps returning this captured context.
     */
    val coroutineContext: CoroutineContext = response.d()

    override fun a(): l_2 = response.a()
    override fun b(): a_2 = call
    override fun c(): d_2 = content
    override fun d(): CoroutineContext = coroutineContext
    override fun e(): b_2 = response.e()
    override fun f(): b_2 = response.f()
    override fun g(): t_2 = response.g()
    override fun i(): s_2 = response.i()
}
