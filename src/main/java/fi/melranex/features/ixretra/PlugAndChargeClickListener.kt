/*
 * Handles clicks in the plug-and-charge dialog: action code 0 plays the plug-and-charge animation,
 * and any other code dismisses the dialog. Both paths do nothing while the binding's button type
 * is DISABLED. The work runs in the dialog's lifecycle scope, so it is tied to the dialog's
 * lifecycle.
 */
package fi.melranex.features.ixretra

import android.view.View

import fi.melranex.ui.base.BaseDialog

import databinding.DialogButtonBinding

import fi.melranex.refactor.utils.launchInLifecycleScope

class PlugAndChargeClickListener(
    private val binding: DialogButtonBinding,
    private val dialog: PlugAndChargeAlertDialog,
    private val clickAction: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> {
                if (binding.buttonType != BaseDialog.ButtonType.DISABLED) {
                    dialog.launchInLifecycleScope {
                        dialog.animatePlugAndChargeVector()
                    }
                }
            }
            else -> {
                if (binding.buttonType != BaseDialog.ButtonType.DISABLED) {
                    dialog.launchInLifecycleScope {
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
