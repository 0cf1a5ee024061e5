/*
 * A two-argument suspend function that hands the password and the busy flag to the SettingsState
 * it holds and returns that state's CreatePasswordUiModel.
 */
package fi.melranex.refactor.profile.changepassword.newpassword

import app.registration.ui.CreatePasswordUiModel
import settings.model.SettingsState

/** SettingsState.formatCreatePasswordUiModel as the function that AddNewPasswordViewModel combines its flows with. */
internal class `AddNewPasswordViewModel$state$1`(
    arity: Int, private val settings: SettingsState, owner: Class<*>, name: String, signature: String, flags: Int,
) : suspend (String, Boolean) -> CreatePasswordUiModel {
    /**
     * The arguments pass through in the same order, password then busy flag.
     */
    override suspend fun invoke(password: String, isBusy: Boolean) = settings.formatCreatePasswordUiModel(password, isBusy)
}
