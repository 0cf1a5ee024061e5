/*
 * Holds the step objects that DeleteAccountViewModel's Java code builds by name for its combines,
 * dialog buttons and launches, plus two suspend bridges into its static Java steps. Each class
 * forwards to a view-model member or a package helper, and most ignore their arity and
 * continuation arguments. The combine steps return their value at once without suspending. The
 * dialog step and the bridges hand the caller's continuation on, so their result is either a value
 * or the suspension marker.
 */
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package fi.melranex.features.profile.deleteaccount

import api.serialization.SellerAssetConfigResponse
import app.charging.ProfileDisplayMapper
import app.displayable.UserDisplayable
import fi.melranex.ui.common.dialog.SolidLoadingAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import ralnonor.UserDataResponse
import fi.melranex.features.profile.deleteaccount.checkCanDeleteAccount as checkCanDeleteAccountAction
import fi.melranex.features.profile.deleteaccount.close as closeAction
import fi.melranex.features.profile.deleteaccount.openPaymentMethods as openPaymentMethodsAction

/** The suspend actions that DeleteAccountViewModel's Java code creates by name: each runs one of its Kotlin helpers. */
class `DeleteAccountViewModel$user$1`(
    arity: Int, private val mapper: ProfileDisplayMapper, owner: Class<*>, name: String, signature: String, flags: Int,
) : (UserDataResponse?, SellerAssetConfigResponse?, Continuation<in UserDisplayable?>) -> Any? {
    /**
     * The mapper is called from a non-suspend invoke, so it cannot suspend and the continuation
     * goes unused. With no user the result is null, whatever assets holds.
     */
    override fun invoke(user: UserDataResponse?, assets: SellerAssetConfigResponse?, continuation: Continuation<in UserDisplayable?>): Any? =
        user?.let { mapper.user(it, assets) }
}

class `DeleteAccountViewModel$paymentProcessing$1`(arity: Int, unused: Continuation<*>?) :
    (Boolean, Boolean, Boolean, Boolean, Continuation<in DeleteAccountViewModel.ProgressState>) -> Any? {
    /**
     * The four flags keep their order, and paymentProcessing is called without the continuation,
     * so this step never suspends.
     */
    override fun invoke(a: Boolean, b: Boolean, c: Boolean, d: Boolean, continuation: Continuation<in DeleteAccountViewModel.ProgressState>): Any? =
        paymentProcessing(a, b, c, d)
}

class `DeleteAccountViewModel$deleteButtonEnabled$1`(arity: Int, unused: Continuation<*>?) :
    (String, Boolean, Boolean, String, Continuation<in Boolean>) -> Any? {
    /**
     * All four values are passed by position, and password and error are both Strings. If the
     * combined flows were reordered, the code would still compile, but deleteButtonEnabled would
     * read the wrong value for each.
     */
    override fun invoke(password: String, loading: Boolean, processing: Boolean, error: String, continuation: Continuation<in Boolean>): Any? =
        deleteButtonEnabled(password, loading, processing, error)
}

/** The payment-failed dialog's positive button. */
class `DeleteAccountViewModel$openPaymentFailedDialog$2`(private val vm: DeleteAccountViewModel, unused: Continuation<*>?) :
    (Continuation<in Unit>) -> Any? {
    /**
     * The dialog call is wrapped in a suspend lambda so that invoke can start it on the caller's
     * continuation.
     */
    private val block: suspend () -> Unit = { vm.openPaymentFailedDialog() }

    /**
     * Runs the block on the current thread and returns its result, or the suspension marker if it
     * suspends. In that case the given continuation is resumed later.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Continuation<in Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

class `DeleteAccountViewModel$receiptsLink$1$args$1$1`(vm: DeleteAccountViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.receiptsLink() })

/**
 * The lambda's receiver is the String value the action is given, and it is handed on to
 * onCreateReset.
 */
class `DeleteAccountViewModel$onCreate$1`(vm: DeleteAccountViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<String>({ vm.onCreateReset(this) })

/**
 * Here the receiver is a ProgressState, handed to onProgressState.
 */
class `DeleteAccountViewModel$onCreate$2`(vm: DeleteAccountViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<DeleteAccountViewModel.ProgressState>({ vm.onProgressState(this) })

/**
 * The aliased imports make these calls reach the package's extension functions. A plain vm.close()
 * or similar would resolve to a member of the same name, since members win over extensions.
 */
class `DeleteAccountViewModel$checkCanDeleteAccount$1`(vm: DeleteAccountViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.checkCanDeleteAccountAction() })

class `DeleteAccountViewModel$openPaymentMethods$1`(vm: DeleteAccountViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.openPaymentMethodsAction() })

class `DeleteAccountViewModel$close$1`(vm: DeleteAccountViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.closeAction() })

/** The Java view model's static payment step under the name its Kotlin helpers call. */
internal suspend fun DeleteAccountViewModel.confirmPaymentStatus(): Any? =
    suspendCoroutineUninterceptedOrReturn { DeleteAccountViewModel.continueOrFlagPayment(this, it) }

/**
 * As with confirmPaymentStatus, this call's continuation goes to the static Java method. Whatever
 * that returns, a result or the suspension marker, becomes this function's result.
 */
internal suspend fun DeleteAccountViewModel.showPaymentFailedDialog(): Any? =
    suspendCoroutineUninterceptedOrReturn { DeleteAccountViewModel.openPaymentFailedDialog(this, it) }
