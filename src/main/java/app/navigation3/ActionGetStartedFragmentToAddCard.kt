/*
 * Builds the navigation action from the get-started screen to the add-card screen, packing its one
 * ActiveFlow value into a Bundle under "activeFlow", the key PaymentAddCardFragmentArgs.fromBundle
 * reads back.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import fi.melranex.features.payment.ActiveFlow
import java.io.Serializable
import androidx.navigation.NavDirections
import fi.melranex.R

data class ActionGetStartedFragmentToAddCard(
  val activeFlow: ActiveFlow
) : NavDirections {

  override fun getActionId(): Int {
    val result = R.id.action_getStartedFragment_to_addCard
    return result
  }

  override fun getArguments(): Bundle {
    val result = Bundle().apply {
      // The test is on the ActiveFlow class, not the instance, so every call takes the same
      // branch; Parcelable wins if both interfaces apply.
      if (Parcelable::class.java.isAssignableFrom(ActiveFlow::class.java)) {
        this.putParcelable("activeFlow", activeFlow as Parcelable)
      } else
      if (Serializable::class.java.isAssignableFrom(ActiveFlow::class.java)) {
        this.putSerializable("activeFlow", activeFlow as Serializable)
      } else {
        throw UnsupportedOperationException(ActiveFlow::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
    return result
  }
}
