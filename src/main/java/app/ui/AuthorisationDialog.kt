package app.ui

import android.content.Context
import android.os.Bundle
import binding.ActivityBinder
import zalbevia.ZalbeViaSetup
import app.databinding.BaseDialogBinding
import fi.melranex.ui.base.BaseDialog.ButtonType
import ui.layout.BaseActivity

class AuthorisationDialog(context: Context) : BaseActivity(context) {
  var binding: BaseDialogBinding? = null
  var onContinue: Function0<Unit>? = null
  var onCancel: Function0<Unit>? = null
  /**
   * Clearing callbacks and click listeners after dismissal drops the dialog's references to caller
   * lambdas, so later clicks cannot reach them.
   */
  override fun dismiss() {
    super.dismiss()
    onContinue = null
    onCancel = null
    binding?.negativeButton?.getRoot()?.setOnClickListener(null)
    binding?.positiveButton?.getRoot()?.setOnClickListener(null)
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    val from = ActivityBinder.inflate(
        getLayoutInflater(), 2131558498,  /* root = */ null,  /* attachToRoot = */false
    ) as BaseDialogBinding
    binding = from
    setContentView(from.getRoot())
    val window = window
    if (window != null) {
      // Full width, height wrapping content.
      window.setLayout(-1, -2)
    }
    // Start disabled; ButtonStateMapper gets the binding so the checkbox can change this state.
    from.setButtonType(ButtonType.DISABLED)
    ZalbeViaSetup.setupCheckbox(
        from.extraView, ButtonStateMapper(from)
    )
    // The checkbox's button (the binding gives its type to the negative button, under its continue text) continues;
    // the other, under the cancel text, cancels. Arguments 0 and 1 select continue and cancel in ButtonClickListener.
    val continueButton = from.negativeButton
    val continueClickListener = ButtonClickListener(continueButton, this, 0)
    val continueRoot = continueButton.getRoot()
    continueRoot.setOnClickListener(continueClickListener)
    val cancelButton = from.positiveButton
    val cancelClickListener = ButtonClickListener(cancelButton, this, 1)
    val cancelRoot = cancelButton.getRoot()
    cancelRoot.setOnClickListener(cancelClickListener)
  }
}
