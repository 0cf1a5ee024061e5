/*
 * Implements the account repository by calling the remote data source for account, profile,
 * product and resource-string operations, then writing results into the local data source's
 * stores. Methods that fetch or change the user save the returned user locally, so the exposed
 * stores hold the latest server response. The two cancel calls turn 400 and 404 HTTP failures into
 * a domain deletion error and rethrow other failures unchanged.
 */
package fi.melranex.sharedlogic.feature.account.data

import app.auth.models.CancelAccountRequestBody
import app.auth.models.ChangePasswordRequestBody
import api.serialization.ChangeEmailArg
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.account.domain.DeleteAccountError
import ralnonor.UpdateLegalDocumentRequestBody
import ralnonor.UserDataResponse
import fi.melranex.sharedlogic.feature.account.data.models.CancelAccountPaymentResponse
import fi.melranex.sharedlogic.feature.account.data.models.CancelAccountResponse
import products.ProductsInfoResponse
import repository.AccountRepository
import resourcestrings.OptionalHolder

class AccountRepositoryImpl(
    private val dependencies: AccountRemoteDataSource,
    private val sources: AccountLocalDataSource
) : AccountRepository {
    /**
     * This and the other store properties expose the local source's objects directly; the
     * repository keeps no copies of its own.
     */
    override val store = sources.userStorage

    /** The local source, under the name the logout reset reads. */
    val localSource get() = sources

    override val resourceStore = sources.userWrapper

    override val infoStore = sources.userFlow

    override suspend fun cancelAccountPayment(): CancelAccountPaymentResponse {
        try {
            return dependencies.resourceMapper.cancelAccountPayment()
        } catch (e: HandledHttpException) {
            // 400 and 404 from the API mean the account could not be deleted
            throw if (e.statusCode == 400 || e.statusCode == 404) {
                // Any other status, such as 500, propagates as the original HandledHttpException.
                DeleteAccountError.DeleteAccountFailed(e.apiMessage)
            } else e
        }
    }

    override suspend fun cancelAccount(): CancelAccountResponse {
        try {
            // Sends a default-constructed request body and uses the same error mapping as
            // cancelAccountPayment.
            return dependencies.resourceMapper.cancelAccount(CancelAccountRequestBody())
        } catch (e: HandledHttpException) {
            // 400 and 404 from the API mean the account could not be deleted
            throw if (e.statusCode == 400 || e.statusCode == 404) {
                DeleteAccountError.DeleteAccountFailed(e.apiMessage)
            } else e
        }
    }

    override suspend fun refreshProductsInfo(): ProductsInfoResponse {
        val products = dependencies.resourceMapper.getProductsInfo()
        // The cache is written only after the fetch returns, so a failed request leaves the
        // previous products in cacheStore.
        sources.cacheStore.update(products)
        return products
    }

    override suspend fun refreshUser() {
        val user = dependencies.resourceMapper.getUserData()
        // Returns nothing; callers read the refreshed user through the local stores.
        sources.saveUser(user)
    }

    /**
     * Passes straight through, with nothing saved locally.
     */
    override suspend fun changePassword(body: ChangePasswordRequestBody) = dependencies.resourceMapper.changePassword(body)

    override suspend fun updateEmail(email: String, code: String, confirmEmail: Boolean) {
        val changeEmailArg = ChangeEmailArg().also {
            it.email = email
            it.code = code
            it.confirmEmail = confirmEmail
        }

        // The email change goes through the same updateProfileInfo call as profile edits, and the
        // returned user is saved but not returned.
        val user = dependencies.resourceMapper.updateProfileInfo(changeEmailArg)
        sources.saveUser(user)
    }

    override suspend fun updateProfileInfo(body: ArrayList<UpdateLegalDocumentRequestBody.LegalDocument>): UserDataResponse {
        val updateLegalDocumentRequestBody = UpdateLegalDocumentRequestBody(body)
        val user = dependencies.resourceMapper.updateProfileInfo(updateLegalDocumentRequestBody)
        sources.saveUser(user)
        return user
    }

    override suspend fun updateProfileInfo(body: UserDataResponse): UserDataResponse {
        var resource = dependencies.resourceMapper.updateProfileInfo(body)
        sources.saveUser(resource)
        return resource
    }

    override suspend fun refreshResourceStrings(currentLng: Int, platformNr: Int, versionInt:Int) {
        val resourceStringResponse =
            dependencies.requestResourceStrings(platformNr,currentLng,versionInt)
        // The response is wrapped in OptionalHolder before it replaces the stored value.
        sources.preferencesStore.update(OptionalHolder(resourceStringResponse))
    }
}
