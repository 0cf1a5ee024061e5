package chargehistory

import android.widget.RadioGroup
import fi.melranex.R
import fi.melranex.features.profile.fragment.StartViewSettingsFragment
import fi.melranex.features.profile.fragment.StartViewSettingsViewModel

/** Stores the start view that the settings screen's radio group checks: option two (the binding's stop_request) is true. */
class StartViewSettingsListener(private val fragment: StartViewSettingsFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val viewModel = ViewModelInitializer(fragment, null, 2)() as StartViewSettingsViewModel
        viewModel.defaultViewState.value = checkedId == R.id.stop_request
    }
}
