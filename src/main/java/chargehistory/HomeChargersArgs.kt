package chargehistory

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the home-charger list; the toolbar buttons show only when asked for.
 */
data class HomeChargersArgs(val showToolbarButtons: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeChargersArgs {
            bundle.setClassLoader(HomeChargersArgs::class.java.classLoader)
            return HomeChargersArgs(bundle.getBoolean("showX", false))
        }
    }
}
