/*
 * Turns each ErrorWithHelpDialogArgs into a help dialog: the collector class starts a suspend
 * block running ErrorWithHelpDialogHandler, which builds a button listener from the args and the
 * view model's supportViewModel, then hands that listener to the navigation view model.
 */
package fi.melranex.refactor.registration

import fi.melranex.refactor.navigation.ErrorWithHelpDialogArgs
import fi.melranex.ui.common.errorWithHelpButton
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private class ErrorWithHelpDialogHandler(private val vm: RegistrationViewModel) {
	suspend operator fun invoke(params: ErrorWithHelpDialogArgs) {
		val helpDialogButtonListener = vm.errorWithHelpButton(
				text = params.content,
				title = params.title,
				negativeText = params.negativeButtonTitle,
				negative = null,
				support = vm.supportViewModel)
		vm.navigationViewModel.navigateWithoutArgs(helpDialogButtonListener)
	}
}

/** RegistrationViewModel.onCreate's collector: each update of its NavHandler is shown by [ErrorWithHelpDialogHandler]. */
internal class `RegistrationViewModel$onCreate$1`(private val vm: RegistrationViewModel, completion: Continuation<*>?) :
	(ErrorWithHelpDialogArgs, Continuation<Unit>) -> Any? {
	/**
	 * Returns the block's result, or the suspended marker if it suspends; in that case completion
	 * receives the result once the block resumes.
	 */
	override fun invoke(params: ErrorWithHelpDialogArgs, completion: Continuation<Unit>): Any? =
		suspend { ErrorWithHelpDialogHandler(vm)(params) }.startCoroutineUninterceptedOrReturn(completion)
}
