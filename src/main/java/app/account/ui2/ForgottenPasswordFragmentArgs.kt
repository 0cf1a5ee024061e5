/*
 * Rebuilds the forgotten-password screen's arguments from the Bundle that
 * ActionToForgottenPasswordFragment fills, and requires a non-null prefilled email.
 */
package app.account.ui2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgottenPasswordFragmentArgs(val prefilledEmail: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgottenPasswordFragmentArgs {
            bundle.classLoader = ForgottenPasswordFragmentArgs::class.java.classLoader
            // A missing key and a present key holding null fail with different messages. A missing
            // key is caught here; a null value is caught below.
            if (!bundle.containsKey("prefilledEmail")) {
                throw IllegalArgumentException("Required argument \"prefilledEmail\" is missing and does not have an android:defaultValue")
            }
            // getString returns null for a stored null, so the key check alone cannot guarantee a
            // value.
            val prefilledEmail = bundle.getString("prefilledEmail")
                ?: throw IllegalArgumentException("Argument \"prefilledEmail\" is marked as non-null but was passed a null value.")
            return ForgottenPasswordFragmentArgs(prefilledEmail)
        }
    }

    override fun toString(): String = "AuthenticationForgottenPasswordFragmentArgs(prefilledEmail=$prefilledEmail)"
}
