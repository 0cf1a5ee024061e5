/*
 * Invoking this wrapper suspends while the view model's navigator moves one step up.
 */
package fi.melranex.features.profile.fragment

import chargehistory.HomeEditChooseLocationViewModel

@JvmInline
internal value class HomeEditChooseLocationBack(
    private val viewModel: HomeEditChooseLocationViewModel
) {
    suspend operator fun invoke() {
        viewModel.navigator.navigateUp()
    }
}
