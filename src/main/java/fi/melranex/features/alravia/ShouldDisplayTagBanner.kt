/*
 * Returns the view model's shouldDisplayTagBanner result unchanged, as a suspending function
 * object.
 */
package fi.melranex.features.alravia

internal class ShouldDisplayTagBanner(
    private val viewModel: PublicFragmentViewModel,
) : suspend () -> Boolean {
    public override suspend fun invoke(): Boolean {
        return this.viewModel.shouldDisplayTagBanner()
    }
}
