package fi.melranex.features.profile.account

import android.os.Handler
import android.view.ViewGroup
import app.ui3.BaseBindingFeatureFragment
import app.databinding.ProfileAccountBindingBase as ProfileAccountBinding
import fi.melranex.core.data.FlowsHandler
import fi.melranex.features.widget.phone.CountryCodeSelectorViewModel
import fi.melranex.refactor.utils.launchInLifecycleScope
import helpers.BindingListener
import app.ui.helpers.CountryFlags
import app.ui.helpers.KeyboardUtils
import helpers.ScrollToTopRunnable
import helpers.lowerCaseIfEnglish
import java.util.Locale
import listeners.ContentClickListener

class EditAccountFragment(mode: Int = 1) :
    BaseBindingFeatureFragment<ProfileAccountBinding>(R.layout.fragment_edit_account, mode), BindingListener {

    // region Dependencies
    private val accountViewModel by lazy(LazyThreadSafetyMode.NONE) { createViewModel<EditAccountViewModel>() }
    /**
     * Creating this also creates accountViewModel, which it receives. These lazies use no locking,
     * so read them only from one thread.
     */
    private val innerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        createViewModel<EditAccountInnerViewModel>(accountViewModel)
    }
    private val countryCodeViewModel by lazy(LazyThreadSafetyMode.NONE) { createViewModel<CountryCodeSelectorViewModel>() }
    // endregion

    // region Lifecycle
    override fun onEditingChanged(editingEnabled: Boolean) {
        accountViewModel.editingFlow.set(!editingEnabled)
    }

    override fun addObservers(handler: FlowsHandler) {
        // allowEmpty is the inverse of the validation flag, so the phone field may stay empty only
        // while phone validation is off.
        val phoneValidFlow = accountViewModel.phoneValidationFlow
        handler.launchDefault({
            bindingHolder.get().phoneNumberView.allowEmpty = !it
        }, phoneValidFlow)
    }

    override fun getBackPressCallback(): () -> Unit {
        return {
            // Back press and the navigation start button (below) share closeInternal, so both get
            // the unsaved-changes check.
            closeInternal()
        }
    }

    override fun onPause() {
        super.onPause()
        // Removed here and re-added in onResume, so the keyboard listener is registered only while
        // the fragment is resumed.
        KeyboardUtils.removeLayoutListener(bindingHolder.get().keyboardLayout)
        KeyboardUtils.hideKeyboard(bindingHolder.get().keyboardLayout, null)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so a pause/resume cycle leaves exactly one listener.
        KeyboardUtils.addLayoutListener(bindingHolder.get().keyboardLayout, this)
    }

    override fun onBindingCreated(binding: ProfileAccountBinding) {
        // Marks the event bus attached only while the fragment is added.
        if (isAdded) eventBus.value.attached = true

        // base
        binding.handlerA = accountViewModel
        binding.handlerB = innerViewModel
        binding.phoneNumberView.viewModel = countryCodeViewModel

        // common navigation
        navigation.apply {
            setMessage(lowerCaseIfEnglish(getString(R.string.sldk_save_changes)), true, 2131100548, true)
            setBackgroundColor(R.color.colorSurface)
            setStartButtonTint(R.color.onSurface)
            hideView()
            startAction = this@EditAccountFragment::closeInternal
        }

        // country flag
        val info = accountViewModel.fieldsByInfo[EditAccountViewModel.UserInfo.COUNTRY_ADDRESS]
        // The code is null when the address field or its text is missing; both lookups below then
        // get null.
        val code = info?.textFlow?.value?.lowercase(Locale.getDefault())
        val drawable = CountryFlags.getFlagDrawable(requireContext(), code)
        bindingHolder.get().commandBar.setCountryFlag(drawable)
        // The country name stays null when the code has no map entry or maps to an empty string.
        val name = CountryFlags.countryFlagMap[code]
            ?.takeIf { it.isNotEmpty() }
            ?.let(CountryFlags::getCountryName)
        bindingHolder.get().commandBar.setCountryName(name)

        // click listeners
        binding.contentLayout.setOnClickListener(ContentClickListener())
        binding.rootLayout.setOnClickListener { innerViewModel.editEmail() }
        binding.footerBinding.action = {
            innerViewModel.selectCountryCode()
        }
        binding.commandBar.setOnCountryClick {
            innerViewModel.openCountrySelect()
        }
        arrayOf<ViewGroup>(
                bindingHolder.get().emailField,
                bindingHolder.get().phoneField,
                bindingHolder.get().rootLayout,
                bindingHolder.get().phoneNumberView,
                bindingHolder.get().lastNameField,
                bindingHolder.get().noteField,
                bindingHolder.get().addressField,
                bindingHolder.get().firstNameField
        ).forEach { view ->
            view.setOnFocusChangeListener { _, hasFocus -> setupViewScroll(view, hasFocus) }
        }
    }

    // Scrolls a focused field into view; on focus loss re-validates the required fields
    private fun setupViewScroll(childView: ViewGroup, hasFocus: Boolean) {
        // Posted 300 ms later, using the field's top as it was at focus time.
        if (hasFocus) Handler().postDelayed(
                ScrollToTopRunnable(
                    bindingHolder.get().scrollView,
                    childView.top
                ), 300
        )
        // Marks the phone field as having lost focus before validating, so validation sees that
        // state.
        if (!hasFocus) launchInLifecycleScope {
            bindingHolder.get().phoneNumberView.lostFocus = true
            accountViewModel.validateRequiredFields()
        }
    }

    fun closeInternal() {
        // Passes the unsaved-changes value as read at call time.
        innerViewModel.close(accountViewModel.hasUnsavedChanges.value)
    }

    // endregion
}
