package args

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the filter settings; isFromSetup is true when the screen is a step of the first
 * setup rather than opened from the profile.
 */
data class ProfileSettingsFiltersArgs(val isFromSetup: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileSettingsFiltersArgs {
            bundle.setClassLoader(ProfileSettingsFiltersArgs::class.java.classLoader)
            return ProfileSettingsFiltersArgs(bundle.getBoolean("isFromSetup", false))
        }
    }
}
