package click

import android.view.View

/** A click listener that runs [function]; [kind] is the form it was built in. */
class FunctionClickListener(private val function: () -> Unit, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) = function()
}
