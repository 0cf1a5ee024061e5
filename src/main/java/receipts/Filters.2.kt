/*
 * Returns null when b is true, otherwise returns filters unchanged.
 */
package receipts

import receipts.Filters

internal object FiltersLambda {
    suspend operator fun invoke(filters: Filters?, b: Boolean): Filters? {
        return if (b) null else filters
    }
}
