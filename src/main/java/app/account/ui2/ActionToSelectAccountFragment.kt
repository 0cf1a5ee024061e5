/*
 * A navigation direction from the login screen to the account-selection screen that carries an
 * EmpsWrapper. SelectAccountFragmentArgs.fromBundle reads it back under the same "emps" key.
 */
package app.account.ui2

import fi.melranex.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.EmpsWrapper
import java.io.Serializable

data class ActionToSelectAccountFragment(val emps: EmpsWrapper) : NavDirections {

    override fun getActionId() = R.id.action_loginFragmentRefactor_to_authenticationSelectAccountFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is on the EmpsWrapper class rather than the instance, so every call takes the
        // same branch. Parcelable wins when the class is both Parcelable and Serializable.
        if (Parcelable::class.java.isAssignableFrom(EmpsWrapper::class.java)) {
            result.putParcelable("emps", this.emps as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EmpsWrapper::class.java)) {
            result.putSerializable("emps", this.emps as Serializable)
        } else {
            // Reached only when EmpsWrapper is neither type, in which case every call throws.
            throw UnsupportedOperationException(
                EmpsWrapper::class.java.name + " must implement Parcelable or Serializable or must " +
                        "be an Enum."
            )
        }
        return result
    }

    override fun toString(): String = "ActionLoginFragmentRefactorToAuthenticationSelectAccountFragment(emps=$emps)"
}
