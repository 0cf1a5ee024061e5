/*
 * Looks up an Executor registered in a container under one of four qualifier classes, chosen by
 * index, and wraps it with w0_2.t into the returned type. The four shared companion instances
 * cover indices 0 to 3.
 */
package app.executor

import Vb.h0_2

import c5.e_2
import c5.r_2

import java.util.concurrent.Executor

import k5.w0_2

import n5.c_2

/** Turns the executor registered under the qualifier selected by [index] into a dispatcher. */
class ExecutorProvider(val index: Int) : e_2<h0_2> {

    fun dispatcher(container: c_2): h0_2 =
        when (index) {
            0 -> w0_2.t(container.g(r_2(b5.a_2::class.java, Executor::class.java)))
            1 -> w0_2.t(container.g(r_2(b5.c_2::class.java, Executor::class.java)))
            2 -> w0_2.t(container.g(r_2(b5.b_2::class.java, Executor::class.java)))
            else -> w0_2.t(container.g(r_2(b5.d_2::class.java, Executor::class.java)))
        }

    /**
     * Delegates to dispatcher, so both entry points give the same result.
     */
    override fun b(container: c_2): h0_2 =
        dispatcher(container)

    companion object {
        @JvmField
        val BACKGROUND = ExecutorProvider(0)

        @JvmField
        val LIGHTWEIGHT = ExecutorProvider(1)

        @JvmField
        val BLOCKING = ExecutorProvider(2)

        @JvmField
        val UI = ExecutorProvider(3)
    }
}
