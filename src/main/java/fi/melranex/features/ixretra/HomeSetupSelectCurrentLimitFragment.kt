/*
 * Builds the current-limit selection screen. It hides the navigator view and sets up its buttons,
 * inflates the data-bound layout, binds the view model, and sizes the slider from the view model's
 * input state. Clicks on the title and value views go to the same listener class, told apart by an
 * index.
 */
package fi.melranex.features.ixretra

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.CodeInputHandler as HomeSetupSelectCurrentLimitViewModel
import app.ui.helpers.observeViewLifecycle
import fi.melranex.R
import app.databinding.SeekBarBinding as FragmentHomeSetupSelectCurrentLimitBinding
import ui.layout.LayoutFragment

class HomeSetupSelectCurrentLimitFragment : LayoutFragment(1) {

    private var binding: FragmentHomeSetupSelectCurrentLimitBinding? by observeViewLifecycle()

    val viewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        createViewModel<HomeSetupSelectCurrentLimitViewModel>()
    }

    override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup?): View? {
        navigator.run {
            hideView()
            updateStartButtonVisibility()
            showDefaultSecondaryButton()
            // Later calls to endAction repeat the start-button visibility update made above.
            endAction = { updateStartButtonVisibility() }
        }

        binding = DataBindingUtil.inflate<FragmentHomeSetupSelectCurrentLimitBinding>(
            inflater,
            R.layout.fragment_home_setup_select_current_limit,
            container,
            false,
        )
        binding?.setLifecycleOwner(viewLifecycleOwner)
        binding?.viewModel = viewModel
        // The slider maximum is the input state minus 6, so an input state of 16 gives a range of
        // 0 to 10.
        binding?.slider?.max = viewModel.fragmentViewModel.inputState - 6

        // The title closes without saving; the value saves the chosen limit, then closes.
        binding?.titleView?.setOnClickListener(HomeSetupCurrentLimitClickListener(this, 0))
        binding?.valueView?.setOnClickListener(HomeSetupCurrentLimitClickListener(this, 1))

        return binding?.root
    }

}
