/*
 * Turns each value from an upstream flow into what one downstream collector receives, choosing the
 * behaviour by a case number fixed at construction. A case either maps the value to a field or a
 * derived value, or forwards it only when a test holds, so a filtering case may emit nothing for a
 * given value. The casts are not checked against the case, so the upstream element type must match
 * the chosen case or the cast throws.
 */
package app.viewstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import api.serialization.SellerAssetConfigResponse
import app.auth.AuthState
import app.auth.AuthenticatedState
import app.deeplink.DeepLinkItem
import app.domain.models.RegistrationData
import kotlinx.coroutines.flow.FlowCollector
import app.links.getLink
import app.reservation.data.Reservation
import app.result.SuccessResult
import app.util.OptionalHolder
import app.util.PriorityComparator
import fi.melranex.refactor.registration.RegistrationUiContract.ChargeCountryUiModel
import fi.melranex.sharedlogic.api.model.Links
import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix

/**
 * Downstream collector shared by several map/filter flow operators; [caseIndex] selects
 * how each value is transformed or filtered before it is passed to [downstream].
 */
class CaseMappingCollector(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> downstream.emit((value as RegistrationData).firstName)
            1 -> downstream.emit((value as RegistrationData).lastName)
            2 -> downstream.emit((value as RegistrationData).isCompany)
            3 -> downstream.emit((value as RegistrationData).phoneNumber)
            // Cases 4, 7, 10 and 12 forward only SuccessResult values and silently drop any other
            // result, while 5, 8, 11 and 13 cast directly and throw on a non-success value.
            4 -> if (value is SuccessResult) {
                downstream.emit(value)
            }

            5 -> downstream.emit((value as SuccessResult).data)
            // Emits the first selected model, or null when none is selected or the list is empty.
            6 -> downstream.emit(
                (value as List<ChargeCountryUiModel>).firstOrNull { uiModel ->
                    uiModel.isSelected
                },
            )

            7 -> if (value is SuccessResult) {
                downstream.emit(value)
            }

            8 -> downstream.emit((value as SuccessResult).data)
            9 -> downstream.emit((value as RegistrationData).password)
            10 -> if (value is SuccessResult) {
                downstream.emit(value)
            }

            11 -> downstream.emit((value as SuccessResult).data)
            12 -> if (value is SuccessResult) {
                downstream.emit(value)
            }

            13 -> downstream.emit((value as SuccessResult).data)
            // Cases 14 and 15 drop every lifecycle event except the one they compare against.
            14 -> if (value as Lifecycle.Event == ON_PAUSE) {
                downstream.emit(value)
            }

            15 -> if (value as Lifecycle.Event == ON_RESUME) {
                downstream.emit(value)
            }

            16 -> downstream.emit((value as AuthState) is AuthenticatedState)
            // A null holder or a holder with a null value becomes an empty list, so downstream
            // never receives null here.
            17 -> downstream.emit(
                (value as OptionalHolder<*>?)?.value ?: listOf<Nothing>(),
            )

            // Cases 18, 19, 23 and 24 forward only false and drop true.
            18 -> if (!(value as Boolean)) {
                downstream.emit(value)
            }

            19 -> if (!(value as Boolean)) {
                downstream.emit(value)
            }

            // A null item or one already processed yields a null destination, which is still
            // emitted.
            20 -> downstream.emit(
                (value as DeepLinkItem<String>?)?.takeIf { deepLinkItem ->
                    !deepLinkItem.processed
                }?.destination,
            )

            // A string made only of whitespace gives false.
            21 -> downstream.emit((value as String).isNotBlank())
            // A null or empty list gives null; otherwise the element the comparator orders first
            // is emitted.
            22 -> downstream.emit(
                (value as List<Reservation>?)?.sortedWith(PriorityComparator(18))?.firstOrNull(),
            )

            23 -> if (!(value as Boolean)) {
                downstream.emit(value)
            }

            24 -> if (!(value as Boolean)) {
                downstream.emit(value)
            }

            // A response whose meta and data are both null is emitted as null.
            25 -> downstream.emit(
                (value as SellerAssetConfigResponse?)?.takeIf { sellerAssetConfigResponse ->
                    sellerAssetConfigResponse.meta != null || sellerAssetConfigResponse.data != null
                },
            )

            // && binds tighter than ||, so null passes, and a ticket passes only with goodStatus
            // true and remainingShows at least 1; goodStatus true with remainingShows 0 is
            // dropped.
            26 -> if (value as ZalbeTix? == null || (value as ZalbeTix?)!!.goodStatus && (value as ZalbeTix?)!!.remainingShows > 0) {
                downstream.emit(value)
            }

            27 -> downstream.emit((value as SellerAssetConfigResponse).getLink(Links.FAQ))
            28 -> downstream.emit((value as SellerAssetConfigResponse).getLink(Links.SUPPORT))
            else -> {
                // Any index outside 0 to 28 ignores the value and emits true for every upstream
                // value.
                downstream.emit(true)
            }
        }
    }
}
