/*
 * Returns the view model's shouldDisplayMigrationToPostpaidBanner result unchanged, wrapped as a
 * suspending function object.
 */
package fi.melranex.features.alravia

internal class ShouldDisplayMigrationToPostpaidBanner(
    private val viewModel: PublicFragmentViewModel,
) : suspend () -> Boolean {
    public override suspend fun invoke(): Boolean {
        return this.viewModel.shouldDisplayMigrationToPostpaidBanner()
    }
}
