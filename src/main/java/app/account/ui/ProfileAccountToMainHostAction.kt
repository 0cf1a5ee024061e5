/*
 * Navigation action from the account-management profile screen to the main host that carries the
 * start destination to open. The bundle stores that value as Parcelable or Serializable depending
 * on its declared type. Equality and hashing follow only that value.
 */
package app.account.ui

import android.os.Bundle
import android.os.Parcelable

import fi.melranex.R
import fi.melranex.ui.main.MainHostDirections

import java.io.Serializable

import r0.t_2

class ProfileAccountToMainHostAction(val startDestination: MainHostDirections) : t_2 {
    override fun b(): Int = R.id.action_profile_account_management_to_main_host_fragment

    override fun a(): Bundle {
        val result = Bundle()
        when {
            // The check uses the declared class, so every call takes the same branch. Parcelable
            // wins if the type implements both interfaces.
            Parcelable::class.java.isAssignableFrom(MainHostDirections::class.java) -> {
                result.putParcelable("startDestination", this.startDestination as Parcelable)
            }
            // If neither interface matches, the else branch throws, so a() fails on every call
            // instead of returning a bundle without the argument.
            Serializable::class.java.isAssignableFrom(MainHostDirections::class.java) -> {
                result.putSerializable("startDestination", this.startDestination as Serializable)
            }
            else -> throw UnsupportedOperationException(MainHostDirections::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileAccountToMainHostAction) return false

        if (startDestination != other.startDestination) return false

        return true
    }

    override fun hashCode(): Int {
        return startDestination.hashCode()
    }

    override fun toString(): String {
        return "ActionProfileAccountManagementToMainHostFragment(startDestination=$startDestination)"
    }
}
