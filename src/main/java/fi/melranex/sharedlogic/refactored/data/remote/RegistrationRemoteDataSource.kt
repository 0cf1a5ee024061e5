/*
 * Wraps the ApiV4Impl registration endpoints for signup. It turns operator and seller responses
 * into ChargeCountry and ServiceDescription models, builds the new-customer request from
 * RegistrationData, and checks email, password, mobile and voucher values. Every call casts
 * apiService to ApiV4Impl, so any other ApiV4 implementation throws ClassCastException, which no
 * catch here handles. Most methods return a HandledHttpException as an ErrorResult, while
 * getSellerServiceDescriptionData and submitRegistration let exceptions reach the caller.
 */
package fi.melranex.sharedlogic.refactored.data.remote

import app.domain.models.CardPayment
import app.domain.models.ChargeCountry
import app.domain.models.InvoicePayment
import app.domain.models.NoPayment
import app.domain.models.Prepaid
import app.domain.models.RegistrationData
import app.domain.models.ServiceDescription
import app.domain.models.VoucherData
import apimodels.registration.AddressRequestBody
import apimodels.registration.OperatorData
import apimodels.registration.RegisterNewCustomerRequestBody
import apimodels.registration.RegisterNewCustomerResponse
import apimodels.registration.ValidateRegistrationEmailRequestBody
import apimodels.registration.ValidateRegistrationPasswordRequestBody
import apimodels.registration.ValidateVoucherRequestBody
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import network.client.ApiV4
import results.ApiResult
import results.ExceptionResult as ErrorResult
import results.SuccessResult

