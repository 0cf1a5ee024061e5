/*
 * Wraps each email value in a FieldSetter tagged 1 and registers it through the view model's
 * callback use case.
 */
package fi.melranex.refactor.registration.basicdetail

import app.viewstate.FieldSetter

internal class EmailCallback(
    private val viewModel: RegistrationBasicDetailsViewModel,
) : suspend (String) -> Unit {

    override suspend operator fun invoke(value: String) {
        viewModel.registerCallbackUseCase.registerCallback(FieldSetter(value, 1))
    }
}
