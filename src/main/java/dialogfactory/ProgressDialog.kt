package dialogfactory

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.ui.args.DialogCommand
import fi.melranex.R
import fi.melranex.ui.common.dialog.SolidLoadingArgs

/** Directions to the solid loading dialog titled [messageInt] (with [iconInt] above it) while a long step runs. */
fun progressDialog(messageInt: Int, iconInt: Int? = null): NavDirections = DialogCommand(object : NavDirections {
    override fun getActionId(): Int = R.id.action_global_solidLoadingDialog

    override fun getArguments() = bundleOf("args" to SolidLoadingArgs(null, messageInt, null, null, 0L, null, iconInt, false))
})
