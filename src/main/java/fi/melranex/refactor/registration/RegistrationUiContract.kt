/*
 * Declares the registration screens' UI models and the order of the flow's steps. Both country
 * models are list cells keyed only by country code, so two cells with the same code share a key
 * even if other fields differ. The service description model is a parcelable page state that
 * carries texts and visibility flags.
 */
package fi.melranex.refactor.registration

import android.os.Parcelable
import fi.melranex.refactor.ui.binderadapter.BinderCell
import kotlinx.parcelize.Parcelize

interface RegistrationUiContract {

    @Parcelize
    data class ChargeCountryUiModel(
        val displayName: String,
        val countryCode: String,
        val flagId: Int,
        val isSelected: Boolean,
        val sellerId: String,
        val brand: String
    ) : BinderCell {

        override val key: Any get() = countryCode
    }

    @Parcelize
    data class CountryResidenceUiModel(
        val displayName: String,
        val countryCode: String,
        val flagId: Int,
    ) : BinderCell {
        override val key: Any get() = countryCode
    }

    @Parcelize
    data class ServiceDescriptionUiModel(
        val pageTitle: String,
        val accountTypeTitle: String,
        val accountTypeExplain: String,
        val minimumMonthlyExplain: String,
        val minimumMonthlyVisible: Boolean,
        val cancellationExplain: String,
        val isAddressMandatory: Boolean,
        val topUpInfoVisible: Boolean,
    ) : Parcelable

    /**
     * The registration steps in the order the host shows them; INITIAL stands before the first.
     * [visible] steps count in the host's progress indicator.
     */
    enum class RegistrationStep(val visible: Boolean = true) {
        /**
         * INITIAL and Completed pass false, while the other five steps take the default true, so
         * the progress indicator counts at most five steps.
         */
        INITIAL(false), SelectChargeCountry, ServiceDescription, BasicDetail, Password, Overview, Completed(false)
    }
}
