/*
 * Drives the account editing form: it binds the shared account view model, taken from the
 * grandparent fragment, plus a scoped inner view model and a country-code view model to the
 * layout, then sets up navigation, the country panel and the listeners. Keyboard visibility
 * reaches onVisibilityChanged only between onResume and onPause, because the layout listener is
 * added and removed there. Field focus changes go through the static updateFocus into
 * setupViewScroll. Back press and the navigation start button both end in closeInternal, which
 * passes the account view model's current has-changes flag to the inner view model's close.
 */
package fi.melranex.features.profile.account

import android.os.Handler
import android.view.ViewGroup
import app.ui3.BaseBindingFeatureFragment
import app.databinding.ProfileAccountBindingBase as ProfileAccountBinding
import fi.melranex.core.data.FlowsHandler
import fi.melranex.features.widget.phone.CountryCodeSelectorViewModel
import fi.melranex.refactor.utils.launchInLifecycleScope
import app.ui.helpers.KeyboardVisibilityListener as BindingListener
import app.ui.helpers.CountryFlags
import app.ui.helpers.KeyboardUtils
import helpers.ScrollToTopRunnable
import app.ui.helpers.lowerCaseIfEnglish
import androidx.lifecycle.ViewModelProvider
import app.ui2.FocusChangeDispatcher
import fi.melranex.R
import java.util.Locale
import listeners.ContentClickListener

class EditAccountFragment(mode: Int = 1) :
    BaseBindingFeatureFragment<ProfileAccountBinding>(R.layout.fragment_edit_account, mode), BindingListener {

    // region Dependencies
    private val accountViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The host of this screen's graph holds the account form's view model.
        ViewModelProvider(requireParentFragment().requireParentFragment())[EditAccountViewModel::class.java]
    }
    /**
     * Resolved from the fragment's scope on first use. The NONE mode does no locking, so these
     * lazies must be read from a single thread.
     */
    private val innerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        scope.get<EditAccountInnerViewModel>()
    }
    private val countryCodeViewModel by lazy(LazyThreadSafetyMode.NONE) { scope.get<CountryCodeSelectorViewModel>() }
    // endregion

    // region Lifecycle
    override fun onVisibilityChanged(editingEnabled: Boolean) {
        // The value is inverted: a visible keyboard sets updateInformationFlow to false, and
        // hiding the keyboard sets it back to true.
        accountViewModel.updateInformationFlow.value = !editingEnabled
    }

    override fun addObservers(handler: FlowsHandler) {
        val phoneValidFlow = accountViewModel.phoneValidationFlow
        // While phoneValidationFlow emits true, the phone field may not be empty. An emitted false
        // allows an empty value.
        handler.launchDefault({
            bindingHolder.get().phoneNumberView.allowEmpty = !it
        }, phoneValidFlow)
    }

    /**
     * Each read of this getter returns a new lambda, and that lambda takes the same close path as
     * the navigation start button.
     */
    override val backPressCallback: (() -> Unit)?
        get() = {
            closeInternal()
        }

    override fun onPause() {
        super.onPause()
        // The listener is removed here to pair with its addition in onResume, and the keyboard is
        // hidden as the screen stops being active.
        KeyboardUtils.removeLayoutListener(bindingHolder.get().root)
        KeyboardUtils.hideKeyboard(bindingHolder.get().root, null)
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.addLayoutListener(bindingHolder.get().root, this)
    }

    override fun onBindingCreated(binding: ProfileAccountBinding) {
        // Marks the event bus ready only while the fragment is added.
        if (isAdded) eventBus.ready = true

        // base
        binding.setPanel(accountViewModel)
        binding.setViewModel(innerViewModel)
        binding.phoneNumberView.viewModel = countryCodeViewModel

        // common navigation
        navigation.apply {
            setMessage(getString(R.string.save_changes).lowerCaseIfEnglish(), true, 2131100548, true)
            setBackgroundColor(R.color.colorSurface)
            setStartButtonTint(R.color.onSurface)
            hideView()
            startAction = this@EditAccountFragment::closeInternal
        }

        // country flag
        val info = accountViewModel.fieldsByInfo[EditAccountViewModel.UserInfo.COUNTRY_ADDRESS]
        // The code is lowercased with Locale.ROOT so the result does not depend on the device
        // language. A missing field or null text leaves the code null, which makes both the
        // drawable and the title null.
        val code = info?.textFlow?.value?.lowercase(Locale.ROOT)
        val drawable = code?.let { CountryFlags.getFlagDrawable(requireContext(), it) }
        bindingHolder.get().bldPanel.setTintDrawable(drawable)
        // The code is looked up in the flag map, and an empty entry counts as absent. Only a
        // non-empty entry is turned into a displayed country name.
        val name = code?.let { CountryFlags.countryFlagMap.value[it] }
            ?.takeIf { it.isNotEmpty() }
            ?.let(CountryFlags::getCountryName)
        bindingHolder.get().bldPanel.setTitle(name)

        // click listeners
        binding.contentLayout.setOnClickListener(ContentClickListener())
        binding.infoContainerLandscape.setOnClickListener { innerViewModel.editEmail() }
        binding.commandBar.setIcon {
            // Save: the phone field counts as left before the form is checked and sent.
            binding.phoneNumberView.lostFocus = true
            // This runs the account view model's update routine inside its own launched job.
            accountViewModel.launchJob { `EditAccountViewModel$updateClicked$1`(accountViewModel, null)(this) }
        }
        binding.bldPanel.setClickListener {
            innerViewModel.openCountrySelect()
        }
        // Each of these eight containers gets a dispatcher that holds this fragment and the
        // container itself.
        arrayOf<ViewGroup>(
                bindingHolder.get().firstNameEditText,
                bindingHolder.get().buildingNumberEditText,
                bindingHolder.get().infoContainerLandscape,
                bindingHolder.get().phoneNumberView,
                bindingHolder.get().secondaryEditText,
                bindingHolder.get().lastNameEditText,
                bindingHolder.get().additionalEditText,
                bindingHolder.get().emailEditText
        ).forEach { view ->
            view.setOnFocusChangeListener(FocusChangeDispatcher(1, this, view))
        }
    }

    // Scrolls a focused field into view; on focus loss re-validates the required fields
    private fun setupViewScroll(childView: ViewGroup, hasFocus: Boolean) {
        // childView.top is read when the runnable is posted, not when it runs 300 ms later.
        if (hasFocus) Handler().postDelayed(
                ScrollToTopRunnable(
                    bindingHolder.get().scroll,
                    childView.top
                ), 300
        )
        // The phone field is marked as left before the required fields are validated again.
        if (!hasFocus) launchInLifecycleScope {
            bindingHolder.get().phoneNumberView.lostFocus = true
            accountViewModel.validateRequiredFields()
        }
    }

    /**
     * The has-changes value is read at the moment of the call.
     */
    fun closeInternal() {
        innerViewModel.close(accountViewModel.hasChanges.value)
    }

    // endregion

    companion object {
        /** Focus on one of the form's fields, as its focus listener hands it on. */
        @JvmStatic
        fun updateFocus(fragment: EditAccountFragment, view: ViewGroup, hasFocus: Boolean) = fragment.setupViewScroll(view, hasFocus)
    }
}
