@file:Suppress("ClassName")

package fi.melranex.ui.common.dialog

import fi.melranex.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import routing.closeCurrent

/**
 * The suspend actions that SolidLoadingViewModel's Java code creates by name and hands to launchIn
 * and launch: each runs one of the view model's helpers.
 */
open class SolidLoadingAction<T>(private val block: suspend T.() -> Unit) : (T, Continuation<in Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T, continuation: Continuation<in Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(value, continuation as Continuation<Unit>)
}

/** The title margin for the current title and subtitle. */
class `SolidLoadingViewModel$titleMargin$1`(private val vm: SolidLoadingViewModel, unused: Continuation<*>?) :
    (CharSequence?, CharSequence?, Continuation<in Float>) -> Any? {
    override fun invoke(title: CharSequence?, subtitle: CharSequence?, continuation: Continuation<in Float>): Any? =
        vm.computeTitleMargin(title, subtitle)
}

class `SolidLoadingViewModel$takesLongerJob$1`(vm: SolidLoadingViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.updateSubtitleAfterDelay() })

/** A close request (the pending signal) closes the dialog. */
class `SolidLoadingViewModel$onCreate$1`(vm: SolidLoadingViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<Unit>({ vm.closeOnDialogEvent(this) })

class `SolidLoadingViewModel$onCreate$2`(vm: SolidLoadingViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<String>({ vm.emitTitle(this) })

class `SolidLoadingViewModel$onCreate$3`(vm: SolidLoadingViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CharSequence>({ vm.emitSubtitle(this) })

/** The cancel signal marks the dialog cancelled. */
class `SolidLoadingViewModel$onCreate$4`(vm: SolidLoadingViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<Unit>({ vm.emitCancelled(this) })

class `SolidLoadingViewModel$onCreate$5`(vm: SolidLoadingViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<Boolean>({ vm.cancelTakesLongerJob(this) })

class `SolidLoadingViewModel$onCreate$6`(vm: SolidLoadingViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.closeAfterDelay() })

/**
 * Closing pops the dialog while it is its host's current destination, as the common dialog closes
 * itself (a second close finds it gone); its dismissal (onDismiss) tells those who wait for it.
 */
class `SolidLoadingViewModel$close$1`(vm: SolidLoadingViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.attachable.awaitAttached().closeCurrent(R.id.solidLoadingDialog) })
