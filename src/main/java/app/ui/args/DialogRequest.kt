package app.ui.args

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonDialogArgs

/** A dialog that a view model asks the navigator to open: the directions to its destination. */
sealed class DialogRequest : NavDirections {

    /** The common dialog (CommonDialogFragment), which reads its texts from the "args" entry. */
    data class CommonDialog(val args: CommonDialogArgs) : DialogRequest() {
        override fun getActionId(): Int = R.id.action_global_commonDialog

        override fun getArguments(): Bundle = bundleOf("args" to args)
    }
}

/** Another dialog's generated directions, opened as they are. */
class DialogCommand(private val directions: NavDirections) : DialogRequest() {
    override fun getActionId(): Int = directions.actionId

    override fun getArguments(): Bundle = directions.arguments
}
