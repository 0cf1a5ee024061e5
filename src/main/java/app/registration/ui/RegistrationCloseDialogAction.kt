/*
 * Describes a move to the registration close dialog: b() returns its id resource and a() puts
 * screenName into a new Bundle under the key "screenName".
 */
package app.registration.ui

import fi.melranex.R
import android.os.Bundle
import r0.t_2

data class RegistrationCloseDialogAction(val screenName : String) : t_2 {
    override fun b(): Int = R.id.to_registration_close_dialog
    override fun a(): Bundle {
        val result : Bundle = Bundle()
        result.putString("screenName",screenName)
        return result
    }

    override fun toString(): String =
        "ActionRegistrationContainerFragmentToRegistrationCloseDialogFragment(screenName=$screenName)"
}
