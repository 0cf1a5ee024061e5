/*
 * Passes each value on to the wrapped collector, changed according to kind. Kind 0 turns
 * registration data into a country code. Any other kind turns a search query into a list of the
 * view model's country code cells.
 */
package app.countrycode

import app.domain.models.RegistrationData
import kotlinx.coroutines.flow.FlowCollector
import com.bumptech.glide.e_2
import fi.melranex.features.widget.phone.CountryCodeSelectorViewModel

class CountryCodeFlowMapper(
    private val collector: FlowCollector<Any?>,
    private val viewModel: CountryCodeSelectorViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val registrationData = value as RegistrationData
                // Emits the result of e_2.S on the stored country code, or the view model's
                // default when that result is null.
                collector.emit(e_2.S(registrationData.countryCode) ?: viewModel.defaultCountryCode)
            }
            else -> {
                val query = value as CharSequence
                // An empty or whitespace-only query emits the full, unfiltered cell list.
                if (query.isBlank()) {
                    collector.emit(viewModel.countryCodeCells)
                } else {
                    val filtered = viewModel.countryCodeCells.filter {
                        // Keeps a cell if its title or code contains the query, ignoring case. For
                        // example, "fin" keeps a cell titled "Finland".
                        it.countryTitle.contains(query, ignoreCase = true) ||
                            it.countryCode.contains(query, ignoreCase = true)
                    }
                    collector.emit(filtered)
                }
            }
        }
    }
}
