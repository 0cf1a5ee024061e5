/*
 * Resolves an ActivityResultOwner to its ComponentActivity: a Fragment yields its host activity,
 * an activity yields itself, and anything else throws IllegalArgumentException. The three suspend
 * accessors all return awaitAttached().
 */
package app.activityresult

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import app.ui3.ActivityResultOwner

open class ComponentActivityBinding : HostBinding<ComponentActivity>() {
    final override fun bind(owner: ActivityResultOwner): Any = when (owner) {
        is Fragment -> owner.requireActivity()
        is ComponentActivity -> owner
        else -> throw IllegalArgumentException()
    }

    suspend fun activity(): ComponentActivity = awaitAttached()

    suspend fun awaitActivity(): ComponentActivity = awaitAttached()

    suspend fun getActivity(): ComponentActivity = awaitAttached()
}
