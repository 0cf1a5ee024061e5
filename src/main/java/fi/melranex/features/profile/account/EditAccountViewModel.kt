/*
 * Holds the editable profile form: each field is seeded once from the user held at construction
 * and tracked as text next to that initial value. hasChanges compares every field with its seed,
 * and showUpdateInformation needs both that and updateInformationFlow to be true.
 * validateRequiredFields marks empty fields with errors and only then hands the phone check to the
 * listener, while buildUpdatedUser turns the current texts into a copy of the stored user.
 */
package fi.melranex.features.profile.account

import app.coroutines.BaseViewModel
import fi.melranex.R
import com.bumptech.glide.e_2
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import app.ui.helpers.BrandResources
import app.ui.helpers.PhoneFormatter
import helpers.countryNameForCode
import helpers.fullPhoneNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ralnonor.Address2
import ralnonor.UserDataResponse
import app.account.ui.LocationStore as ListenerCallback

class EditAccountViewModel(
    val resourceProvider: BrandResources,
    logic: AccountInfoLogic,
    phoneFormatter: PhoneFormatter,
    val accountDomain: RequestUpdateProfile,
    private val listener: ListenerCallback,
    val attachableUi: NavigationViewModel,
    val dialogs: SolidLoadingClicks
) : BaseViewModel() {
    // The user being edited
    private val user: UserDataResponse? = logic.user.value

    /**
     * True when the observed user has a mobile number; it reflects the stored user, not what has
     * been typed.
     */
    internal val phoneValidationFlow: StateFlow<Boolean> = toState(
        false,
        scope(),
        logic.user.map { !it?.mobile.isNullOrEmpty() },
        sharingStarted(),
    )
    /**
     * True when the observed user has a company; validateRequiredFields uses it to make the
     * address fields required.
     */
    internal val requiredFieldsFlow: Flow<Boolean> = logic.user.map { !it?.company.isNullOrEmpty() }

    // The user input data
    internal val userData: Map<UserInfo, AccountUserData> = mapOf(
        UserInfo.NAME_FIRST to AccountUserData(this, user?.nameFirst ?: ""),
        UserInfo.NAME_LAST to AccountUserData(this, user?.nameLast ?: ""),
        UserInfo.EMAIL to AccountUserData(this, user?.email ?: ""),
        UserInfo.MOBILE to AccountUserData(
            this,
            user?.fullPhoneNumber()?.let { e_2.S(it) }?.let { phoneFormatter.format(it) } ?: ""
        ),
        UserInfo.COMPANY to AccountUserData(this, user?.company ?: ""),
        UserInfo.STREET_ADDRESS to AccountUserData(
            this,
            user?.address?.street ?: ""
        ),
        UserInfo.ZIP_CODE_ADDRESS to AccountUserData(this, user?.address?.zipcode ?: ""),
        UserInfo.CITY_ADDRESS to AccountUserData(this, user?.address?.city ?: ""),
        UserInfo.COUNTRY_ADDRESS to AccountUserData(this, run {
            // Falls back to the seller's country when the address has none
            val country = user?.address?.country
            // Example: with an empty address country and a seller country code present, the field
            // gets the name countryNameForCode returns for that code, or an empty string when it
            // returns null.
            if (!country.isNullOrEmpty()) {
                country
            } else {
                val countryCode = user?.seller?.countryCode
                if (!countryCode.isNullOrEmpty()) countryNameForCode(countryCode) ?: "" else ""
            }
        }),
    )

    /** The fields under the name the form's helpers read them by. */
    val fieldsByInfo: Map<UserInfo, AccountUserData> get() = userData

    /**
     * Recomputed whenever any field's text changes; an edit that brings a field back to its seed
     * value counts as no change.
     */
    val hasChanges: StateFlow<Boolean> = toState(
        false,
        scope(),
        combine(userData.values.map { it.text }) {
            userData.values.any { it.text.value != it.initial }
        },
        sharingStarted(),
    )

    val updateInformationFlow = MutableStateFlow(false)

    val showUpdateInformation: StateFlow<Boolean> = toState(
        false,
        scope(),
        combine(updateInformationFlow, hasChanges) { update, changed -> update && changed },
        sharingStarted(),
    )

    /**
     * Every entry has a key in userData, so each lookup by one of these entries finds a field.
     */
    enum class UserInfo {
        NAME_FIRST,
        NAME_LAST,
        EMAIL,
        MOBILE,
        COMPANY,
        STREET_ADDRESS,
        ZIP_CODE_ADDRESS,
        CITY_ADDRESS,
        COUNTRY_ADDRESS,
    }

    fun validateFieldNotEmpty(info: UserInfo): Boolean {
        val data = userData[info] ?: throw RuntimeException("userInfo not found!")
        return if (data.text.value.isEmpty()) {
            // Only empty input sets an error; a non-empty field returns true without touching any
            // earlier error.
            data.error.value = resourceProvider.getString(R.string.field_required)
            false
        } else {
            true
        }
    }

    fun buildUpdatedUser(): UserDataResponse {
        // Throws when no user was present at construction, since the result is a copy of that
        // snapshot.
        val user = user ?: throw RuntimeException("user is null")
        val mobile = userData[UserInfo.MOBILE]
        val firstName = userData[UserInfo.NAME_FIRST]?.text?.value
        val lastName = userData[UserInfo.NAME_LAST]?.text?.value
        val email = userData[UserInfo.EMAIL]?.text?.value
        // An unchanged short mobile value is sent empty, otherwise only its digits are kept
        val phone = if (mobile != null && mobile.text.value == mobile.initial && mobile.text.value.length <= 5) {
            ""
        } else {
            // Example: an edited "+358 40 123 4567" is sent as "358401234567", while an unchanged
            // "+358" (4 characters) is sent as an empty string.
            mobile?.text?.value?.replace(Regex("\\D"), "")
        }
        val company = userData[UserInfo.COMPANY]?.text?.value
        val address = user.address
        // The stored address value is used only when the field has no map entry, which does not
        // happen for these keys.
        val street = userData[UserInfo.STREET_ADDRESS]?.text?.value ?: address?.street
        // No form field exists for the extra street line, so it is carried over from the stored
        // address.
        val streetExtra = address?.additional
        val zipCode = userData[UserInfo.ZIP_CODE_ADDRESS]?.text?.value ?: address?.zipcode
        val city = userData[UserInfo.CITY_ADDRESS]?.text?.value ?: address?.city
        val country = userData[UserInfo.COUNTRY_ADDRESS]?.text?.value ?: address?.country

        // copy keeps every other property of the stored user unchanged.
        return user.copy(
            nameFirst = firstName,
            nameLast = lastName,
            company = company,
            mobile = phone,
            email = email,
            address = Address2(street, streetExtra, zipCode, city, country),
        )
    }

    suspend fun validatePhoneNumber(): Boolean {
        val userData = userData[UserInfo.MOBILE]!!
        // Reads the flow's current value once; the listener receives the typed text together with
        // whether the stored user had a mobile, and its answer becomes the result.
        val isPhoneValidated = phoneValidationFlow.first()
        return listener.onValidated(
            userData.text.value,
            isPhoneValidated
        )
    }

    suspend fun validateRequiredFields(): Boolean {
        val shouldBeValidated = mutableListOf(
            UserInfo.NAME_FIRST,
            UserInfo.NAME_LAST,
            UserInfo.EMAIL,
        )
        val isCompanyValid = requiredFieldsFlow.first()
        if (isCompanyValid) {
            // A user with a company must also fill all four address fields.
            shouldBeValidated += listOf(
                UserInfo.STREET_ADDRESS,
                UserInfo.ZIP_CODE_ADDRESS,
                UserInfo.CITY_ADDRESS,
                UserInfo.COUNTRY_ADDRESS,
            )
        }
        // Every field is checked so that each empty one shows its error
        val notEmptyVerified = shouldBeValidated.fold(true) { verified, info ->
            validateFieldNotEmpty(info) && verified
        }
        // The phone check runs only when every required field is non-empty. Example: with first
        // name and email empty, both fields get errors and false is returned without asking the
        // listener.
        return if (notEmptyVerified){
            validatePhoneNumber()
        }else false
    }
}
