/*
 * Ignores its Boolean argument and writes the view model's shouldDisplayTagBanner result into the
 * held state flow, where collectors see it.
 */
package fi.melranex.features.alravia

import kotlinx.coroutines.flow.MutableStateFlow

internal class OrderTagBannerVisibility(
    private val mutableFlow: MutableStateFlow<Boolean>,
    private val viewModel: PublicFragmentViewModel,
) : suspend (Boolean) -> Unit {
    public override suspend fun invoke(param: Boolean) {
        this.mutableFlow.value = this.viewModel.shouldDisplayTagBanner()
    }
}
