/*
 * Builds the home charging screen the same way: its binding is inflated unattached, and the base
 * fragment's onCreateView produces the returned view.
 */
package fi.melranex.refactor.homecharging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.BaseBinding2
import app.homecharging.HomeChargingViewModel
import ui.base.BaseBindingFragment

class HomeChargingFragment : BaseBindingFragment<BaseBinding2, HomeChargingViewModel>() {

    private val viewModel: HomeChargingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[HomeChargingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before super is called, so the binding is already set when the base class's
        // onCreateView runs.
        binding = BaseBinding2.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
