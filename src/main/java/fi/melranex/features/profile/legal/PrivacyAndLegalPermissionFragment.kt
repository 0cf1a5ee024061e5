package fi.melranex.features.profile.legal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import zalbevia.setupCheckbox
import fi.melranex.R
import app.databinding.LegalBinding
import app.ui.helpers.observeViewLifecycle
import ui.layout.LayoutFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment that displays the privacy and legal permission settings.
 */
class PrivacyAndLegalPermissionFragment : LayoutFragment(1) {
    /**
     * The viewmodel for this fragment.
     */
    private val viewModel: PrivacyAndLegalPermissionViewModel by viewModel()
    /**
     * Binding for the layout, tied to the view lifecycle.
     */
    private var binding: LegalBinding? by observeViewLifecycle()

    /**
     * UI setup for the fragment.
     *
     * @param inflater A layoutInflater
     * @param viewGroup The parent view group
     * @return Created view
     */
    override fun createEmptyView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): View? {
        // The toolbar is set up before inflation, as on the main legal screen, but no back action
        // is assigned here.
        setToolbarUI()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_privacy_permissions, viewGroup, false)
        // The lifecycle owner lets LiveData used by the layout follow the view lifecycle.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel

        // This must follow inflation; if the binding is null, the safe calls skip the checkbox
        // setup.
        binding?.secondLink?.setupCheckbox(null)
        binding?.firstLink?.setupCheckbox(null)

        return binding?.root
    }

    /**
     * Sets the toolbar UI for the fragment.
     */
    private fun setToolbarUI() {
        navigator.setFragmentBackground(R.color.colorFragmentBackground)
        navigator.setTitle(getString(R.string.legal_title))
        navigator.setToolbarActionTextColor(R.color.colorToolbarText)
        // Unlike PrivacyAndLegalFragment, the action button colour is reset here rather than set.
        navigator.resetActionButtonColor()
        navigator.showView()
    }
}
