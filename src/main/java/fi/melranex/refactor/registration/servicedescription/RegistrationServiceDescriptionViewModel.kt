/*
 * Builds the texts for the registration screen's service description and tracks the loading, error
 * and scroll state around them. refresh() runs getServiceDescriptionData(). That method reads the
 * device state and picks the selected charge country, then fetches that seller's description. It
 * writes an updated copy of the device state back through updater and formats resource strings
 * into a ServiceDescriptionUiModel. isSuccess is derived from the loading and error flows that
 * refresh() sets. Several repository wrappers are cast to concrete types, so those implementations
 * must be the ones supplied.
 */
package fi.melranex.refactor.registration.servicedescription

import app.coroutines.BaseViewModel
import fi.melranex.R
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.data.store.disk.SharedPreferencesStore
import extensions.launch
import fi.melranex.refactor.registration.RegistrationUiContract
import fi.melranex.refactor.registration.host.RegistrationContainerViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import fi.melranex.sharedlogic.refactored.domain.await
import fi.melranex.sharedlogic.refactored.domain.firstSuccess
import app.ui.helpers.BrandResources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import app.domain.models.CardPayment
import app.domain.models.InvoicePayment
import app.domain.models.NoPayment
import app.domain.models.Prepaid
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import app.registration.ui.CountryResidenceFilter
import repository.wrappers.ChargeRepositoryRef
import repository.wrappers.DeviceStateSource
import repository.wrappers.RegisterCallbackUseCase
import repository.wrappers.SaveTokenUseCase
import repository.wrappers.SessionRepositoryRef
import java.util.Locale

