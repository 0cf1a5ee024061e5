/*
 * Carries a 3-D Secure URL for an action: a() puts it in a Bundle under "secure3dUrl", and b()
 * returns the action id.
 */
package app.navigation2

import android.os.Bundle
import fi.melranex.R
import r0.t_2

data class ActionChargerTagNewOrderTo3dSecureFragment(
  val secure3dUrl: String,
) : t_2 {
  override
  fun a(): Bundle = Bundle().apply {
    putString("secure3dUrl", this@ActionChargerTagNewOrderTo3dSecureFragment.secure3dUrl)
  }

  override
  fun b(): Int = R.id.charger_tag_new_order_to_3dSecure
}
