/*
 * Wraps an attached navigator so coroutine callers can move between screens, pop the back stack,
 * show dialogs and open outside targets such as URLs, the dialer, maps, PDFs and app settings.
 * Nearly every call switches to Dispatchers.Main.immediate and then works on the navigator from
 * awaitAttached, which createAttachment resolves from the owner's Koin scope. The many named entry
 * points funnel into a few navigate overloads: one taking NavOptions, one taking Navigator.Extras
 * and one taking NavOperation varargs. URL requests go to urlViewModel, and keyed URLs are first
 * turned into strings by accountRepository.
 */
package fi.melranex.refactor.ui.attachable

import app.activityresult.ComponentActivityBinding
import app.activityresult.HostBinding
import analytics.AnalyticsTrackerWrapper
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.navOptions
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import app.resourcestring.ResourceStringKeys
import fi.melranex.R
import android.os.Bundle
import routing.closeCurrent
import routing.currentNavigationId
import routing.navigate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import chargestate.StopCommand
import app.nav2.BackUntil
import app.ui.args.DialogRequest
import app.nav2.NavControllerSource
import app.nav2.NavOperation
import nav.PopToStart
import app.nav2.UnspecifiedPop
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import app.account.ui2.ActionToForgottenPasswordFragment
import app.account.ui2.ActionToSelectAccountFragment
import fi.melranex.refactor.navigation.CommonDialogArgs
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.Emp
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.EmpsWrapper

/**
 * urlViewModel opens every link, and accountRepository turns a ResourceStringKeys value into the
 * URL string that openUrl(key) opens.
 */
