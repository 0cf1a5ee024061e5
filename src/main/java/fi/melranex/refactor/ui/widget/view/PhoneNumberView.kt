/*
 * PhoneNumberView is a phone number input that shows the selected region's flag and keeps its text
 * starting with that region's "+code" prefix. Assigning a CountryCodeSelectorViewModel starts
 * collecting its selectedCountry flow. updateCountry writes local changes back into that same
 * flow, so the view and the model stay in step. Each region change updates the flag, builds a new
 * AsYouTypeFormatter and resets the prefix. On every focus change, LocationStore checks the number
 * and sets or clears the error, and onErrorChanged hears only actual changes.
 */
package fi.melranex.refactor.ui.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.databinding.TextInputBinding
import fi.melranex.R
import fi.melranex.features.widget.phone.CountryCodeSelectorViewModel
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout
import app.timer.ui.PhoneNumberWatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.context.GlobalContext
import app.ui.helpers.BrandResources
import app.account.ui.LocationStore
import java.util.Locale

class PhoneNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CommonLinearLayout(context, attrs,
    0
) {
    /**
     * Starts as the default locale's region and is changed only through updateCountry.
     */
    var country: String = Locale.getDefault().country
        private set
    internal val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    /**
     * These Koin lookups resolve on first use, through brandResources or validatePhoneNumber.
     */
    private val resourcesLazy: Lazy<BrandResources> = GlobalContext.get().inject()
    private val validatePhoneNumberLazy: Lazy<LocationStore> = GlobalContext.get().inject()
    val binding: TextInputBinding

    /**
     * Read fresh on each access, so it follows country: for "FI" it gives "+358".
     */
    private val prefix: String
        get() = "+${phoneUtil.getCountryCodeForRegion(country)}"

    private val brandResources: BrandResources
        get() = resourcesLazy.value

    private val validatePhoneNumber: LocationStore
        get() = validatePhoneNumberLazy.value

    private fun updateCountry(value: String) {
        // The guard also ends the loop: emitting to selectedCountry calls this again through the
        // collector set in viewModel, with the same value.
        if (country != value) {
            country = value
            viewModel?.selectedCountry?.tryEmit(value)
            refreshCountryView(value)
        }
    }

    /**
     * refreshCountryView assigns this before it resets the text, and init calls refreshCountryView
     * once.
     */
    internal lateinit var formatter: AsYouTypeFormatter

    var allowEmpty: Boolean = false
        set(value) {
            field = value
            // Reassigning the same text calls setText again, so the text watcher handles the
            // current text under the new setting.
            text = text
        }

    var lostFocus: Boolean = false
        set(value) {
            field = value
            text = text
        }

    var text: CharSequence?
        get() = binding.inputField.text
        set(value) {
            binding.inputField.setText(value)
        }

    var error: CharSequence?
        get() = binding.inputLayout.error
        set(value) {
            // A blank value becomes null, so assigning "" removes the error.
            val error = value?.takeIf { it.isNotBlank() }
            // Assigning "" twice sends only one callback, because nothing changes the second time.
            if (binding.inputLayout.error != error) {
                binding.inputLayout.error = error
                onErrorChanged?.invoke(error)
            }
        }

    var onErrorChanged: ((CharSequence?) -> Unit)? = null

    internal val flagsByCountry: Map<String, Int>

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    /**
     * Collects the view model's selectedCountry and is cancelled on detach or when viewModel is
     * replaced.
     */
    var job: Job? = null

    var viewModel: CountryCodeSelectorViewModel? = null
        set(value) {
            if (value == null) {
                job?.cancel()
            } else {
                // Cancels any earlier collector, so only the newest view model drives the region.
                job?.cancel()
                job = value.selectedCountry
                    .onEach { updateCountry(it) }
                    .launchIn(value.viewModelScope)
            }
            field = value
        }

    init {
        binding = TextInputBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = HORIZONTAL
        gravity = Gravity.TOP
        // Region codes mapped to their flag drawables; regions without a flag are left out
        flagsByCountry = if (isInEditMode) {
            mapOf("fi" to R.drawable.ic_flag_finland)
        } else {
            phoneUtil.getSupportedRegions()
                .associateWith(brandResources::getFlagResId)
                .mapNotNull { if (it.value == 0) null else it.key to it.value }
                .toMap()
        }

        // Runs before the listeners are added, so the watcher never sees the first prefix being
        // set.
        refreshCountryView(country)
        with(binding.inputField) {
            addTextChangedListener(PhoneNumberWatcher(this@PhoneNumberView))
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> this@PhoneNumberView.invalidate() }
        }
        // Fires on both gaining and losing focus. If the length check fails, the current error
        // stays as it is.
        binding.inputField.setOnFocusChangeListener { _, _ ->
            if (validatePhoneNumber.validatePhoneNumberLength(text.toString(), country)) {
                when {
                    text.isNullOrBlank() && allowEmpty -> error = ""
                    else -> {
                        // Reduces to "invalid, and either empty input is not allowed or the text
                        // is not blank". For example, with allowEmpty set, "+358" is still checked
                        // because it is not blank.
                        if (!validatePhoneNumber.isValidPhoneNumber(text.toString(), country) &&
                            (!allowEmpty || allowEmpty && !text.isNullOrBlank())
                        ) error = validatePhoneNumber.CustomerInviteInvalidTelephoneNumber
                        else {
                            error = ""
                        }
                    }
                }
            }
        }
    }

    fun refreshCountryView(currentCountry: String) {
        // A region with no flag keeps the previous icon.
        flagsByCountry[currentCountry]?.let {
            binding.iconView.setImageResource(it)
        }
        formatter = phoneUtil.getAsYouTypeFormatter(currentCountry)
        // Text that already starts with the new prefix is kept. Anything else is replaced by the
        // prefix alone, so switching from FI to SE turns "+358 40…" into "+46".
        text = when {
            text.isNullOrBlank() -> prefix
            text?.startsWith(prefix) != false -> text
            else -> prefix
        }
    }

    /** The view's own members as its text watcher reads them. */
    companion object {
        fun prefixOf(view: PhoneNumberView) = view.prefix
        /**
         * Goes through updateCountry, so the view model's flow is updated too.
         */
        fun applyCountry(view: PhoneNumberView, country: String) = view.updateCountry(country)
        fun validatePhoneNumberOf(view: PhoneNumberView) = view.validatePhoneNumber
        fun resourcesOf(view: PhoneNumberView) = view.brandResources
    }
}