class RegistrationRemoteDataSource(
    private val apiService: ApiV4,
) {
    suspend fun getChargeCountryList(selectedCountryCode: String): ApiResult<List<ChargeCountry>> {
        return try {
            val countriesResponse = (apiService as ApiV4Impl).getBrandOperators()
            val operatorList = countriesResponse.operatorDataList
            // indexOfFirst yields -1 when no country code matches (ignoring case), which triggers
            // the fallback below.
            var selectedIndex = operatorList.indexOfFirst {
                it.countryCode.equals(selectedCountryCode, ignoreCase = true)
            }
            // Fall back to Finland, or to the first entry if Finland is not listed
            if (selectedIndex < 0) {
                val finlandIndex = operatorList.indexOfFirst { it.countryCode.equals("fi", ignoreCase = true) }
                // With codes [se, fi, ee] and an unmatched selection, finlandIndex is 1 and entry
                // 1 is marked. With [se, ee] it is -1, so maxOf picks 0. On an empty list the
                // index is 0 but no entry exists, so nothing is selected.
                selectedIndex = maxOf(finlandIndex, 0)
            }
            val brand = countriesResponse.meta.brand
            // Exactly one entry is flagged selected when the list is non-empty. Each country code
            // is lowercased, and every entry carries the same brand from the response meta.
            SuccessResult(
                operatorList.mapIndexed { index: Int, operatorData: OperatorData ->
                    ChargeCountry(
                        operatorData.countryCode.lowercase(),
                        operatorData.sellerId.toString(),
                        index == selectedIndex,
                        brand,
                    )
                },
            )
        } catch (e: HandledHttpException) {
            ErrorResult(e)
        }
    }

    suspend fun getSellerServiceDescriptionData(sellerId: String): ServiceDescription {
        val sellerDataResponse = (apiService as ApiV4Impl).getSellerData(sellerId)
        val sellerFlags = sellerDataResponse.flags
        val billingType = sellerDataResponse.billingType
        // Code 2 and any unlisted value both map to invoice payment, so an unknown billing type
        // never fails.
        val paymentMethod = when (billingType) {
            0 -> {
                // Amounts are converted to Double as received. Auto top-up is on only when
                // autoTopup equals 1.
                Prepaid(
                    sellerDataResponse.initialTopup.toDouble(),
                    sellerDataResponse.topupCents.toDouble(),
                    sellerDataResponse.minBalance.toDouble(),
                    sellerDataResponse.autoTopup == 1,
                )
            }
            1 -> NoPayment.instance
            2 -> InvoicePayment.instance
            3 -> CardPayment.instance
            else -> InvoicePayment.instance
        }
        // A response without flags treats both the address requirement and phone-number display as
        // false.
        val isAddressMandatory = sellerFlags?.isAddressMandatory ?: false
        val showPhoneNumber = sellerFlags?.showPhoneNumber ?: false
        return ServiceDescription(
            sellerDataResponse.minMonthlyFee.toDouble(),
            paymentMethod,
            sellerDataResponse.brand,
            sellerDataResponse.countryCode,
            sellerDataResponse.sellerId.toString(),
            sellerDataResponse.companyName,
            isAddressMandatory,
            sellerDataResponse.language,
            showPhoneNumber,
        )
    }

    suspend fun submitRegistration(registrationData: RegistrationData): RegisterNewCustomerResponse {
        // sellerId.toInt() throws NumberFormatException for non-numeric ids. The address is sent
        // only when the seller makes it mandatory.
        val requestBody = RegisterNewCustomerRequestBody(
            registrationData.sellerId.toInt(),
            registrationData.firstName,
            registrationData.lastName,
            registrationData.mobile,
            registrationData.email,
            registrationData.password,
            registrationData.language,
            null,
            null,
            registrationData.voucher,
            "android_app",
            registrationData.marketingConsent,
            if (registrationData.isAddressMandatory) {
                // The second address field is always sent as null.
                AddressRequestBody(
                    registrationData.street,
                    null,
                    registrationData.postal,
                    registrationData.city,
                )
            } else {
                null
            },
        )
        return (apiService as ApiV4Impl).registerNewCustomer(requestBody)
    }

    /**
     * Returns Any, so callers must check for SuccessResult or ErrorResult themselves.
     */
    suspend fun validateEmail(sellerId: String, email: String): Any {
        return try {
            val response =
                (apiService as ApiV4Impl).validateRegistrationEmail(ValidateRegistrationEmailRequestBody(sellerId, email))
            // Only the first entry of validated is examined. ["email"] gives true, while an empty
            // list or ["password", "email"] gives false.
            SuccessResult(response.validated.isNotEmpty() && response.validated[0] == "email")
        } catch (e: HandledHttpException) {
            ErrorResult(e)
        }
    }

    suspend fun validatePassword(sellerId: String, password: String): Any {
        return try {
            val response = (apiService as ApiV4Impl).validateRegistrationPassword(
                ValidateRegistrationPasswordRequestBody(sellerId, password),
            )
            // Uses the same first-entry rule as validateEmail, looking for "password".
            SuccessResult(response.validated.isNotEmpty() && response.validated[0] == "password")
        } catch (e: HandledHttpException) {
            ErrorResult(e)
        }
    }

    /** Whether a customer already has [mobile] in the country [countryCode]; HTTP errors come back as an ErrorResult. */
    suspend fun checkUserExists(countryCode: String, mobile: String?): Any {
        return try {
            // A null mobile is sent as an empty string.
            val response = (apiService as ApiV4Impl).validateRegistrationMobile(mapOf("countryCode" to countryCode, "mobile" to mobile.orEmpty()))
            // The result is true when "mobile" appears nowhere in validated, so unlike the email
            // check, the entry's position does not matter.
            SuccessResult(!response.validated.contains("mobile"))
        } catch (e: HandledHttpException) {
            ErrorResult(e)
        }
    }

    suspend fun validateVoucher(sellerId: String, voucherCode: String): Any {
        return try {
            val response = (apiService as ApiV4Impl).validateVoucher(ValidateVoucherRequestBody(sellerId, voucherCode))
            // The returned voucher pairs the code as typed with the cents value from the response.
            SuccessResult(VoucherData(voucherCode, response.cents))
        } catch (e: HandledHttpException) {
            ErrorResult(e)
        }
    }
}
