package app.ui.helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.binding.BindingUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The binding is only cleared when this observer is registered on a lifecycle that reaches
 * ON_DESTROY.
 */
class BindingDelegate : ReadWriteProperty<Fragment, BindingUtils?>, LifecycleObserver {
    private var binding: BindingUtils? = null
    override fun getValue(thisRef: Fragment, property: KProperty<*>): BindingUtils? {
        return binding
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: BindingUtils?) {
        binding = value
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // After destroy the getter returns null until a new binding is set.
        binding = null
    }
}
