/*
 * Reads the add-card screen's single required ActiveFlow argument out of a navigation Bundle under
 * "activeFlow", failing rather than falling back to a default.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import fi.melranex.features.payment.ActiveFlow
import java.io.Serializable
import androidx.navigation.NavArgs

data class PaymentAddCardFragmentArgs(
  val activeFlow: ActiveFlow
) : NavArgs {
  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentAddCardFragmentArgs {
      bundle.setClassLoader(PaymentAddCardFragmentArgs::class.java.classLoader)
      val __activeFlow : ActiveFlow?
      if (bundle.containsKey("activeFlow")) {
        // The type check runs before the read, so an ActiveFlow that is neither Parcelable nor
        // Serializable fails even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(ActiveFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(ActiveFlow::class.java)) {
          __activeFlow = bundle.get("activeFlow") as ActiveFlow?
        } else {
          throw
              UnsupportedOperationException(ActiveFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // With no default, a stored null and a missing key both end in IllegalArgumentException,
        // while a value of another type fails the cast with ClassCastException.
        if (__activeFlow == null) {
          throw IllegalArgumentException("Argument \"activeFlow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activeFlow\" is missing and does not have an android:defaultValue")
      }
      return PaymentAddCardFragmentArgs(__activeFlow)
    }
  }
}
