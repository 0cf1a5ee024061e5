/*
 * Shows a full-width, content-height window inflated in onCreate, where a click on binding.state.e
 * dismisses it; dismiss runs the one-shot dismissAction callback and then clears both that
 * callback and the click listener.
 */
package app.dialog.cancel

import Y.d_2
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.databinding.StateHolderBinding
import ui.layout.BaseActivity

class CancelReservationDialog(
    context: Context
) : BaseActivity(context) {

    lateinit var binding: StateHolderBinding

    var dismissAction: (() -> Unit)? = null

    override fun dismiss() {
        super.dismiss()
        dismissAction?.invoke()
        // Cleared after running so that a second dismiss does not fire the same callback again.
        dismissAction = null
        binding.state.e.setOnClickListener(null)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = d_2.b(layoutInflater, 2131558493, null, false)
        setContentView(binding.e)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.state.e.setOnClickListener {
            dismiss()
        }
    }
}
