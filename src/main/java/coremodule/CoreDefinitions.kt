/*
 * Builds one core object per call, with the class chosen by id: each id from 5 to 28 names one
 * class, and any other id yields a MapStateHolder. Koin calls invoke with the scope that is
 * resolving the definition, and the parameters holder is never read. Whether a result is shared or
 * built anew depends on how the definition is registered, not on this class.
 */
package coremodule

import branding.ThemeProvider
import chargers.ChargerRepository
import data.PreferencesRepository
import favorites.FavoritesManager
import fi.melranex.data.local.LocalStorage
import fi.melranex.features.dynamicbranding.BrandingManager
import fi.melranex.features.invoice.InvoiceManager
import fi.melranex.features.invoice.InvoiceRepository
import fi.melranex.features.ixretra.PrivateChargerManager
import fi.melranex.features.odometer.OdometerManager
import fi.melranex.features.payment.PaymentManager
import fi.melranex.features.profile.fragment.ProfileStateHolder
import fi.melranex.features.profile.logic.ProfileManager
import fi.melranex.features.profile.logic.ProfileRepository
import fi.melranex.features.summary.SummaryManager
import fi.melranex.features.v2g.V2gManager
import fi.melranex.logic.ConnectivityMonitor
import fi.melranex.logic.StartupManager
import fi.melranex.logic.charging.ChargingSessionManager
import fi.melranex.logic.charging.ChargingSessionRepository
import fi.melranex.logic.charging.ChargingStatusPoller
import fi.melranex.sharedlogic.feature.account.data.AccountRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import map.MapStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import token.TokenStore

/** The core singletons of AppConfigBlock 17, built by the number that their bean definitions carry. */
class CoreDefinitions(val id: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (id) {
        5 -> LocalStorage()
        6 -> BrandingManager()
        7 -> ThemeProvider()
        8 -> InvoiceRepository()
        9 -> InvoiceManager()
        10 -> OdometerManager()
        // Each of the three scope.get() calls resolves the type of the constructor parameter it
        // fills, in order. If any of those types has no definition, Koin throws while
        // PaymentRepositoryImpl is being built.
        11 -> PaymentRepositoryImpl(scope.get(), scope.get(), scope.get())
        12 -> PaymentManager()
        13 -> PrivateChargerManager()
        14 -> ChargerRepository()
        15 -> FavoritesManager()
        // As with id 11, both dependencies come from the calling scope by parameter type, and each
        // must be registered for the build to succeed.
        16 -> AccountRepositoryImpl(scope.get(), scope.get())
        17 -> ProfileStateHolder()
        18 -> ProfileManager()
        19 -> ProfileRepository()
        20 -> SummaryManager()
        21 -> V2gManager()
        22 -> StartupManager()
        23 -> TokenStore()
        24 -> ConnectivityMonitor()
        25 -> ChargingSessionRepository()
        26 -> ChargingSessionManager()
        27 -> PreferencesRepository()
        28 -> ChargingStatusPoller()
        else -> MapStateHolder()
    }
}
