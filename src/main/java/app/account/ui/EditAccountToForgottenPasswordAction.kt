/*
 * Navigation action from the account edit screen to the forgotten-password screen, which puts its
 * optional email into the argument bundle. Equality and hashing depend only on that email.
 */
package app.account.ui

import android.os.Bundle

import fi.melranex.R

import r0.t_2

class EditAccountToForgottenPasswordAction constructor(
) : t_2 {
    val email: String? = null
    override fun b(): Int = R.id.action_edit_account_to_forgotten_password

    override fun a(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditAccountToForgottenPasswordAction) return false

        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // A null email hashes to 0, consistent with equals treating two null emails as equal.
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionEditAccountToForgottenPassword(email=$email)"
    }
}
