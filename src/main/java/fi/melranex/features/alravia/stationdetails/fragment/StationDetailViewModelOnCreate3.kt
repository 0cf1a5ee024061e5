/*
 * Turns home charger updates into error states: only a HomeChargerError has its throwable wrapped
 * in ErrorState and emitted to errorStore, and any other value is ignored.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import charging.ui.HomeCharger
import charging.HomeChargerError
import app.stationdetails.ErrorState

class StationDetailViewModelOnCreate3(
    private val `$this_onCreate`: StationDetailViewModel,
) : suspend (HomeCharger) -> Unit {

    override suspend fun invoke(it: HomeCharger) {
        if (it is HomeChargerError) {
            val store = `$this_onCreate`.errorStore
            val throwable = it.throwable
            store.emit(ErrorState(throwable))
        }
    }
}
