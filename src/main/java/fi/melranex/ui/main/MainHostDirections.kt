/*
 * Describes the screens the main host can start on, each as a destination id paired with the
 * arguments for it. Being Parcelable, a case can be carried in fragment arguments.
 * MainHostFragment makes action.id its graph's start destination and passes action.args.arguments
 * to it.
 */
package fi.melranex.ui.main

import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import fi.melranex.R
import kotlinx.parcelize.Parcelize
import mainhost.NavAction
import app.ui.args.NavigateToManageCardsAction

sealed interface MainHostDirections : Parcelable {
    val action: NavAction

    @Parcelize
    data object ChangePasswordContainer : MainHostDirections {
        /**
         * The getter builds a new NavAction on every read.
         */
        override val action: NavAction
            get() = NavAction(R.id.changePasswordFragment, ActionOnlyNavDirections(2131363000))
    }

    @Parcelize
    data class PrepaidOrPostpaidCustomerManageCards(
        val showXButton: Boolean = false,
        val showXButtonAtEnd: Boolean = false
    ) : MainHostDirections {
        /**
         * Both flags are forwarded unchanged as the manage-cards action's arguments, and each
         * defaults to false.
         */
        override val action: NavAction
            get() = NavAction(
                R.id.navigate_to_manage_cards,
                NavigateToManageCardsAction(showXButton, showXButtonAtEnd)
            )
    }

    @Parcelize
    data object EditAccount : MainHostDirections {
        override val action: NavAction
            get() = NavAction(R.id.plugin_identifiers, ActionOnlyNavDirections(2131363001))
    }
}
