package fi.melranex.refactor.registration.basicdetail

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import fi.melranex.R

/**
 * Shown by the basic-details step (SubmitAction) when a customer already has the mobile that was given: Log in
 * opens login, as the welcome screen's does; Cancel goes back to the form.
 */
class RegistrationUserExistsDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.registration_user_exists_title)
            .setMessage(R.string.registration_user_exists_message)
            .setPositiveButton(R.string.login) { _, _ -> findNavController().navigate(R.id.nav_graph_login) }
            .setNegativeButton(R.string.cancel, null)
            .create()
}
