package app.activityresult

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.ui3.ActivityResultOwner
import attach.AttachTarget
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * A view model that acts through a host of its screen (the activity, a result launcher, a
 * navigator). The screen attaches it while the host lives; awaitAttached suspends until then.
 */
abstract class HostBinding<T : Any> : ViewModel() {
    private val host = MutableStateFlow<T?>(null)

    /** The host for this owner; by default the one createAttachment looks up in the owner's scope. */
    open fun bind(owner: ActivityResultOwner): Any = createAttachment(object : KoinScopeComponent {
        override val scope = owner.getKoinScope()
    })

    open fun createAttachment(component: KoinComponent): T = throw UnsupportedOperationException()

    /**
     * Holds the target's host (the target's, for a host without a lifecycle) until it is destroyed, and not while it is
     * stopped with its state saved: such a screen drops what it is asked to show, so an action waits until it shows again.
     */
    @Suppress("UNCHECKED_CAST")
    open fun attach(target: AttachTarget) {
        val attached = bind(target) as T
        val lifecycle = ((attached as? LifecycleOwner) ?: target as? LifecycleOwner)?.lifecycle ?: return run { host.value = attached }
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                host.value = attached
            }

            override fun onStop(owner: LifecycleOwner) {
                if (owner !is Fragment || owner.parentFragmentManager.isStateSaved) host.compareAndSet(attached, null)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                host.compareAndSet(attached, null)
            }
        })
    }

    suspend fun awaitAttached(): T = host.filterNotNull().first()

    suspend fun awaitLauncher(): T = awaitAttached()
}
