/*
 * Runs the account update. It opens a progress dialog, checks the required fields, sends the
 * rebuilt user to the repository, and then ends the dialog according to the outcome. On success it
 * watches the dialog's dismiss state, so the screen closes after the success animation. A handled
 * HTTP error closes the dialog and marks the field named in the server's first validation message.
 * Any other failure is logged and the dialog is closed.
 */
package fi.melranex.features.profile.account

import dialog.DialogFactory
import fi.melranex.R
import fi.melranex.sharedlogic.api.model.HandledHttpException
import logging.ErrorLogger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateClickedRunner(
    private val viewModel: EditAccountViewModel
) {
    suspend operator fun invoke() {
        // The dialog opens before validation, so every branch below must close or complete it.
        viewModel.attachableUi.navigateWithoutArgs(
            DialogFactory.create(viewModel)
        )
        if (viewModel.validateRequiredFields()) {
            try {
                viewModel.accountDomain.repository.updateProfileInfo(viewModel.buildUpdatedUser())
                // The dismiss collector starts before the success animation, so the dismissal that
                // follows it closes the screen.
                viewModel.launchIn(
                    action = DialogEventHandler(viewModel)::invoke,
                    flow = viewModel.dialogs.dismissState
                )
                viewModel.dialogs.completeWithAnimation(
                    viewModel.resourceProvider.getString(R.string.melranex_account_profile_update_success)
                )
            } catch (e: HandledHttpException) {
                viewModel.dialogs.close()
                // With no validation errors there is no field to mark, and the dialog is already
                // closed.
                val errors = e.validation?.errors ?: return
                // Highlight the field named by the first "field is required" error
                val key = errors.entries.firstOrNull()?.value?.get(0)
                    ?.let {
                        // For example, "The address.city field is required" yields "address.city"
                        // and so CITY_ADDRESS. Any other wording gives null, and no field is
                        // marked.
                        Regex("The ([a-zA-Z. ]+) field is required")
                            .find(it)?.groupValues?.get(1)
                    }
                val field = when (key) {
                    "address.zipcode" -> EditAccountViewModel.UserInfo.ZIP_CODE_ADDRESS
                    "mobile" -> EditAccountViewModel.UserInfo.MOBILE
                    "address.country" -> EditAccountViewModel.UserInfo.COUNTRY_ADDRESS
                    "address.street" -> EditAccountViewModel.UserInfo.STREET_ADDRESS
                    "email" -> EditAccountViewModel.UserInfo.EMAIL
                    "address.city" -> EditAccountViewModel.UserInfo.CITY_ADDRESS
                    "company" -> EditAccountViewModel.UserInfo.COMPANY
                    "name last" -> EditAccountViewModel.UserInfo.NAME_LAST
                    "name first" -> EditAccountViewModel.UserInfo.NAME_FIRST
                    else -> null
                }
                // Mobile gets a phone-format message instead of the empty-field check. Other known
                // fields are checked again for emptiness.
                if (field == EditAccountViewModel.UserInfo.MOBILE) {
                    viewModel.fieldsByInfo[field]?.errorFlow?.let {
                        it.value = viewModel.resourceProvider.getString(
                            R.string.melranex_account_profile_validation_phone
                        )
                    }
                } else if (field != null) {
                    viewModel.validateFieldNotEmpty(field)
                }
            } catch (e: Throwable) {
                // This comes after the HTTP case, so only other failures reach it.
                ErrorLogger.logError(
                    throwable = e,
                    message = "update profile failed"
                )
                viewModel.dialogs.close()
            }
        } else {
            viewModel.dialogs.close()
        }
    }
}

/** The body that the edit screen's update button launches, under the name it builds it by. */
internal class `EditAccountViewModel$updateClicked$1`(viewModel: EditAccountViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    private val runner = UpdateClickedRunner(viewModel)
    override suspend fun invoke(scope: CoroutineScope) = runner()
}
