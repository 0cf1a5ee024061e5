package binding

import android.content.Context
import android.view.View
import android.app.Dialog

/** The dialog of a dialog screen; its options name the binding's root view that it shows. */
class BindingDialog(context: Context, theme: Int) : Dialog(context, theme) {
    class Options {
        var target: View? = null
        var index = 0
        var active = false
    }

    val options = Options()
}
