package invoicelist

import android.os.Bundle
import androidx.navigation.NavDirections
import fi.melranex.R

/** The invoice list's history: the account's charge history, which takes no arguments. */
class HistoryDestination : NavDirections {
    override fun getActionId(): Int = R.id.profileAccountHistoryFragment

    override fun getArguments(): Bundle = Bundle()
}
