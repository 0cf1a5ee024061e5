package initializers

import androidx.fragment.app.Fragment
import fi.melranex.refactor.registration.addvoucher.RegistrationAddVoucherViewModel
import fi.melranex.refactor.registration.close.RegistrationCloseViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Builds a screen's view model on first use, from the app's Koin, by kind: 20 is the add-voucher screen's, 23 the registration close dialog's. */
class LazyInitializer(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        20 -> fragment.getViewModel<RegistrationAddVoucherViewModel>()
        23 -> fragment.getViewModel<RegistrationCloseViewModel>()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
