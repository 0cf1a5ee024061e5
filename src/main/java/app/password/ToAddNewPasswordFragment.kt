/*
 * Action whose a() bundles the old password under "oldPassword", paired with the
 * to_add_new_password id.
 */
package app.password

import fi.melranex.R
import android.os.Bundle
import r0.t_2

data class ToAddNewPasswordFragment(
  val oldPassword: String,
) : t_2 {
  override
  fun a(): Bundle = Bundle().apply {
    putString("oldPassword", this@ToAddNewPasswordFragment.oldPassword)
  }

  override
  fun b(): Int = R.id.to_add_new_password
}
