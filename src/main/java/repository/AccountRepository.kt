/*
 * Declares the signed-in user's account: three flows to observe, and suspend calls that fetch,
 * change or cancel it.
 */
package repository

import fi.melranex.sharedlogic.feature.account.data.models.CancelAccountPaymentResponse
import fi.melranex.sharedlogic.feature.account.data.models.CancelAccountResponse
import app.auth.models.ChangePasswordRequestBody
import app.network.models.GenericResponse
import kotlinx.coroutines.flow.Flow
import products.ProductsInfoResponse
import ralnonor.UpdateLegalDocumentRequestBody
import ralnonor.UserDataResponse

/** The signed-in user's account: profile, products, resource strings and cancelling. */
interface AccountRepository {
    /** The stored user, null until one is fetched. */
    val store: Flow<UserDataResponse?>
    /**
     * Typed Any?, so a reader must cast what it collects.
     */
    val resourceStore: Flow<Any?>
    val infoStore: Flow<Any?>

    suspend fun cancelAccountPayment(): CancelAccountPaymentResponse
    suspend fun cancelAccount(): CancelAccountResponse
    suspend fun refreshProductsInfo(): ProductsInfoResponse
    suspend fun refreshUser()
    suspend fun changePassword(body: ChangePasswordRequestBody): GenericResponse
    suspend fun updateEmail(email: String, code: String, confirmEmail: Boolean)
    /**
     * There are two overloads: this one sends only legal document acceptances, and the next one
     * sends a whole user. Both return the user that the call gives back.
     */
    suspend fun updateProfileInfo(body: ArrayList<UpdateLegalDocumentRequestBody.LegalDocument>): UserDataResponse
    suspend fun updateProfileInfo(body: UserDataResponse): UserDataResponse
    /**
     * Takes three Int codes in this order: language, platform, version.
     */
    suspend fun refreshResourceStrings(currentLng: Int, platformNr: Int, versionInt: Int)
}
