/*
 * Puts the incorrect-password error on the field and moves focus from it to the panel; does
 * nothing without a view binding.
 */
package fi.melranex.features.profile.account

import fi.melranex.R

internal fun EditEmailPasswordFragment.showErrorState(showError: Boolean) {
    val binding = binding ?: return
    if (showError) {
        val text = getString(R.string.Password_Incorrect)
        binding.nameField.setError(text)
        binding.nameField.editText.clearFocus()
        binding.panel.root.requestFocus()
    }
}
