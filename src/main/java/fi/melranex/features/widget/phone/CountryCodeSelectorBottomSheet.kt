/*
 * Bottom sheet that shows the country code list and keeps the phone input focused while visible.
 * The view model is bound into the layout and the list gets its cells. Whenever selectedCountry
 * emits, the list scrolls to that country.
 */
package fi.melranex.features.widget.phone

import androidx.recyclerview.widget.LinearLayoutManager
import app.countrycode.CountryCodeCallback
import app.databinding.PhoneInputBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import fi.melranex.refactor.base.BaseBottomSheet
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel as createViewModel
import viewutils.requestInputFocus
import viewutils.setupCells

class CountryCodeSelectorBottomSheet : BaseBottomSheet<PhoneInputBinding>(R.layout.country_code_selector_bottom_sheet, true) {
    /**
     * Resolved from Koin on first access; LazyThreadSafetyMode.NONE skips locking, so it should
     * only be read on one thread.
     */
    internal val viewModel: CountryCodeSelectorViewModel by lazy(LazyThreadSafetyMode.NONE) { createViewModel() }

    override fun onResume() {
        super.onResume()
        (bindingHolder.requireBinding() as PhoneInputBinding).phoneInput.requestInputFocus()
    }

    override fun configure(handler: FlowsHandler) {
        handler.launchDefault(
            {
                // Scroll the list so that the selected country is at the top
                val i = viewModel.countries.value.indexOfFirst { item -> item.countryCode == it }
                val layoutManager = (bindingHolder.requireBinding() as PhoneInputBinding).list.layoutManager
                (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(i, 0)
            },
            viewModel.selectedCountry,
        )
    }

    override fun bindLayout(binding: PhoneInputBinding) {
        (binding as PhoneInputBinding).apply {
            phoneItem = viewModel
            list.setupCells { add(CountryCodeCallback(this@CountryCodeSelectorBottomSheet, 1)) }
        }
    }
}
