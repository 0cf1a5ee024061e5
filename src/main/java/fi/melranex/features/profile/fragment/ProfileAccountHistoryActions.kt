/*
 * Declares the history chart's mode and the step objects that the history view model builds by
 * name for its flows and its month pick. Each step holds the view model, or nothing, and forwards
 * its arguments to the function of the same name. The continuation argument is never used.
 */
@file:Suppress("ClassName")

package fi.melranex.features.profile.fragment

import history.Item
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ralnonor.UserDataResponse

/** What the history chart shows: the energy charged or the money spent. */
enum class `ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$ChartMode` { Energy, Budget }

/** The view model's flows' steps, which it creates by name. */
class `ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$spent$1`(
    private val vm: ProfileAccountHistoryViewModel,
    unused: Continuation<*>?,
) : suspend (Item?, UserDataResponse?) -> String {
    /**
     * Called with the latest stats and user, either of which may be null; both go to spent
     * unchanged.
     */
    override suspend fun invoke(stats: Item?, user: UserDataResponse?) = vm.spent(stats, user)
}

class `ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$unitLabel$1`(
    private val vm: ProfileAccountHistoryViewModel,
    unused: Continuation<*>?,
) : suspend (`ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$ChartMode`, Item?) -> String {
    override suspend fun invoke(mode: `ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$ChartMode`, stats: Item?) =
        vm.unitLabel(mode, stats)
}

class `ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$mileageVisible$1`(arity: Int, unused: Continuation<*>?) :
    suspend (Boolean, Any?) -> Boolean {
    /**
     * A null mileage becomes an empty string, while a non-String value throws ClassCastException.
     */
    override suspend fun invoke(visible: Boolean, mileage: Any?) = mileageVisible(visible, mileage as String? ?: "")
}

/** Loads the charges of the picked month, from and to in seconds. */
class `ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$onValueSelected$1`(
    private val vm: ProfileAccountHistoryViewModel,
    private val from: Long,
    private val to: Long,
    private val fragment: ProfileAccountHistoryFragment,
    unused: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fragment is passed on, so this step keeps a reference to it for as long as the step
        // runs.
        vm.onValueSelected(from, to, fragment)
    }
}
