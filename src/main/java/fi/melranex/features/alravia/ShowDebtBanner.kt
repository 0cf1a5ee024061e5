/*
 * Accepts a Boolean and ignores it, so invoking this has no effect.
 */
package fi.melranex.features.alravia

internal class ShowDebtBanner() : suspend (Boolean) -> Unit {
    public override suspend fun invoke(it: Boolean) {
    }
}
