/*
 * Forwards each station displayable it receives to the view model's stationModelChanged2 and
 * returns that call's result.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.StationDisplayable

class StationDetailViewModelOnCreate1(
    private val `$this_onCreate`: StationDetailViewModel,
) : suspend (StationDisplayable) -> Unit {

    override suspend fun invoke(it: StationDisplayable): Unit {
        return `$this_onCreate`.stationModelChanged2(it)
    }
}
