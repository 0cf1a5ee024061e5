/*
 * Turns a tap on a select-account row into a selection: the position is looked up in the adapter's
 * current list, and that row's model goes to the fragment view model's selectAccount.
 */
package fi.melranex.refactor.authentication

import androidx.recyclerview.widget.RecyclerView
import app.ui3.AccountInteraction
import app.account.ui2.AccountListAdapter
import app.account.ui2.AccountUiModel

class AuthenticationSelectAccountClickListener(
    private val recyclerView: RecyclerView,
    private val fragment: AuthenticationSelectAccountFragment
) : AccountInteraction {

    override fun onAccountClick(position: Int) {
        val selected =
            (recyclerView.adapter as AccountListAdapter).currentList[position] as AccountUiModel
        val vm = fragment.viewModel
        vm.selectAccount(selected)
    }
}
