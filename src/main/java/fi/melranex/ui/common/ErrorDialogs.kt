/*
 * Builds DialogRequest values for error and general dialogs on a BaseViewModel, and every path
 * ends in commonDialog. chargeErrorDialog picks a dialog from a charging error code and otherwise
 * falls back to httpErrorDialog. The help variants wire the help button to support::getHelp.
 * Display strings are resolved through a BrandResources instance fetched with Koin's get at call
 * time. ErrorDialogs exposes the same builders as plain functions that take the view model as an
 * argument.
 */
package fi.melranex.ui.common

import androidx.navigation.navOptions
import app.navigation.fromBottom
import app.ui.args.DialogCommand
import app.ui.args.DialogRequest
import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.ui.main.MainHostDirections
import org.koin.core.component.get
import app.ui.helpers.BrandResources
import app.coroutines.BaseViewModel

/**
 * Only a HandledHttpException's errorCode picks a specific dialog. Any other throwable, a null
 * code, or a code other than 101, 105 or 109 falls through to httpErrorDialog, so it gets the
 * generic HTTP text with a help button.
 */
fun BaseViewModel.chargeErrorDialog(throwable: Throwable, navigate: NavigationViewModel, support: SupportViewModel): DialogRequest =
		// Error codes carried by a HandledHttpException
		when ((throwable as? HandledHttpException)?.errorCode) {
			// Only button text is given here; no positive or negative action is passed.
			101 -> commonDialog(
					type = "AutoTopUpNotEnabledDialog",
					titleRes = R.string.error_general_title,
					descriptionRes = R.string.error_auto_top_up_not_enabled_description,
					positiveRes = R.string.error_enable_auto_topup
			                            )
			// The negative button opens card management by wrapping the
			// PrepaidOrPostpaidCustomerManageCards(true) action's args in a DialogCommand and
			// navigating with fromBottom options. The positive button gets text but no action.
			105 -> commonDialog(
					type = "InsufficientFundsDialog",
					titleRes = R.string.error_general_title,
					descriptionRes = R.string.error_insufficient_funds_description,
					positiveRes = R.string.error_enable_auto_topup,
					negativeRes = R.string.error_insufficient_funds,
					negative = { navigate.navigateWithOptions(DialogCommand(MainHostDirections.PrepaidOrPostpaidCustomerManageCards(true).action.args), navOptions(::fromBottom)) }
			                                 )
			// The positive button calls support::getHelp, and the close button gets no action.
			109 -> commonDialog(
					type = "InsufficientFundsDialog",
					titleRes = R.string.error_too_many_pending_payments_title,
					descriptionRes = R.string.error_too_many_pending_payments_description,
					positiveRes = R.string.error_too_many_pending_payments_help,
					negativeRes = R.string.error_buttons_close,
					positive = support::getHelp
			                                 )
			else -> httpErrorDialog(throwable, support)
		}


/**
 * Title and button labels are passed as ready-made strings rather than resource ids. The parameter
 * order is text first, then title; ErrorDialogs.generalDialog takes title before message and
 * reorders them.
 */
fun BaseViewModel.generalDialog(
		text: String,
		title: String?,
		positiveText: String?,
		positive: (suspend () -> Unit)?,
		negativeText: String?,
		negative: (suspend () -> Unit)?,
                               ) = commonDialog(
		type = "GeneralDialog",
		title = title,
		description = text,
		positiveText = positiveText,
		negativeText = negativeText,
		positive = positive,
		negative = negative
                                               )


/**
 * The positive slot is fixed to the help label and support::getHelp, so callers choose only the
 * negative button.
 */
fun BaseViewModel.errorWithHelpButton(
		text: String,
		title: String?,
		negativeText: String?,
		negative: (suspend () -> Unit)?,
		support: SupportViewModel,
                                     ): DialogRequest = generalDialog(
		text, title, get<BrandResources>().getResourceString(R.string.error_buttons_help),
		support::getHelp, negativeText, negative
                                )


/**
 * The default negativeText is resolved through Koin when the call is made. The negative action is
 * always null here, so that button carries only its label.
 */
fun BaseViewModel.errorWithHelpButtonDefaults(
		text: String, title: String? = null, negativeText: String = get<BrandResources>().getResourceString(R.string.error_buttons_ok),
		support: SupportViewModel
                                             ): DialogRequest =
		errorWithHelpButton(
				text, title, negativeText, null, support
		                   )


