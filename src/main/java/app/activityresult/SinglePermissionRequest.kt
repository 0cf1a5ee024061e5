/*
 * Requests one runtime permission from a Fragment or ComponentActivity and suspends until the
 * answer arrives. bind registers a launcher whose callback, ResultCallback kind 0, emits the
 * granted flag into resultFlow. request launches that launcher and waits for the emission.
 */
package app.activityresult

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.ui3.ActivityResultOwner
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class SinglePermissionRequest : HostBinding<ActivityResultLauncher<String>>() {
    val resultFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    val callback: ResultCallback = ResultCallback(this, 0)

    override fun bind(owner: ActivityResultOwner): Any = when (owner) {
        is Fragment -> owner.registerForActivityResult(e.c_2(0), callback::onActivityResult)
        is ComponentActivity -> owner.registerForActivityResult(e.c_2(0), callback::onActivityResult)
        else -> throw IllegalArgumentException()
    }

    /** Asks for the permission and suspends until the user answers. */
    suspend fun request(permission: String): Boolean = coroutineScope {
        // Started undispatched so the collector subscribes before launch runs; resultFlow keeps no
        // replay, so an answer arriving before subscription would be dropped and request would
        // never resume.
        val result = async(start = CoroutineStart.UNDISPATCHED) { resultFlow.first() }
        awaitAttached().launch(permission)
        result.await()
    }
}
