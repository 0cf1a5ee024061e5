/*
 * Dialog fragment that reports the user's choice as signals on `CodeStateHolder` flows. The enable
 * button signals `codeInputFlow` and the cancel button signals `pinFlow`, and each then dismisses
 * the dialog. Any dismissal also signals `codeFlow`, so a button press can produce two signals in
 * that order.
 */
package fi.melranex.features.ixretra

import android.content.DialogInterface
import app.R
import app.databinding.CurrentLimitAlertBinding
import app.ui.CodeStateHolder
import app.ui3.ControlledFragment
import fi.melranex.core.util.emitSignal
import fi.melranex.refactor.utils.launchInLifecycleScope
import org.koin.android.ext.android.get

internal class PlugAndChargeAlertDialog : ControlledFragment<CurrentLimitAlertBinding>(
    R.layout.dialog_enable_plug_and_charge_alert,
) {
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        launchInLifecycleScope {
            // The holder is resolved from Koin on each dismissal rather than being kept in a
            // field.
            val codeStateFlow = get<CodeStateHolder>()
            codeStateFlow.codeFlow.emitSignal()
        }
    }

    override fun onBindingCreated(binding: CurrentLimitAlertBinding) {
        // Uses the fragment's `binding` property instead of the parameter, and attaches the click
        // listeners to each included button's root view.
        this.binding.buttonEnable.apply {
            root.setOnClickListener {
                launchInLifecycleScope {
                    val codeStateFlow = get<CodeStateHolder>()
                    codeStateFlow.codeInputFlow.emitSignal()
                    // The dismissal comes after the emit, so this button's signal is sent before
                    // any signal from `onDismiss`.
                    dismiss()
                }
            }
        }
        this.binding.buttonCancel.apply {
            root.setOnClickListener {
                launchInLifecycleScope {
                    val codeStateFlow = get<CodeStateHolder>()
                    codeStateFlow.pinFlow.emitSignal()
                    dismiss()
                }
            }
        }
    }
}
