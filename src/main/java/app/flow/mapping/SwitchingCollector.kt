/*
 * Turns one flow collector into many small mappings chosen by a fixed integer. Each value passed
 * to emit is cast to the type that case expects. It is then mapped, filtered or tested, and the
 * result goes to the delegate. The case is fixed at construction, so one instance applies one rule
 * to every value. A value of the wrong type makes the cast throw ClassCastException, while the
 * filtering cases simply emit nothing.
 */
package app.flow.mapping

import kotlinx.coroutines.flow.FlowCollector
import app.payment.model.CardDisplayable
import app.displayable.UserDisplayable
import app.ui.Dimens
import app.ui.RequestErrorState
import app.ui.helpers.CountryFlags
import app.ui.helpers.InputChecks
import charging.state.ChargingTagState
import charging.state.ChargingTagsReady
import charging.ui.HomeCharger
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import java.time.LocalTime
import java.util.Locale
import java.util.regex.Pattern
import ralnonor.Seller
import ralnonor.UserDataResponse
import ixretra.Charger
import ixretra.GetHomeChargersResponse
import ixretra.state.IxreTraState

/**
 * caseIndex selects the branch in emit; any index outside 0 through 28 falls to the last branch,
 * which reads the value as a charging tag state.
 */
class SwitchingCollector(val delegate: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Unwraps a store update: a success passes its payload on, a failure rethrows its
                // stored throwable, and an empty or reset state raises IllegalStateException as a
                // state that should not occur.
                when (val p: StoreUpdate<out Any?> = (value as StoreUpdate<out Any?>)) {
                    is StoreSuccess -> delegate.emit(p.b)
                    is StoreEmpty -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is StoreFailure -> throw p.b
                    is StoreReset -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            1 -> {
                // The incoming value is ignored and each emission is replaced by the current local
                // time, so upstream acts only as a trigger.
                delegate.emit(LocalTime.now())
            }
            2 -> {
                // Drops zero and negative numbers: 0 is swallowed, while 3 is passed on unchanged.
                if ((value as Int)>0) delegate.emit(value)
            }
            3 -> {
                if (!(value as Boolean))  delegate.emit(value)
            }
            4 -> {
                if ((value as Boolean))  delegate.emit(value)
            }
            5 -> {
                delegate.emit(!(value as Boolean))
            }
            6 -> {
                if((value as Int) > 0)  delegate.emit(value)
            }
            7 -> {
                delegate.emit( InputChecks.isValidEmail(value as String) )
            }
            8 -> {
                if( (value as List<*>).isNotEmpty() )  delegate.emit(value)
            }
            9 -> {
                delegate.emit(Dimens.mapCard(value as CardDisplayable).number)
            }
            10 -> {
                // Zero becomes an empty string so the field shows blank; 42 becomes "42".
                if ((value as Int) == 0) {
                    delegate.emit("")
                } else {
                    delegate.emit(value.toString())
                }
            }
            11 -> {
                delegate.emit((value as List<*>).firstOrNull())
            }
            12 -> {
                // Emits null when no card is flagged default; a defaultCard of null counts as not
                // default. Each element checked must be a Card, or the cast throws.
                delegate.emit((value as List<*>).firstOrNull{ (it as Card).defaultCard == true })
            }
            13 -> {
                delegate.emit((value as CardDisplayable).number)
            }
            14 -> {
                delegate.emit((value as CardDisplayable).expirationDate)
            }
            15 -> {
                delegate.emit((value as CardDisplayable).issuer)
            }
            16 -> {
                delegate.emit((value as CardDisplayable).issuerIcon)
            }
            17 -> {
                // Emits whether a card is present rather than the card itself.
                delegate.emit((value as CardDisplayable?) != null)
            }
            18 -> {
                delegate.emit(GetHomeChargersResponse(
                        (value as Charger?)?.let { arrayListOf(it) }
                ))
            }
            19 -> {
                // Type filter: values of any other type, including null, are dropped rather than
                // cast.
                if (value is RequestErrorState) delegate.emit(value)
            }
            20 -> {
                if (value is IxreTraState) delegate.emit(value)
            }
            21 -> {
                delegate.emit(
                        (value as GetHomeChargersResponse?)?.data?.firstOrNull()
                )
            }
            22 -> {
                delegate.emit((value as HomeCharger?))
            }
            23 -> {
                val strIndex = (value as Int).toInt()
                delegate.emit(strIndex > 0)
            }
            24 -> {
                // A null user gives false; otherwise the result is true only for a user who is not
                // a fleet driver.
                delegate.emit((value as UserDisplayable?)?.run { !isFleetDriver } == true)
            }
            25 -> {
                delegate.emit(
                (value as UserDataResponse?)?.seller?.showPhoneNumber ?: false
                )
            }
            26 -> {
                val data = value as UserDataResponse?
                val seller: Seller? = data?.seller
                var mandatory = false
                // When a seller exists, its own flag decides; without user data the result stays
                // false.
                if (data != null && seller != null) {
                    mandatory = seller.isAddressMandatory
                } else if (data != null) {
                    // Falls back to the seller's country being in the known codes
                    val fallbackSeller = data.seller
                    if (fallbackSeller != null) {
                        val country = fallbackSeller.country
                        if (country != null) {
                            // The country code is lowercased with the default locale, and
                            // mandatory becomes true only if that code is among
                            // CountryFlags.codes.
                            val code = CountryFlags.codeFor(country)?.lowercase(Locale.getDefault())
                            mandatory = code in CountryFlags.codes
                        }
                    }
                }
                delegate.emit(mandatory)
            }
            27 -> {
                // Needs a letter, digit or underscore first, at least one more local character, an
                // @, a domain and a final dot with 2 to 20 letters, ignoring case; null input
                // gives false.
                val isMatched: Pattern = Pattern.compile("^[A-Z0-9_][A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,20}$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                delegate.emit((value as CharSequence?)?.matches(isMatched.toRegex()) ?: false)
            }
            28 -> {
                // Null gives false; "abcd" passes, "abc" does not.
                delegate.emit( (value as CharSequence?)?.run{ length >= 4 } ?: false)
            }
            else -> {
                val status = (value as ChargingTagState?)
                // Null or any state other than ChargingTagsReady gives false.
                delegate.emit(status is ChargingTagsReady)
            }
        }
    }
}
