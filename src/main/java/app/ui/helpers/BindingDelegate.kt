/*
 * Holds a BindingUtil behind a Fragment property delegate and, once the delegate is registered as
 * an observer on a lifecycle, drops that reference when the lifecycle reaches ON_DESTROY.
 */
package app.ui.helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import Bindings.BindingUtil
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BindingDelegate : ReadWriteProperty<Fragment, BindingUtil?>, LifecycleObserver {
    private var binding: BindingUtil? = null
    override fun getValue(thisRef: Fragment, property: KProperty<*>): BindingUtil? {
        return binding
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: BindingUtil?) {
        binding = value
    }

    /**
     * Only runs after the delegate has been added as a lifecycle observer; afterwards getValue
     * returns null until setValue stores a new binding.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        binding = null
    }
}
