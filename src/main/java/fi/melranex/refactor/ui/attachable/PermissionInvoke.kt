/*
 * Requests a single permission and suspends until the result arrives. The first value of
 * owner.resultFlow is awaited in an async started before the launcher fires, and that value is
 * returned.
 */
package fi.melranex.refactor.ui.attachable

import app.activityresult.SinglePermissionRequest as PermissionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first

internal class PermissionInvoke(
    private val owner: PermissionViewModel,
    private val permission: String
) {
    suspend operator fun CoroutineScope.invoke(): Boolean {
        val deferred = async {
            this@PermissionInvoke.owner.resultFlow.first()
        }
        this@PermissionInvoke.owner.awaitLauncher().launch(this@PermissionInvoke.permission)
        return deferred.await()
    }
}
