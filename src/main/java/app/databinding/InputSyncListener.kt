/*
 * Copies text from one of owner's input views into a view-model field through j, with branch
 * choosing the view and the field. A null viewModel makes the call a no-op.
 */
package app.databinding

import kotlinx.coroutines.flow.j

class InputSyncListener(
    val owner: BasicDetailBindingImpl,
    val branch: Int,
) : Y.e_2 {
    // Pushes the edited field value back into the matching view model flow.
    override fun a() {
        // Branches 0 to 5 read getText from owner's field views. Branch 6 turns phoneInput's text
        // into a string, which is null when the text is null. Any other branch sends phoneInput's
        // error to selectedCountry instead.
        when (branch) {
            0 -> {
                val value = owner.firstNameField.getText()
                (owner.viewModel?.cityField as kotlinx.coroutines.flow.t_2<Any?>?)?.j(value)
            }

            1 -> {
                val value = owner.lastNameField.getText()
                (owner.viewModel?.emailField as kotlinx.coroutines.flow.t_2<Any?>?)?.j(value)
            }

            2 -> {
                val value = owner.emailField.getText()
                (owner.viewModel?.firstNameField as kotlinx.coroutines.flow.t_2<Any?>?)?.j(value)
            }

            3 -> {
                val value = owner.passwordField.getText()
                (owner.viewModel?.postalField as kotlinx.coroutines.flow.t_2<Any?>?)?.j(value)
            }

            4 -> {
                val value = owner.confirmField.getText()
                (owner.viewModel?.streetField as kotlinx.coroutines.flow.t_2<Any?>?)?.j(value)
            }

            5 -> {
                val value = owner.referralField.getText()
                (owner.viewModel?.lastNameField as kotlinx.coroutines.flow.t_2<Any?>?)?.j(value)
            }

            6 -> {
                val value = owner.phoneInput.text?.toString()
                (owner.viewModel?.mobileField as kotlinx.coroutines.flow.t_2<Any?>?)?.j(value)
            }

            else -> {
                val error = owner.phoneInput.error
                owner.viewModel?.selectedCountry?.j(error)
            }
        }
    }
}
