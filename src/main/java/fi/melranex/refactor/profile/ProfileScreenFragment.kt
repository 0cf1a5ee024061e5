/*
 * Builds the profile menu screen from a shared scroll layout of five rows. initViews gives each
 * row a title and either an icon or no image, and initData wires row taps to navigation and
 * collects the view model's error flow for as long as the view is started.
 */
package fi.melranex.refactor.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.ScrollSectionBinding
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonNavHostFragmentDirections
import kotlin.LazyThreadSafetyMode
import ui.base.BaseBindingFragment

class ProfileScreenFragment : BaseBindingFragment<ScrollSectionBinding, ProfileScreenViewModel>() {

    /**
     * The view model is scoped to this fragment and created on first access;
     * LazyThreadSafetyMode.NONE skips locking, so that first access has to happen on one thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ProfileScreenViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated with the fragment's own layoutInflater, not attached to the
        // container, and must be assigned before the base onCreateView runs.
        binding = ScrollSectionBinding.inflate(layoutInflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initViews() {

        // The add-payment row is the only one that hides its image instead of setting an icon.
        binding.sectionD.backImage.visibility = View.GONE
        binding.sectionD.titleText.text = appContext.getString(R.string.nativeProfileAddPayment)

        binding.sectionA.backImage.setImageDrawable(appContext.getDrawable(R.drawable.avatar_account))
        binding.sectionA.titleText.text = appContext.getString(R.string.nativeProfileAccount)


        binding.sectionE.backImage.setImageDrawable(appContext.getDrawable(R.drawable.shield))
        binding.sectionE.titleText.text = appContext.getString(R.string.nativeProfileSecurity)


        binding.sectionB.backImage.setImageDrawable(appContext.getDrawable(R.drawable.bell))
        binding.sectionB.titleText.text = appContext.getString(R.string.nativeProfileNotifications)

        binding.sectionC.backImage.setImageDrawable(appContext.getDrawable(R.drawable.chat))
        binding.sectionC.titleText.text = appContext.getString(R.string.nativeProfileFeedBack)
    }

    override fun initData() {
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED, and the
        // collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.errorFlow.collect {
            findNavController().run {
            }
        } }

        // getAction returns null when the current destination has no open-settings action, so
        // navigateSafe runs only from a destination that can take that action.
        binding.sectionD.rootView.setOnClickListener {
            findNavController().apply {
                currentDestination?.getAction(CommonNavHostFragmentDirections.actionOpenSettings().actionId)
                    ?.run { navigateSafe(CommonNavHostFragmentDirections.actionOpenSettings()) }
            }
        }


        // The account row uses the same guarded open-settings navigation as the add-payment row.
        binding.sectionA.rootView.setOnClickListener {
            findNavController().apply {
                currentDestination?.getAction(CommonNavHostFragmentDirections.actionOpenSettings().actionId)
                    ?.run { navigateSafe(CommonNavHostFragmentDirections.actionOpenSettings()) }
            }
        }

        binding.sectionE.rootView.setOnClickListener {
                // The security row passes a new ProfileToChangePassword instance to navigateFlow.
                navigateFlow(ProfileToChangePassword())
        }

        binding.sectionB.rootView.setOnClickListener { }

    }
}
