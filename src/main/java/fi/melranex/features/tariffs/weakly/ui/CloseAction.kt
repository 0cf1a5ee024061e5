/*
 * Closes the current screen at once through the view model's attachable.
 */
package fi.melranex.features.tariffs.weakly.ui

class CloseAction(private val viewModel: WeaklyTariffsViewModel) {

    suspend operator fun invoke() {
        viewModel.attachable.closeCurrentNow()
    }
}
