/*
 * Registers a multiple-permissions launcher on a Fragment or ComponentActivity owner.
 * ResultCallback kind 1 then sends each answer, a map from permission to granted flag, into
 * resultFlow.
 */
package app.activityresult

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.ui3.ActivityResultOwner
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class MultiplePermissionsRequest : HostBinding<ActivityResultLauncher<Array<String>>>() {
    /**
     * No replay and one slot that drops the oldest, so tryEmit never fails, but an answer emitted
     * while nobody collects is lost.
     */
    val resultFlow = MutableSharedFlow<Map<String, Boolean>>(0, 1, BufferOverflow.DROP_OLDEST)
    val callback: ResultCallback = ResultCallback(this, 1)

    override fun bind(owner: ActivityResultOwner): Any = when (owner) {
        is Fragment -> owner.registerForActivityResult(e.b_2(), callback::onActivityResult)
        is ComponentActivity -> owner.registerForActivityResult(e.b_2(), callback::onActivityResult)
        else -> throw IllegalArgumentException()
    }
}
