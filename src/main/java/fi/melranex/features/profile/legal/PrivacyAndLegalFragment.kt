package fi.melranex.features.profile.legal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.domain.models.PrivacyLink
import app.domain.models.TermsLink
import fi.melranex.R
import app.databinding.SellerDetailsBinding as FragmentProfilePrivacyBinding
import app.ui.helpers.observeViewLifecycle
import ui.layout.LayoutFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment for the privacy and legal screen.
 * It shows the rows for the legal documents and saves the user's consents when the toolbar action is triggered.
 */
open class PrivacyAndLegalFragment(mode: Int = 1) : LayoutFragment(mode) {
    /**
     * The ViewModel for this fragment, initialized lazily; public, as the Java PrivacyAndLegalClickListener reads it.
     */
    val viewModel: PrivacyAndLegalViewModel by viewModel()
    /**
     * The view binding for the [PrivacyAndLegalFragment] layout, tied to the view lifecycle.
     */
    private var binding: FragmentProfilePrivacyBinding? by observeViewLifecycle()

    final override fun createEmptyView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): View? {
        // The toolbar is set up before inflation, so the back action that saves consents is in
        // place each time this view is created.
        setToolbarUI()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_privacy, viewGroup, false)
        // With a lifecycle owner set, LiveData used by the layout updates only while the view
        // lifecycle is active.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.sellerDetails = viewModel
        binding?.run {
            secondaryButton.row.setOnClickListener { viewModel.openTermsOfService() }
            primaryButton.row.setOnClickListener { viewModel.openPermissions() }
            quaternaryButton.row.setOnClickListener { viewModel.openPrivacyPolicy() }
            tertiaryButton.row.setOnClickListener { viewModel.openUrlImprint() }

            // Initialize document versions
            val ralnoNor = viewModel.ralnoNor
            // Versions are read once per view creation; updateRalnoNor skips any consent
            // whose version is 0.
            viewModel.analyticsDocumentVersion = ralnoNor.getDocumentVersion(TermsLink.instance)
            viewModel.communicationsDocumentVersion = ralnoNor.getDocumentVersion(PrivacyLink.instance)
        }

        return binding?.root
    }

    /**
     * Configures the appearance and text of the custom toolbar for this screen.
     * The toolbar action saves the consents.
     */
    private fun setToolbarUI() {
        navigator.setFragmentBackground(R.color.colorFragmentBackground)
        navigator.setTitle(getString(R.string.prefs_legal))
        navigator.setToolbarActionTextColor(R.color.colorToolbarText)
        navigator.setActionButtonColor(R.color.colorToolbarText)
        navigator.showView()
        // Leaving through the toolbar back action saves the consents, and the ViewModel then
        // navigates back itself.
        navigator.backAction = { updateRalnoNor() }
    }

    /**
     * Submits the user's consent choices to the ViewModel.
     */
    private fun updateRalnoNor() {
        // A consent is null when the binding is gone, and a null consent is not saved.
        viewModel.updateRalnoNor(
            analyticsConsent = binding?.quaternaryButton?.container?.spinnerEnabled,
            communicationConsent = binding?.tertiaryButton?.container?.spinnerEnabled
        )
    }
}
