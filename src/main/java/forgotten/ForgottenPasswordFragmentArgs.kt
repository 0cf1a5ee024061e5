package forgotten

import android.os.Bundle
import androidx.navigation.NavArgs

/** The forgotten-password screen's arguments: the email to fill in, which the edit-account action leaves null. */
data class ForgottenPasswordFragmentArgs(val email: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgottenPasswordFragmentArgs {
            bundle.classLoader = ForgottenPasswordFragmentArgs::class.java.classLoader
            return ForgottenPasswordFragmentArgs(bundle.getString("email"))
        }
    }
}
