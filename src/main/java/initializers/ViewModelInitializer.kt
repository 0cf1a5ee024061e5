package initializers

import androidx.fragment.app.Fragment

/** [LazyInitializer] typed for the screen that declares its view model's type (kind 20, the add-voucher screen). */
class ViewModelInitializer<T>(fragment: Fragment, kind: Int) : () -> T {
    private val initializer = LazyInitializer(fragment, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = initializer() as T
}
