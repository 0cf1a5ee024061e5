package launcher

import android.os.Bundle
import androidx.navigation.NavDirections
import fi.melranex.R

/** The launcher's way to sign-in, taken instead of the main screen when the offline splash is enabled. */
class LauncherDirections(private val isLoggedIn: Boolean) : NavDirections {
    override fun getActionId(): Int = R.id.action_launcher_to_login

    override fun getArguments(): Bundle = Bundle().apply { putBoolean("isLoggedIn", isLoggedIn) }
}
