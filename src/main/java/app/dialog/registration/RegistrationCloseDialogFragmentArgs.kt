/*
 * Carries the screenName argument and rebuilds it from a Bundle, throwing IllegalArgumentException
 * if the key is absent or maps to null.
 */
package app.dialog.registration

import android.os.Bundle
import r0.h_2

data class RegistrationCloseDialogFragmentArgs(
    val screenName: String
) : h_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationCloseDialogFragmentArgs {
            bundle.classLoader = RegistrationCloseDialogFragmentArgs::class.java.classLoader
            // A missing key is rejected here, while a key that is present but null is rejected by
            // the elvis below.
            if (!bundle.containsKey("screenName")) {
                throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
            }
            return RegistrationCloseDialogFragmentArgs(
                screenName = bundle.getString("screenName")
                    ?: throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
