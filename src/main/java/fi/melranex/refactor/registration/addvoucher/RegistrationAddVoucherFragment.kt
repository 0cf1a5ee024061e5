/*
 * Shows a voucher entry screen for registration. It inflates its layout once, wires the back and
 * submit clicks, and animates the voucher field. It then attaches a text watcher to that field and
 * collects the view model's voucher state into a collector that drives the loading indicator, the
 * field error and navigation.
 */
package fi.melranex.refactor.registration.addvoucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import clicklistener.ClickDispatcher
import com.bumptech.glide.c_2
import androidx.databinding.DataBindingUtil
import app.databinding.BaseProfileEditBinding
import fi.melranex.R
import events.FragmentClickListener
import extensions.animateEditText
import initializers.ViewModelInitializer
import kotlin.LazyThreadSafetyMode
import app.brasaro.FormTextWatcher
import ui.base.BaseBindingFragment

class RegistrationAddVoucherFragment :
        BaseBindingFragment<BaseProfileEditBinding, RegistrationAddVoucherViewModel>() {

    /**
     * Created lazily with no locking, so the first access and later reads belong on the main
     * thread.
     */
    val viewModel: RegistrationAddVoucherViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 20))

    override fun initViews() {
        binding.run {
            backButton.setOnClickListener(FragmentClickListener(this@RegistrationAddVoucherFragment, 1))

            // The dispatcher gets both the fragment and the binding, so the submit handler can
            // read the entered voucher from the binding.
            submitButton.setOnClickListener(ClickDispatcher(7, this@RegistrationAddVoucherFragment, this))

            edtVoucher.animateEditText()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the binding only once; the base class keeps it across view recreation
        if (!isBindingInitialized()) {
            // The fragment manager attaches the view itself, so attachToParent is false.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_add_voucher, container, false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun addObservers() {
        binding.edtVoucher.editText.addTextChangedListener(FormTextWatcher(binding, this, 1))

        c_2.n(viewLifecycleOwner).c {
            // Because eventFlow is a StateFlow, each new collection first receives the current
            // state, such as a Dismiss left over from before the view was recreated.
            viewModel.eventFlow.collect(VoucherEventCollector(this@RegistrationAddVoucherFragment))
        }
    }
}
