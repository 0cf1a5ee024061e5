/*
 * Holds the start destination passed to the main host fragment and rebuilds it from a Bundle,
 * failing fast when the argument is absent, has an unsupported type, or is null.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.J_2
import fi.melranex.ui.main.MainHostDirections
import java.io.Serializable
import r0.h_2

/**
 * Args for navigation.
 */
data class MainHostFragmentArgs(
    val startDestination: MainHostDirections,
) : h_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainHostFragmentArgs {
            // Each failure path throws, so reaching the return guarantees a non-null value.
            val __startDestination: MainHostDirections?
            if (!J_2.C(bundle, "bundle", MainHostFragmentArgs::class.java, "startDestination")) {
                throw IllegalArgumentException("Required argument \"startDestination\" is missing and does not have an android:defaultValue")
            } else {
                // Unless the type is Parcelable or Serializable, UnsupportedOperationException is
                // thrown even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(MainHostDirections::class.java)||Serializable::class.java.isAssignableFrom(MainHostDirections::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException.
                    __startDestination = bundle.get("startDestination") as MainHostDirections?
                } else {
                    throw UnsupportedOperationException(MainHostDirections::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__startDestination == null) {
                    throw IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value.")
                }
            }
            return MainHostFragmentArgs(__startDestination)
        }
    }
}
