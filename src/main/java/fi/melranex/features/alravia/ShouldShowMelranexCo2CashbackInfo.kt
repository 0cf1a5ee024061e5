/*
 * Returns the view model's shouldShowMelranexCo2CashbackInfo result unchanged, as a suspending
 * function object.
 */
package fi.melranex.features.alravia

internal class ShouldShowMelranexCo2CashbackInfo(
    private val viewModel: PublicFragmentViewModel,
) : suspend () -> Boolean {
    public override suspend fun invoke(): Boolean {
        return this.viewModel.shouldShowMelranexCo2CashbackInfo()
    }
}