// Without reverse, the cancel text takes the positive slot with the negative action,
// and the given positive button moves to the negative slot.
fun BaseViewModel.generalDialogWithOptions(
		text: String,
		title: String?,
		positiveText: String? = get<BrandResources>().getResourceString(R.string.error_buttons_ok),
		positive: (suspend () -> Unit)? = null,
		reverse: Boolean = false,
		negative: (suspend () -> Unit)?,
                                          ): DialogRequest = if (reverse) generalDialog(
		text, title, positiveText, positive, negativeText = get<BrandResources>().getResourceString(R.string.error_buttons_cancel), negative
                                                       )
else generalDialog(
		text, title, get<BrandResources>().getResourceString(R.string.error_buttons_cancel),
		negative, positiveText, positive
                  )


/** The status code follows after a space; a throwable with no code (a logout's) gets the general message. */
private fun httpErrorText(brand: BrandResources, throwable: Throwable?): String =
	(throwable as? HandledHttpException)?.statusCode?.let { "${brand.getResourceString(R.string.error_http_an_error_occurred)} $it" } ?: brand.getResourceString(R.string.generic_error_message)

/**
 * For example, a HandledHttpException with statusCode 500 yields the "an error occurred" string
 * followed by " 500", under the default title. It gets an explicit OK negative button and help as
 * the positive button.
 */
fun BaseViewModel.httpErrorDialog(throwable: Throwable?, support: SupportViewModel): DialogRequest {
	val brand = get<BrandResources>()
	val text = httpErrorText(brand, throwable)
	val title = brand.getResourceString(R.string.error_default_dialog_title)
	return errorWithHelpButtonDefaults(text, title, brand.getResourceString(R.string.error_buttons_ok), support)
}

/**
 * Unlike httpErrorDialog there is no help button. "Try again" runs positive and OK runs negative,
 * and either action may be null.
 */
fun BaseViewModel.httpErrorWithButtons(
		throwable: Throwable?,
		negative: (suspend () -> Unit)?,
		positive: (suspend () -> Unit)?
                                      ): DialogRequest {
	val brand = get<BrandResources>()
	val text = httpErrorText(brand, throwable)
	val title = brand.getResourceString(R.string.error_default_dialog_title)
	return generalDialog(
			text, title, brand.getResourceString(R.string.error_buttons_try_again), positive,
			brand.getResourceString(R.string.error_buttons_ok), negative
	                    )
}

/** The dialogs above in the static form that the home charger and admin screens call them by. */
object ErrorDialogs {
	fun httpErrorDialog(viewModel: BaseViewModel, throwable: Throwable?, support: SupportViewModel) =
			viewModel.httpErrorDialog(throwable, support)

	/**
	 * Takes title before message and passes them to the extension in its own order, with text
	 * first.
	 */
	fun generalDialog(
			emitter: BaseViewModel, title: String?, message: String, buttonText: String?, onButtonClick: (suspend () -> Unit)?,
			negativeText: String?, negative: (suspend () -> Unit)?,
	) = emitter.generalDialog(message, title, buttonText, onButtonClick, negativeText, negative)

	fun chargeErrorDialog(viewModel: BaseViewModel, throwable: Throwable, navigate: NavigationViewModel, support: SupportViewModel) =
			viewModel.chargeErrorDialog(throwable, navigate, support)

	/**
	 * Always passes a null negative action, so the negative button has no action of its own.
	 */
	fun errorWithHelpButton(
			viewModel: BaseViewModel, text: String, title: String?, negativeText: String?, support: SupportViewModel,
	) = viewModel.errorWithHelpButton(text, title, negativeText, null, support)

	/**
	 * No defaults apply here, so callers must pass positiveText and reverse explicitly. The same
	 * slot swap as the extension applies when reverse is false.
	 */
	fun generalDialogWithOptions(
			viewModel: BaseViewModel, text: String, title: String?, positiveText: String?, positive: (suspend () -> Unit)?,
			reverse: Boolean, negative: (suspend () -> Unit)?,
	) = viewModel.generalDialogWithOptions(text, title, positiveText, positive, reverse, negative)

	fun httpErrorWithButtons(
			viewModel: BaseViewModel, throwable: Throwable?, negative: (suspend () -> Unit)?, positive: (suspend () -> Unit)?,
	) = viewModel.httpErrorWithButtons(throwable, negative, positive)
}
