package fi.melranex.refactor.registration

import fi.melranex.refactor.navigation.ErrorWithHelpDialogArgs
import fi.melranex.ui.common.errorWithHelpButtonDefaults

private class ErrorWithHelpDialogHandler(private val vm: RegistrationViewModel) {
	/**
	 * The help link always comes from the view model's support value, never from params.
	 */
	suspend operator fun invoke(params: ErrorWithHelpDialogArgs) {
		val helpDialogButtonListener = errorWithHelpButtonDefaults(
				vm = vm,
				title = params.title,
				text = params.content,
				link = vm.support,
				button = params.negativeButtonTitle)
		vm.navigation.navigateWithoutArgs(helpDialogButtonListener)
	}
}