class RegistrationServiceDescriptionViewModel constructor(
    val host: RegistrationContainerViewModel,
    val formatter: CountryResidenceFilter,
    val localDataSource: UserPreferencesFlows,
    val descriptionRepository: DeviceStateSource,
    val remoteRepository: SessionRepositoryRef,
    val countryRepository: SaveTokenUseCase,
    val sharedRepository: ChargeRepositoryRef,
    val updater: RegisterCallbackUseCase,
    val uiAttachable: NavigationViewModel,
) : BaseViewModel() {

    /**
     * Raised by refresh() for the whole load, and also lowered inside getServiceDescriptionData()
     * once the device state has been written back.
     */
    val loading = MutableStateFlow(false)
    /**
     * Set only when getServiceDescriptionData() throws, and cleared at the start of each
     * refresh().
     */
    val error = MutableStateFlow(false)
    /**
     * True only when neither flow is set. For example, loading=false with error=true gives false.
     * false is passed to sharedState as the starting value.
     */
    val isSuccess =
        loading
            .combine(error) { isLoading, isError ->
                !isLoading && !isError
            }
            .sharedState(false)

    /**
     * An empty placeholder model shown until the first successful refresh(). A failed refresh
     * leaves the previous value in place.
     */
    val serviceDescription =
        MutableStateFlow(RegistrationUiContract.ServiceDescriptionUiModel("", "", "", "", false, "", false, false))

    /** [isSuccess] and [loading] under the names the screen's binding reads. */
    val state get() = isSuccess
    val isRefreshing get() = loading

    val isContainerScrolled = MutableStateFlow(false)

    /**
     * True stores "readServiceDescription" and sets the flag at once. False never clears the flag
     * directly; it reloads it from the first value of localDataSource.serviceDescription.
     */
    fun containerScrolled(isScrolled: Boolean) {
        launch {
            if (isScrolled) {
                (localDataSource.store as SharedPreferencesStore).putValue("readServiceDescription", true)
                isContainerScrolled.value = true
            } else {
                isContainerScrolled.value = localDataSource.serviceDescription.first()
            }
        }

    }

    fun openBasicDetail() {
        launch {
            // Navigates by a bare action id with no arguments. DialogIconResource is
            // ActionOnlyNavDirections imported under another name.
            uiAttachable.navigateWithoutArgs(DialogIconResource(R.id.maksujerjestelma))
        }
    }


    /**
     * error is cleared before loading is raised. Any Throwable, such as ClassCastException or
     * NoSuchElementException from the lookups below, sets error, and the finally block always
     * lowers loading.
     */
    fun refresh() {
        launch {
            try {
                error.value = false
                loading.value = true
                serviceDescription.value = getServiceDescriptionData()
            } catch (e: Throwable) {
                error.value = true
            } finally {
                loading.value = false
            }
        }
    }

    suspend fun getServiceDescriptionData(): RegistrationUiContract.ServiceDescriptionUiModel {
        val data = descriptionRepository.deviceState.first()
        val newSellerId = data.sellerId
        // With no seller id yet, the device locale's country (for example "FI") is passed to
        // saveToken before the charge countries are read.
        if (newSellerId.isBlank()) {
            val countryCode = Locale.getDefault().country
            countryRepository.saveToken(countryCode)
        }

        // The entry marked isSelected supplies the seller id. first { } throws
        // NoSuchElementException when no entry is selected, and refresh() reports that as an
        // error.
        val chargeCountries = (sharedRepository.repository as RegistrationRepositoryImpl).state.chargeCountries
            .firstSuccess()
            .first { it.isSelected }
        val sellerId = chargeCountries.sellerId

        val serviceDescription =
            (remoteRepository.repository as RegistrationRepositoryImpl).getServiceDescriptionStream(sellerId).await()
        // Payment type code stored in the registration data
        val paymentType = when (serviceDescription.paymentPlan) {
            is NoPayment -> 1
            is InvoicePayment -> 2
            is CardPayment -> 3
            else -> 0 // Prepaid
        }

        // Copies the device state with the fetched seller, brand, language, billing code and the
        // two display flags. Fields not named here keep their current values.
        val refreshData = data.copy(
            sellerId = serviceDescription.sellerId,
            brand = serviceDescription.brand,
            language = serviceDescription.language,
            billingType = paymentType,
            isAddressMandatory = serviceDescription.isAddressMandatory,
            showPhoneNumber = serviceDescription.showPhoneNumber
        )
        updater.registerCallback { refreshData }
        // loading drops here, after the write-back and before the labels are built, ahead of
        // refresh()'s finally block.
        loading.value = false

        val countryCode = serviceDescription.countryCode
        // Derived from the description's country code and used for every price formatted below.
        val currencyCode = BrandResources.getCurrencyCode2(countryCode)

        val brandName = serviceDescription.brand
        val contact = formatter.resources.getString(R.string.otsikko_sopimuksen_tiedot_tavallinen)

        val companyName = serviceDescription.companyName
        // A company name wins. Otherwise the contact text and the brand are compared without
        // spaces and case, e.g. "Melranex Oy" contains "melranex", so the contact text is used; if not,
        // the brand name is used.
        val contractingPartnerSsnString = if (companyName.isNotEmpty()) {
            companyName
        } else {
            val charToRemove = " "
            val contactTest = contact.trim().replace(charToRemove, "").lowercase(Locale.ROOT)
            val brandTest = brandName.trim().replace(charToRemove, "").lowercase(Locale.ROOT)
            // A blank brand makes brandTest empty, and contains("") is true, so the contact text
            // is chosen in that case.
            if (contactTest.contains(brandTest)) {
                contact
            } else {
                brandName
            }
        }

        val contractTitle =
            formatter.resources.getString(R.string.otsikko_sopimuksenTiedot)

        val topLabel =
            String.format(
                formatter.resources.getString(R.string.otsikko_sopimuksessa_lukee),
                contractingPartnerSsnString
            )

        val paymentModel = serviceDescription.paymentPlan

        // The payment text stays empty for CardPayment and for a Prepaid plan without top-up.
        // topUpEnabled becomes true only for a Prepaid plan that enables it.
        var paymentInfoValue = ""
        var topUpEnabled = false
        if (paymentModel is NoPayment) {
            paymentInfoValue =
                String.format(
                    formatter.resources.getString(R.string.otsikko_maksujarjestelma_mobiillimaksuton),
                    contractingPartnerSsnString
                )
        } else if (paymentModel is Prepaid) {
            topUpEnabled = paymentModel.topUpEnabled
            if (topUpEnabled) {
                // The initial and recurring top-up amounts, each formatted as a price in
                // currencyCode, fill the template's two placeholders in that order.
                paymentInfoValue =
                    String.format(
                        formatter.resources.getString(R.string.otsikko_maksujarjestelma_mobiiliprepaid),
                        formatter.nationalityMapper.formatPrice(
                            paymentModel.initialTopUpValue,
                            currencyCode,
                            true
                        ),
                        formatter.nationalityMapper.formatPrice(
                            paymentModel.recurringTopUpValue,
                            currencyCode,
                            true
                        )
                    )
            }
        } else if (paymentModel is InvoicePayment) {
            paymentInfoValue =
                formatter.resources.getString(R.string.otsikko_maksujarjestelma_mobiilipostilaskulla)
        }

        val basicFeeLabel =
            if (serviceDescription.monthlyFee > 0) {
                String.format(
                    formatter.resources.getString(R.string.otsikko_maksujarjestelma_mobiilitunniste),
                    formatter.nationalityMapper.formatPrice(
                        serviceDescription.monthlyFee,
                        currencyCode,
                        true
                    )
                )
            } else {
                ""
            }

        // Card plans get no note. Invoice and no-payment plans share one text, and every other
        // plan, Prepaid included, gets the other.
        val notExpireLabel = if (paymentModel is CardPayment) {
            ""
        } else if (paymentModel is InvoicePayment || paymentModel is NoPayment) {
            formatter.resources.getString(R.string.otsikko_lata_ei_vanhene)
        } else {
            formatter.resources.getString(R.string.otsikko_lata_lataus_paivittyvat)
        }

        // Shown only for Prepaid plans with a positive fee. For example, a fee of 5 on an
        // InvoicePayment builds a label but gives false visibility.
        val monthlyPaymentVisibility = basicFeeLabel.isNotBlank() && paymentModel is Prepaid

        // The arguments are positional, so their order must match the ServiceDescriptionUiModel
        // constructor exactly.
        return RegistrationUiContract.ServiceDescriptionUiModel(
            topLabel,
            contractTitle,
            paymentInfoValue,
            basicFeeLabel,
            monthlyPaymentVisibility,
            notExpireLabel,
            serviceDescription.isAddressMandatory,
            topUpEnabled
        )
    }
}
