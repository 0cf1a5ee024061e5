package app.activityresult

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import app.ui3.ActivityResultOwner
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class SinglePermissionRequest : HostBinding() {
    /**
     * With no replay, a result emitted while nothing collects is lost; one DROP_OLDEST slot keeps
     * tryEmit from failing.
     */
    val resultFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    val callback: ResultCallback = ResultCallback(this, 0)

    /**
     * The AndroidX rule applies: register before the owner reaches STARTED.
     */
    override fun bind(owner: ActivityResultOwner): Any = when (owner) {
        is Fragment -> owner.registerForActivityResult(e.c_2(0), callback)
        is ComponentActivity -> owner.registerForActivityResult(e.c_2(0), callback)
        else -> throw IllegalArgumentException()
    }
}
