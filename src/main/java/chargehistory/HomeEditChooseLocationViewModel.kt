@file:Suppress("ClassName")

package chargehistory

import app.coroutines.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import fi.melranex.features.profile.fragment.HomeEditChargerViewModel
import fi.melranex.features.profile.fragment.HomeEditChooseLocationBack
import fi.melranex.features.profile.fragment.HomeEditChooseLocationSetLocation
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.ui.common.dialog.SolidLoadingAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The home-charger editor's location step: it places the edited charger ([chargerLocation]) and leaves through [navigator]. */
class HomeEditChooseLocationViewModel(
    val chargerLocation: HomeEditChargerViewModel,
    val navigator: NavigationViewModel,
) : BaseViewModel() {
    fun back() {
        launch { HomeEditChooseLocationBack(this@HomeEditChooseLocationViewModel)() }
    }
}

/** The place button's action, which HomeEditChooseLocationClickListener creates by name and launches. */
class `HomeEditChooseLocationViewModel$setLocation$1`(vm: HomeEditChooseLocationViewModel, location: LatLng?, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ HomeEditChooseLocationSetLocation(vm)(location) })
