/*
 * Holds the suspend callbacks that MainActivityDialogViewModel hands to flow collectors, and two
 * private helpers that build its dialogs. The first callback decides whether the analytics consent
 * dialog is due. The second opens that dialog through showAnalyticsDialog when the collected
 * answer is true. Three callbacks build payment-card dialogs through showCardDialog, whose
 * positive button runs a payment-state handler and then opens card management sliding in from the
 * bottom. The remaining callbacks pass each collected DialogRequest straight to the attachable's
 * showDialog.
 */
@file:Suppress("ClassName")

package fi.melranex.ui.main

import androidx.navigation.navOptions
import app.navigation.fromBottom
import app.ui.args.DialogCommand
import app.ui.args.DialogRequest
import fi.melranex.R
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.ui.common.dialog.SolidLoadingAction
import kotlin.coroutines.Continuation

/** The collectors that MainActivityDialogViewModel's Java code creates by name and hands to launchIn. */
class `MainActivityDialogViewModel$onCreate$1`(arity: Int, unused: Continuation<*>?) :
    (Boolean, Boolean, Continuation<in Boolean>) -> Any? {
    /** The analytics dialog is asked for while consent is not granted and the dialog was never shown. */
    override fun invoke(granted: Boolean, shown: Boolean, continuation: Continuation<in Boolean>): Any? = !granted && !shown
}

/**
 * A true value opens the consent dialog; false does nothing.
 */
class `MainActivityDialogViewModel$onCreate$2`(vm: MainActivityDialogViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<Boolean>({ if (this) vm.showAnalyticsDialog() })

class `MainActivityDialogViewModel$onCreate$3`(vm: MainActivityDialogViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<DialogRequest>({ vm.attachable.showDialog(this) })

class `MainActivityDialogViewModel$onCreate$4`(vm: MainActivityDialogViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<Unit>({
        // The expired-card dialog passes empty handlers, so its buttons run only showCardDialog's
        // own steps: its positive button still opens card management.
        vm.showCardDialog("CardExpired", R.string.card_expired_dialog_title, R.string.card_expired_dialog_message, {}, {})
    })

class `MainActivityDialogViewModel$onCreate$5`(vm: MainActivityDialogViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<Unit>({
        // Update and Cancel go to paymentState's no-card handlers, and the label override fills
        // the positive parameter in place of the change-card default.
        vm.showCardDialog(
            "NoCard", R.string.no_card_dialog_title, R.string.no_card_dialog_message,
            vm.paymentState::onNoCardDialogUpdateClicked, vm.paymentState::onNoCardDialogCancelClicked,
            // She has no card to change: its action adds one, as the first commit's missing-card dialog says (showMissingCardDialog).
            R.string.cancel_contract_missing_payment_add_card,
        )
    })

class `MainActivityDialogViewModel$onCreate$6`(vm: MainActivityDialogViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<Unit>({
        // Update and Dismiss report to paymentState before the shared navigation step; this dialog
        // keeps the default change-card label.
        vm.showCardDialog(
            "PrepaidCardExpiring", R.string.prepaid_card_expiring_dialog_title, R.string.prepaid_card_expiring_dialog_message,
            vm.paymentState::onIsAboutToExpireCardUpdateClicked, vm.paymentState::onIsAboutToExpireCardDismissClicked,
        )
    })

class `MainActivityDialogViewModel$onCreate$7`(vm: MainActivityDialogViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<DialogRequest>({ vm.attachable.showDialog(this) })

class `MainActivityDialogViewModel$onCreate$8`(vm: MainActivityDialogViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<DialogRequest>({ vm.attachable.showDialog(this) })

/**
 * Unlike the other showDialog callbacks, this value arrives untyped and is cast, so anything that
 * is not a DialogRequest throws ClassCastException.
 */
class `MainActivityDialogViewModel$onCreate$9`(vm: MainActivityDialogViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<Any?>({ vm.attachable.showDialog(this as DialogRequest) })

/** Asks for analytics consent once: either answer marks the dialog shown, allowing also turns analytics on. */
private suspend fun MainActivityDialogViewModel.showAnalyticsDialog() {
    // Writes the analyticsDialogShown flag; the cast throws unless localPreferences.store is a
    // SharedPreferencesStore.
    val markShown: suspend () -> Unit = {
        (localPreferences.store as SharedPreferencesStore).putValue("analyticsDialogShown", true)
    }
    // Allowing turns analytics on before the flag is written, so a failing write still leaves
    // analytics enabled.
    attachable.showDialog(
        commonDialog(
            "AnalyticsConsent",
            titleRes = R.string.analytics_dialog_title,
            messageRes = R.string.analytics_dialog_message,
            positiveRes = R.string.analytics_dialog_allow,
            negativeRes = R.string.analytics_dialog_deny,
            positiveAction = {
                analytics.session.setAnalyticsEnabled(true)
                markShown()
            },
            negative = markShown,
        )
    )
}

/** A payment-card dialog whose positive button opens card management after [onUpdate]. */
private suspend fun MainActivityDialogViewModel.showCardDialog(
    name: String, title: Int, message: Int, onUpdate: () -> Unit, onCancel: () -> Unit,
    positive: Int = R.string.cancel_contract_payment_change_card,
) {
    // The handler runs before navigating; card management is opened with argument true, wrapped in
    // a DialogCommand, using fromBottom animations.
    attachable.showDialog(
        commonDialog(
            name,
            titleRes = title,
            messageRes = message,
            positiveRes = positive,
            negativeRes = R.string.button_cancel,
            positiveAction = {
                onUpdate()
                attachable.navigateWithOptions(
                    DialogCommand(MainHostDirections.PrepaidOrPostpaidCustomerManageCards(true).action.args),
                    navOptions(::fromBottom),
                )
            },
            negative = { onCancel() },
        )
    )
}
