package fi.melranex.features.alravia

import app.alravia.Search
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

internal class ShowSearchPlace(
    private val viewModel: PublicFragmentViewModel,
    private val latLng: LatLng,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // searchPlace holds latLng before the reload starts, with forceVmLocation false.
        this.viewModel.searchPlace.value = Search(latLng = latLng)
        this.viewModel.loadAndShowStationsAround(forceVmLocation = false)
    }
}
