/*
 * A navigation direction from the login screen to the forgotten-password screen, carrying the
 * email to prefill. ForgottenPasswordFragmentArgs.fromBundle reads the email back under the same
 * "prefilledEmail" key.
 */
package app.account.ui2

import fi.melranex.R
import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToForgottenPasswordFragment(val prefilledEmail: String) : NavDirections {

    override fun getActionId() = R.id.action_loginFragmentRefactor_to_authenticationForgottenPasswordFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("prefilledEmail", this.prefilledEmail)
        return result
    }

    override fun toString(): String =
        "ActionLoginFragmentRefactorToAuthenticationForgottenPasswordFragment(prefilledEmail=$prefilledEmail)"
}