class NavigationViewModel(
    val urlViewModel: UrlViewModel,
    val pushPermissionModel: ComponentActivityBinding,
    val navigationRepository: AnalyticsTrackerWrapper,
    val accountRepository: RetrieveResourceStrings,
) : HostBinding<NavControllerSource>() {

    suspend fun navigateHome() {
        // launchSingleTop keeps a second copy of the home destination off the stack when it is
        // already on top.
        navigate(ActionOnlyNavDirections(R.id.fragment_home)) { launchSingleTop = true }
    }

    suspend fun navigateToStart() {
        navigate(PopToStart)
    }

    suspend fun navigateUp() {
        navigate(UnspecifiedPop.INSTANCE)
    }

    /**
     * Follows the action destinationId names, or pops the back stack toward that destination;
     * inclusive is handed unchanged to BackUntil.
     */
    suspend fun navigateToAction(destinationId: Int, inclusive: Boolean) {
        applyOperations(
            BackUntil(destinationId, inclusive)
        )
    }

    suspend fun closePopupDialog() {
        // Main.immediate runs at once when already on the main thread and otherwise hops there,
        // since the navigator is driven from the main thread.
        withContext(Dispatchers.Main.immediate) {
            awaitAttached().closeCurrent(R.id.popupDialogFragment)
        }
    }

    /**
     * navOptions builds a NavOptions from the builder block, which then goes through the
     * NavOptions overload below.
     */
    suspend fun navigate(direction: NavDirections, builder: NavOptionsBuilder.() -> Unit) {
        navigate(direction, navOptions(builder))
    }

    /**
     * No NavOptions are given here, so only the extras shape this transition.
     */
    suspend fun navigate(direction: NavDirections, extras: Navigator.Extras) {
        withContext(Dispatchers.Main.immediate) {
            awaitAttached().navigate(direction, null, extras)
        }
    }

    suspend fun navigateWithOptions(direction: NavDirections, navOption: NavOptions?) {
        navigate(direction, navOption)
    }

    /**
     * The spread passes each operation on to the vararg navigate in the order given.
     */
    suspend fun applyOperations(vararg actions: NavOperation) {
        navigate(*actions)
    }

    /**
     * A null navOption leaves the options to the navigator's defaults, and no extras are passed.
     */
    suspend fun navigate(direction: NavDirections, navOption: NavOptions?) {
        withContext(Dispatchers.Main.immediate) {
            awaitAttached().navigate(direction, navOption, null)
        }
    }

    /**
     * The bare null can only match the NavOptions? overload, because the extras and builder
     * parameters are non-nullable.
     */
    suspend fun navigate(direction: NavDirections) {
        navigate(direction, null)
    }

    suspend fun navigate(vararg actions: NavOperation) {
        withContext(Dispatchers.Main.immediate) {
            awaitAttached().navigate(*actions)
        }
    }

    /**
     * Each of these blocks is built with this view model and then invoked with the coroutine scope
     * that withContext provides.
     */
    suspend fun openDial(phoneNumber: String) {
        withContext(Dispatchers.Main.immediate) {
            OpenDialBlock(this@NavigationViewModel, phoneNumber)(this)
        }
    }

    suspend fun openNavigationApp(latitude: Double, longitude: Double) {
        withContext(Dispatchers.Main.immediate) {
            OpenNavigationAppBlock(this@NavigationViewModel, latitude, longitude)(this)
        }
    }

    suspend fun openPdf(url: String) {
        withContext(Dispatchers.Main.immediate) {
            OpenPdfBlock(this@NavigationViewModel, url)(this)
        }
    }

    suspend fun openSettingsApplicationDetails() {
        withContext(Dispatchers.Main.immediate) {
            OpenSettingsApplicationDetailsBlock(this@NavigationViewModel)(this)
        }
    }

    suspend fun openUrl(url: String) {
        withContext(Dispatchers.Main.immediate) {
            urlViewModel.openUrl(url)
        }
    }

    /**
     * The key is resolved to a string by accountRepository.execute on the main dispatcher, and
     * that string is opened like openUrl(url).
     */
    suspend fun openUrl(key: ResourceStringKeys) {
        withContext(Dispatchers.Main.immediate) {
            urlViewModel.openUrl(accountRepository.execute(key))
        }
    }

    /**
     * openExternalUrl prefers an app that handles the link and falls back to a custom tab.
     */
    suspend fun openUrlInNewWindow(url: String) {
        withContext(Dispatchers.Main.immediate) {
            urlViewModel.openExternalUrl(url)
        }
    }

    // The navigator this view model attaches to is resolved from the owner's Koin scope.
    override fun createAttachment(component: KoinComponent): NavControllerSource =
        (component as KoinScopeComponent).scope.get()

    suspend fun restartActivity() {
        withContext(Dispatchers.Main.immediate) {
            RestartActivityBlock(this@NavigationViewModel)(this)
        }
    }

    /**
     * Returns the Boolean that the navigator's closeCurrent reports.
     */
    suspend fun closeCurrent(): Boolean =
        withContext(Dispatchers.Main.immediate) {
            awaitAttached().closeCurrent()
        }

    /**
     * The one-line members below forward to the overloads above under other names and add no
     * behaviour of their own, except navigateWithoutArgs(actionId, args).
     */
    suspend fun openSettingsAwait() = openSettingsApplicationDetails()

    suspend fun navigateWithoutArgs(direction: NavDirections) = navigate(direction)

    /**
     * This one calls invoke() on the attached source and navigates by a raw action id with an
     * optional Bundle, without NavDirections.
     */
    suspend fun navigateWithoutArgs(actionId: Int, args: Bundle?) =
        withContext(Dispatchers.Main.immediate) {
            awaitAttached().invoke().navigate(actionId, args)
        }

    suspend fun navigateWithBuilder(destinationTo: NavDirections, builder: NavOptionsBuilder.() -> Unit) =
        navigate(destinationTo, builder)

    suspend fun navigateAll(vararg actions: NavOperation) = navigate(*actions)

    suspend fun navigateTo(direction: NavDirections) = navigate(direction)

    suspend fun navigateWithDirection(direction: NavDirections, navOption: NavOptions?) = navigate(direction, navOption)

    suspend fun showDialog(request: DialogRequest) = navigate(request)

    suspend fun attach(direction: NavDirections) = navigate(direction)

    suspend fun navigateBack() = navigateUp()

    suspend fun closeCurrentNow() = closeCurrent()

    suspend fun close() = closeCurrent()

    /**
     * Unlike the other close members, this one pops toward destinationId through navigateToAction
     * instead of closing the current screen.
     */
    suspend fun close(destinationId: Int, inclusive: Boolean) = navigateToAction(destinationId, inclusive)

    suspend fun pushDirection(direction: NavDirections) = navigate(direction)

    suspend fun openAppSettings() = openSettingsApplicationDetails()

    suspend fun openUrlFromKey(key: ResourceStringKeys) = openUrl(key)

    /**
     * Returns whatever id the navigator reports, which may be null.
     */
    suspend fun currentNavigationId(): Int? =
        withContext(Dispatchers.Main.immediate) {
            awaitAttached().currentNavigationId()
        }

    // The sign-in screens' steps: account choice, an error with one OK button (a blank confirm is hidden, as the login's
    // showError gives it), forgotten password, registration.
    suspend fun goToSelectAccount(emps: List<Emp>) = navigate(ActionToSelectAccountFragment(EmpsWrapper(emps)))

    /**
     * CommonDialogArgs is filled by position: title goes in the first two slots, message in the
     * fourth, and the OK string resource id in the ninth.
     */
    suspend fun showErrorDialog(title: String, message: String) = navigate(
        DialogRequest.CommonDialog(
            CommonDialogArgs(title, title, null, message, null, "", null, null, R.string.melranex_shared_common_btn_ok, null)
        )
    )

    suspend fun openForgotPassword(prefilledEmail: String = "") = navigate(ActionToForgottenPasswordFragment(prefilledEmail))

    /** The home tab hands each stop command on here; nothing in the code asks more of it, so it does nothing. */
    suspend fun onChargeEvent(event: StopCommand?) {}

    /** The home tab's how-to-add-favourites link opens its info sheet. */
    suspend fun openAddFavouritesInfo() = navigate(ActionOnlyNavDirections(R.id.homeFavoritesInfoBottomSheet))
}
