/*
 * Calls the view model's showStationDetails with null instead of a station.
 */
package fi.melranex.features.alravia

internal class ShowStationDetails(
    private val viewModel: PublicFragmentViewModel,
) : suspend () -> Unit {
    public override suspend fun invoke() {
        this.viewModel.showStationDetails(null)
    }
}
