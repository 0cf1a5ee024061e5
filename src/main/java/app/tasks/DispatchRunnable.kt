/*
 * Each case in run reads its inputs by casting first, second and third to the types it expects.
 * Pairing an id with the wrong values fails with a ClassCastException. Cases 9 and above share the
 * cd call-delivery path: case 9 delivers a response, and every other id outside 0–8 delivers a
 * failure.
 */
package app.tasks

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.A0_2
import androidx.fragment.app.m_2
import androidx.fragment.app.u0_2
import com.datadog.android.ndk.internal.`NdkCrashHandler$ReportTarget`
import com.datadog.android.privacy.TrackingConsent
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

// Runs the deferred action selected by [id] with up to three captured values.
class DispatchRunnable(
    val id: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (id) {
            0 -> {
                val requestFontInfo = first as S3.g_2
                val walk = second as c4.e_2
                val executor = third as ThreadPoolExecutor

                // Any failure here, including a missing font provider, is reported to walk.r and
                // the pool is shut down, so the executor does not outlive a failed load.
                try {
                    val defaultEmojiConfig = com.bumptech.glide.c_2.e(requestFontInfo.n)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = defaultEmojiConfig.a as g0.x_2
                    // The loader's executor is replaced while holding loader.q, before the load is
                    // started with it.
                    synchronized(loader.q) {
                        loader.s = executor
                    }
                    defaultEmojiConfig.a.a(g0.o_2(walk, executor))
                } catch (error: Throwable) {
                    walk.r(error)
                    executor.shutdown()
                }
            }
            1 -> {
                val transitionContainer = first as ViewGroup
                val finishView = second as View?
                val animInfo = third as androidx.fragment.app.d_2
                // The view transition is ended before animInfo's owner is notified through c.a.c.
                transitionContainer.endViewTransition(finishView)
                animInfo.c.a.c(animInfo)
            }
            2 -> {
                val firstOutViewData = first as A0_2
                val firstOutInViewData = second as A0_2
                val fragmentContainer = third as m_2

                val inFragment = firstOutViewData.c
                val outFragment = firstOutInViewData.c
                // fragmentContainer.o decides whether the out fragment's or the in fragment's
                // enterTransitionCallback is read.
                val isPop = fragmentContainer.o

                if (isPop) outFragment.enterTransitionCallback else inFragment.enterTransitionCallback
            }
            3 -> {
                // first is not used in this case.
                u0_2.j(second as View?, third as Rect)
            }
            4 -> {
                throw NullPointerException()
            }
            5 -> {
                val previousConsent = first as TrackingConsent
                val newConsent = second as TrackingConsent

                // Only a change away from PENDING is examined. New consents with ordinal 0 or 1
                // throw, and every other combination does nothing.
                if (previousConsent == TrackingConsent.PENDING) {
                    val ordinal = newConsent.ordinal
                    if (ordinal == 0) {
                        throw NullPointerException()
                    }
                    if (ordinal == 1) {
                        throw NullPointerException()
                    }
                }
            }
            6 -> {
                val handler = first as com.datadog.android.ndk.internal.a_2
                val it = second as S1.d_2
                val target = third as `NdkCrashHandler$ReportTarget`
                // All three captured values are passed on to the static a_2.b.
                com.datadog.android.ndk.internal.a_2.b(handler, it, target)
            }
            7 -> {
                val callable = first as Callable<*>
                val executor = second as Executor
                val tcs = third as q4.k_2<Void?>

                // The callable's result is cast to a q4 task, and i5.v_2 wrapping tcs is attached
                // on executor. An Exception from the call or the cast goes to tcs.a, but an Error
                // propagates.
                try {
                    (callable.call() as q4.j_2<Void?>).d(executor, i5.v_2(2, tcs))
                } catch (e: Exception) {
                    tcs.a(e)
                }
            }
            8 -> {
                val handler = first as H5.h_2
                val data = second as Intent
                val bkg = third as q4.k_2<Nothing?>

                // The finally block makes sure bkg.b(null) runs even when handler.r throws, and
                // the exception still propagates afterwards.
                try {
                    handler.r(data)
                } finally {
                    bkg.b(null)
                }
            }
            9 -> {
                val call = first as cd.l_2
                val callback = second as cd.k_2
                val response = third as cd.S_2

                val realCall = call.c as cd.q_2
                // Cancellation is checked at delivery time. A call cancelled after its response
                // arrived is reported as an IOException("Canceled") instead of delivering the
                // response.
                if (realCall.o.isCanceled()) {
                    callback.a(realCall, IOException("Canceled"))
                } else {
                    callback.b(realCall, response)
                }
            }
            else -> {
                val call = first as cd.l_2
                val callback = second as cd.k_2
                val cause = third as Throwable

                val realCall = call.c as cd.q_2
                // Reached for every id outside 0–9, including negative ids. The captured cause is
                // delivered to the failure callback unchanged.
                callback.a(realCall, cause)
            }
        }
    }
}
