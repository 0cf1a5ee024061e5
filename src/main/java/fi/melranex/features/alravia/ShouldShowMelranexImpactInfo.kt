/*
 * Returns the view model's shouldShowMelranexImpactInfo result unchanged, as a suspending function
 * object.
 */
package fi.melranex.features.alravia

internal class ShouldShowMelranexImpactInfo(
    private val viewModel: PublicFragmentViewModel,
) : suspend () -> Boolean {
    public override suspend fun invoke(): Boolean {
        return this.viewModel.shouldShowMelranexImpactInfo()
    }
}
