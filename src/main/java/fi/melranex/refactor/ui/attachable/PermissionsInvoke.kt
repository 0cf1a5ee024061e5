/*
 * Requests several permissions at once and suspends until the first value of owner.resultFlow, a
 * permission-to-granted map, arrives. That value is returned as is, and the wait runs in the
 * caller's scope.
 */
package fi.melranex.refactor.ui.attachable

import app.activityresult.MultiplePermissionsRequest as PermissionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first

internal class PermissionsInvoke(
    private val owner: PermissionsViewModel,
    private val permissions: Array<String>
) {
    suspend operator fun invoke(scope: CoroutineScope): Map<String, Boolean> {
        val deferred = scope.async { this@PermissionsInvoke.owner.resultFlow.first() }
        owner.awaitLauncher().launch(this@PermissionsInvoke.permissions)
        return deferred.await()
    }
}
