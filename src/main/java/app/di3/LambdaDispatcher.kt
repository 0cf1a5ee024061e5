/*
 * Runs a two-argument callback chosen by caseIndex, with payload holding the object that the case
 * needs. Case 0 is a Koin definition that returns the payload as the Application. Case 1 starts
 * the payload animation on each charge icon image that has none. Case 2 puts a click listener on a
 * tariffs action row. Any other case is a fold step over coroutine context elements that checks
 * each element against the collector's own context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di3

import android.app.Application
import android.view.animation.Animation
import clicks.ClickDispatcher
import coroutinescope.ScopedCoroutine
import app.databinding.ChargeIconsBinding
import app.databinding.TariffsActionBinding
import fi.melranex.features.profile.receipts.ReceiptsListFragment
import fi.melranex.features.profile.receipts.ReceiptsListUiContract
import fi.melranex.features.tariffs.weakly.cells.TariffsActionCell
import fi.melranex.features.tariffs.weakly.view.WeaklyTariffsPricingView
import jobs.CoroutineJob
import jobs.JobKey
import jobs.ParentHandle
import jobs.ParentHandleField
import kotlinx.coroutines.flow.internal.SafeCollector
import org.koin.core.scope.Scope
import parameters.DefinitionParameters
import kotlin.coroutines.CoroutineContext

class LambdaDispatcher(val payload: Any, val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each cast assumes the caller passes the argument types that match caseIndex; a mismatch
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseIndex) {
            0 -> {
                    val scope = p1 as Scope
                    val it = p2 as DefinitionParameters
                    payload as Application
                }

            1 -> {
                    val bindingItem = p1 as ChargeIconsBinding
                    val it = p2 as ReceiptsListUiContract.ReceiptPlaceholderCell
                    val receiptsListFragment = ReceiptsListFragment.requestCode
                    // The images are visited from the fifth to the first.
                    val chargeIconImages = sequenceOf(
                        bindingItem.fifthImage,
                        bindingItem.fourthImage,
                        bindingItem.thirdImage,
                        bindingItem.secondImage,
                        bindingItem.firstImage
                    )
                    payload as Animation
                    chargeIconImages.forEach {
                        // Images that already carry an animation are left alone, so only images
                        // without one get the shared payload animation assigned and started.
                        if (it.animation == null) {
                            it.animation = payload
                            it.animation.start()
                        }
                    }
                }

            2 -> {
                    val bindingItem = p1 as TariffsActionBinding
                    val tariffsActionCell = p2 as TariffsActionCell
                    WeaklyTariffsPricingView.DEFAULT_STATE
                    payload as WeaklyTariffsPricingView
                    // The row root's listener is a ClickDispatcher over the pricing view with case
                    // 1; the cell argument is not used.
                    bindingItem.root.setOnClickListener(ClickDispatcher(payload, 1))
                }

            else -> {
                // t is the running count of matched elements, and Int.MIN_VALUE is returned to
                // mark a mismatch.
                val collector = payload as SafeCollector<*>
                val t = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val expectedChild = collector.collectContext[key]
                // Job elements get their own check because the emitting job may be a scoped child
                // of the collecting job rather than the job itself.
                if (key === JobKey.KEY) {
                    val collectJob = expectedChild as CoroutineJob?
                    var actualChild = element as CoroutineJob?
                    // Walks up through scope coroutines to the job that emitted the value
                    while (true) {
                        // The walk stops at null, at the collecting job, or at any job that is not
                        // a ScopedCoroutine; only scoped coroutines are climbed through their
                        // parent handles.
                        if (actualChild == null || actualChild === collectJob || actualChild !is ScopedCoroutine) {
                            break
                        }
                        val parentHandle = ParentHandleField.updater.get(actualChild) as ParentHandle?
                        actualChild = parentHandle?.parent
                    }
                    // If the walk ends anywhere but the collecting job, the value was emitted from
                    // a different coroutine.
                    if (actualChild !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $actualChild, expected child of $collectJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // When both the collecting job and the end of the walk are null, the check
                    // passes but adds nothing, so t of 3 stays 3; with a collecting job, 3 becomes
                    // 4.
                    if (collectJob != null) t + 1 else t
                } else {
                    // Any other element must be the very same instance that is found in the
                    // collect context.
                    if (element !== expectedChild) {
                        Int.MIN_VALUE
                    } else {
                        t + 1
                    }
                }
            }
        }
}
