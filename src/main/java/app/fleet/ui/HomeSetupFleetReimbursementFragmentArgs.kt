/*
 * Reads this screen's single navigation argument, fromFragmentName, out of a Bundle and wraps it.
 * fromBundle never returns a partial result: a missing key or a null value throws
 * IllegalArgumentException.
 */
package app.fleet.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class HomeSetupFleetReimbursementFragmentArgs(val fromFragmentName: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeSetupFleetReimbursementFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(HomeSetupFleetReimbursementFragmentArgs::class.java.classLoader)
            val __fromFragmentName: String?
            if (bundle.containsKey("fromFragmentName")) {
                __fromFragmentName = bundle.getString("fromFragmentName")
                // containsKey alone is not enough, because a key stored with a null value still
                // reads back as null here.
                if (__fromFragmentName == null) {
                    throw IllegalArgumentException("Argument \"fromFragmentName\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists for this argument, so its absence is an error.
                throw IllegalArgumentException("Required argument \"fromFragmentName\" is missing and does not have an android:defaultValue")
            }
            return HomeSetupFleetReimbursementFragmentArgs(__fromFragmentName)
        }
    }
}
