/*
 * Mirrors each emitted boolean onto the toggle binding's checked state, so true checks it and
 * false unchecks it.
 */
package fi.melranex.features.ixretra

internal class HomeSetupChooseLocationFragmentAddObservers1(
    private val outer: HomeSetupChooseLocationFragment,
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(value: Boolean) {
        this.outer.toggleBinding.value.setChecked(value)
    }
}
