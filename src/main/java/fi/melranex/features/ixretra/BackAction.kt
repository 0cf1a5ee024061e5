/*
 * Closes the current screen right away through the scan-code view model's attachable.
 */
package fi.melranex.features.ixretra

internal class BackAction(private val viewModel: HomeSetupScanCodeViewModel) {

    suspend operator fun invoke() = viewModel.attachable.closeCurrentNow()

}
