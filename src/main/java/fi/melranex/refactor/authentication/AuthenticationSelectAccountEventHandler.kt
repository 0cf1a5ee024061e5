/*
 * Applies each LoginAction state of the select-account screen to its fragment. Primary shows the
 * loading indicator, and every other state hides it after 200 ms and then acts on its kind. A
 * loaded list goes to the adapter, a selected account restarts the app at MainActivity, and an
 * error is shown through the view model's dialog.
 */
package fi.melranex.refactor.authentication

import android.content.Intent
import app.databinding.ListItemBaseBinding
import fi.melranex.ui.main.MainActivity
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.FlowCollector
import app.account.ui2.AccountListLoaded
import app.account.ui2.AccountSelected
import app.account.ui2.AccountListAdapter
import app.account.ui2.GenericError
import app.account.ui2.LoginAction
import app.account.ui2.SimpleAction

class AuthenticationSelectAccountEventHandler(private val fragment: AuthenticationSelectAccountFragment) :
    FlowCollector<LoginAction> {

    override suspend fun emit(value: LoginAction) {

        // Every state except Primary ends loading, including Secondary, which is the view model's
        // initial state.
        if (value != SimpleAction.Primary) {
            fragment.loadingViewModel.hideLoading(200.milliseconds)
        }

        when (value) {

            is AccountListLoaded -> {

                val binding = fragment.binding as ListItemBaseBinding
                (binding.list.adapter as AccountListAdapter)
                    .submitList(value.accountListUiModel.items)
            }

            is AccountSelected -> {
                // finishAffinity closes this activity and those below it in the task, so back
                // cannot return to the account selection. The zero transitions suppress the switch
                // animation.
                fragment.requireActivity().run {
                    finishAffinity()
                    startActivity(Intent(fragment.requireContext(), MainActivity::class.java))
                    overridePendingTransition(0, 0)
                }
            }

            is GenericError -> {
                fragment.viewModel.showGenericError(
                    title = value.title,
                    message = value.message,
                )
            }

            SimpleAction.Primary -> {
                fragment.loadingViewModel.showLoading()
            }

            // Secondary only hides loading through the check above.
            SimpleAction.Secondary -> {
            }
        }
    }
}

/** The name the select-account screen collects its states with. */
typealias AuthenticationSelectAccountStateCollector = AuthenticationSelectAccountEventHandler
