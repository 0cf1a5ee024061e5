/*
 * Binds the close-confirmation dialog's layout to its view model, which is created lazily on first
 * access.
 */
package fi.melranex.refactor.registration.close

import app.ui3.ActivityResultOwner
import bindings.BindingBase
import databinding.RegistrationCloseBinding
import dialogs.BindingDialogFragment
import initializers.LazyInitializer
import kotlin.LazyThreadSafetyMode

/**
 * Confirmation dialog for closing registration.
 */
class RegistrationCloseDialogFragment : BindingDialogFragment(2131558503), ActivityResultOwner {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so this value must only be read from one thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, LazyInitializer(this, 23))

    /**
     * Both casts throw ClassCastException if the binding or view model has another type.
     */
    override fun onBindingCreated(binding: BindingBase) {
        (binding as RegistrationCloseBinding).setViewModel(viewModel as RegistrationCloseViewModel)
    }
}
