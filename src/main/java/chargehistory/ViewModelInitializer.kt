/*
 * Picks a view-model class from an integer kind and resolves it through Koin against the
 * fragment's own view-model store, creation extras and scope. The instance form keys the store
 * with its key, while initialize uses no key and a reified type.
 */
package chargehistory

import androidx.lifecycle.ViewModel
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.features.ixretra.HomeChargerSetupMapHelper
import fi.melranex.features.alravia.stationdetails.model.EvseViewModel
import fi.melranex.features.alravia.stationdetails.model.PriceViewModel
import fi.melranex.features.profile.fragment.StartViewSettingsViewModel
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsViewModel
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import ui.ScopedFragment

/**
 * Creates the view model that [kind] names from the fragment's Koin scope, kept in the fragment's
 * own view-model store under the key [key], so each key gets its own view model.
 */
class ViewModelInitializer(
    private val fragment: ScopedFragment,
    private val key: Any?,
    private val kind: Int,
) : () -> ViewModel {

    override fun invoke(): ViewModel = resolve(fragment, viewModelClass(), key?.toString())

    /**
     * Several kinds share one class (15 and 22 both give PriceViewModel), so the key alone tells
     * their instances apart. An unlisted kind such as 1 throws IllegalArgumentException before
     * Koin is asked.
     */
    private fun viewModelClass(): KClass<out ViewModel> = when (kind) {
        2 -> StartViewSettingsViewModel::class
        15, 22 -> PriceViewModel::class
        16, 17, 21, 23 -> ConnectorViewModel::class
        18, 19, 24 -> EvseViewModel::class
        28 -> WeaklyTariffsViewModel::class
        0 -> HomeEditChooseLocationViewModel::class
        29 -> HomeChargerSetupMapHelper::class
        else -> throw IllegalArgumentException("kind $kind")
    }

    companion object {
        /**
         * Same lookup with a null key, cast back to T, for callers that know the type at compile
         * time.
         */
        inline fun <reified T : ViewModel> initialize(fragment: ScopedFragment): T =
            resolve(fragment, T::class, null) as T

        /**
         * Qualifier and parameters are always null, so the Koin definition must need neither.
         */
        @OptIn(KoinInternalApi::class)
        fun resolve(fragment: ScopedFragment, viewModelClass: KClass<out ViewModel>, key: String?): ViewModel =
            resolveViewModel(
                viewModelClass,
                fragment.viewModelStore,
                key,
                fragment.getCreationExtras(),
                null,
                fragment.getKoinScope(),
                null,
            )
    }
}
