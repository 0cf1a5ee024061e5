/*
 * Casts each incoming value to the type that the chosen switch case expects, derives a new value
 * from it and passes that on to the downstream collector. The cases cover connector status checks
 * and numeric factors, search mode checks, user and receipt flags, tariff distinctness, hour and
 * percent text, charge state mapping and registration fields. Cases 15 and 18 act as filters: they
 * drop some values instead of mapping them. A value of the wrong type makes the cast throw inside
 * emit.
 */
package app.flow.transform

import charging.ui.ChargeInProgress
import charging.ui.ChargeSessionState
import charging.ui.ChargeStartCommandCalled
import charging.ui.ChargeState
import charging.ui.ChargeStopCommandCalled
import charging.ui.ChargeStopCommandWaitForResponse
import charging.ui.ChargeWaitForData
import charging.ui.Ready
import charging.ui.SummaryWaitForData
import fi.melranex.data.model.charging.EventTypes
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel.States
import fi.melranex.features.search.model.SearchUiModes
import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import format.ConnectorFormatter
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import ralnonor.UserDataResponse
import app.domain.models.RegistrationData
import receipt.ReceiptData
import validation.isValidEmail

/**
 * Applies one of several map or filter transforms, chosen by [switch], to each value
 * before passing it on to [downstream].
 */
class SwitchMapCollector(val downstream: FlowCollector<Any?>, val switch: Int) : FlowCollector<Any?> {
    /**
     * The switch is fixed for each instance, so every value sent through one collector takes the
     * same branch. Any number outside 0 to 28, including a negative one, falls to the phone-number
     * branch.
     */
    override suspend fun emit(value: Any?) {
        when (switch) {
            // 0 is the Disconnected station status code
            0 -> downstream.emit((value as ConnectorDisplayable).evseStatus == 0)
            // True maps to 0.25f and false maps to 1f.
            1 -> downstream.emit(if ((value as Boolean)) 0.25f else 1f)
            2 -> downstream.emit(
                if (value as States == States.InUse || value == States.Offline) 0.6f else 1f
            )
            3 -> downstream.emit(
                ConnectorFormatter.splitMaskedNumber((value as ConnectorDisplayable).evseLongId)
            )
            // Cases 4 and 5 take the first and third components of the triple; no case uses the
            // second.
            4 -> downstream.emit((value as Triple<*, *, *>).first)
            5 -> downstream.emit((value as Triple<*, *, *>).third)
            // Emits true if the text has any character that is not whitespace, so " a" gives true
            // and "   " gives false.
            6 -> downstream.emit(!(value as CharSequence).isBlank())
            7 -> downstream.emit(value as SearchUiModes == SearchUiModes.SearchResultAvailable)
            8 -> downstream.emit(value as SearchUiModes != SearchUiModes.EmptySearchPhrase)
            9 -> downstream.emit(value as SearchUiModes == SearchUiModes.SearchInProgress)
            10 -> downstream.emit(value as SearchUiModes == SearchUiModes.SearchResultEmpty)
            // A null response or a null seller yields false rather than null.
            11 -> downstream.emit((value as UserDataResponse?)?.seller?.melranexImpactEnabled ?: false)
            12 -> downstream.emit((value as ReceiptData?)?.isAvailable ?: false)
            13 -> downstream.emit((value as List<*>).size == 1)
            // Cells that match on both cells and timeRange count once. For example, three cells
            // where two share both values leave two distinct cells, so the result is true.
            14 -> downstream.emit(
                (value as List<TariffsCell>).distinctBy {
                    it.cells to it.timeRange
                }.size > 1,
            )
            // Only true passes through; false values are dropped and nothing reaches downstream
            // for them.
            15 -> if ((value as Boolean)) downstream.emit(value)
            16 -> {
                // A null date emits null. The hour comes from the default calendar and minutes are
                // dropped, so 7:45 gives "07:00" and 14:05 gives "14:00".
                val time = (value as Date?)?.let {
                    val calendar = Calendar.getInstance()
                    calendar.time = it
                    val hourOfDay = calendar[Calendar.HOUR_OF_DAY]
                    if (hourOfDay < 10) ("0$hourOfDay:00") else ("$hourOfDay:00")
                }
                downstream.emit(time)
            }
            // toInt truncates, so 42.9 becomes "42%".
            17 -> downstream.emit("${(value as Number).toInt()}%")
            // Null and blank strings are dropped. Any other string is emitted unchanged.
            18 -> (value as String?)?.takeUnless { str -> str.isBlank() }?.let {
                downstream.emit(value)
            }
            19 -> downstream.emit(
                ((value as UserDataResponse?)?.marketingConsent)?.enabled ?: false,
            )
            // Null is allowed here; wrapIntoEventType maps it to None.
            20 -> downstream.emit((value as ChargeState?).wrapIntoEventType())
            21 -> downstream.emit(!(value as Boolean))
            22 -> downstream.emit(value as EventTypes == EventTypes.Charging)
            23 -> downstream.emit(value as ChargeState == ChargeInProgress)
            24 -> downstream.emit(
                (value as ChargeSessionState?)?.isActive == true,
            )
            25 -> downstream.emit(
                (value as String).isValidEmail(),
            )
            // Cases 26 to 28, and the fallback for any other switch value, each emit one field of
            // RegistrationData.
            26 -> downstream.emit((value as RegistrationData).firstName)
            27 -> downstream.emit((value as RegistrationData).email)
            28 -> downstream.emit((value as RegistrationData).lastName)
            else -> downstream.emit((value as RegistrationData).phoneNumber)
        }
    }

    /**
     * Five states map to Charging. Everything else, null included, maps to None, so the
     * ChargeStartCommandCalled and Ready branch gives the same result as else.
     */
    private fun ChargeState?.wrapIntoEventType(): EventTypes = when (this) {
        is ChargeWaitForData,
        is ChargeInProgress,
        is ChargeStopCommandCalled,
        is ChargeStopCommandWaitForResponse,
        is SummaryWaitForData,
        -> EventTypes.Charging
        is ChargeStartCommandCalled, is Ready -> {
            EventTypes.None
        }
        else -> EventTypes.None
    }
}
