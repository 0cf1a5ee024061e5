/*
 * Rebuilds the account-selection screen's arguments from the Bundle written by
 * ActionToSelectAccountFragment, returning the EmpsWrapper stored under "emps". The checks run in
 * order: the key must be present, the EmpsWrapper class must be Parcelable or Serializable, and
 * the stored value must be non-null.
 */
package app.account.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.EmpsWrapper
import java.io.Serializable

data class SelectAccountFragmentArgs(val emps: EmpsWrapper) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectAccountFragmentArgs {
            // Set before any read, so a stored Parcelable can be unmarshalled with this class's
            // loader.
            bundle.classLoader = SelectAccountFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("emps")) {
                throw IllegalArgumentException("Required argument \"emps\" is missing and does not have an android:defaultValue")
            }
            // Checks the class, not the stored value, so this fails the same way on every call if
            // it fails at all.
            if (!Parcelable::class.java.isAssignableFrom(EmpsWrapper::class.java) &&
                !Serializable::class.java.isAssignableFrom(EmpsWrapper::class.java)
            ) {
                throw UnsupportedOperationException(
                    EmpsWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The untyped get returns whatever is stored. A value of another type fails this cast
            // with ClassCastException instead of the IllegalArgumentException below.
            val emps = bundle["emps"] as EmpsWrapper?
                ?: throw IllegalArgumentException("Argument \"emps\" is marked as non-null but was passed a null value.")
            return SelectAccountFragmentArgs(emps)
        }
    }

    override fun toString(): String = "AuthenticationSelectAccountFragmentArgs(emps=$emps)"
}
