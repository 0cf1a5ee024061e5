/*
 * Handles clicks on the authorisation dialog's two buttons: buttonType 0 runs onContinue, and any
 * other value runs onCancel. Nothing runs while the clicked button is DISABLED, or after dismiss
 * has cleared the callbacks.
 */
package app.ui

import android.view.View
import app.databinding.DialogButtonBaseBinding
import fi.melranex.ui.base.BaseDialog.ButtonType

class ButtonClickListener(
  val button: DialogButtonBaseBinding,
  val dialog: AuthorisationDialog,
  val buttonType: Int
) : View.OnClickListener {
  override fun onClick(v: View?) {
    if (buttonType == 0) {
      if (button.buttonType != ButtonType.DISABLED) {
        dialog.onContinue?.invoke()
      }
    } else {
      if (button.buttonType != ButtonType.DISABLED) {
        dialog.onCancel?.invoke()
      }
    }
  }
}
