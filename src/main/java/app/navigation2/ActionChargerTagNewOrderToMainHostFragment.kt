/*
 * Packs a MainHostDirections start destination into a Bundle under "startDestination" for the
 * charger_tag_new_order_to_main_host action id returned by b().
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import fi.melranex.R
import fi.melranex.ui.main.MainHostDirections
import java.io.Serializable
import r0.t_2

data class ActionChargerTagNewOrderToMainHostFragment(
  val startDestination: MainHostDirections,
) : t_2 {
  override
  fun a(): Bundle = Bundle().apply {
    // The test is on the declared class, so every instance takes the same branch. Parcelable wins
    // when both interfaces apply; if neither applies, every call to a() throws.
    if (Parcelable::class.java.isAssignableFrom(MainHostDirections::class.java)) {
      putParcelable("startDestination", this@ActionChargerTagNewOrderToMainHostFragment.startDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MainHostDirections::class.java)) {
      putSerializable("startDestination", this@ActionChargerTagNewOrderToMainHostFragment.startDestination as Serializable)
    } else {
      throw UnsupportedOperationException(MainHostDirections::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
  }

  override
  fun b(): Int = R.id.charger_tag_new_order_to_main_host
}
