/*
 * Unlike the other field callbacks, registers a PhoneFormatter built from the view model and the
 * raw mobile text rather than a tagged FieldSetter.
 */
package fi.melranex.refactor.registration.basicdetail

import app.viewstate.PhoneFormatter

internal class MobileCallback(
    private val viewModel: RegistrationBasicDetailsViewModel,
) : suspend (String) -> Unit {

    override suspend operator fun invoke(value: String) {
        viewModel.registerCallbackUseCase.registerCallback(PhoneFormatter(viewModel, value))
    }
}
