/*
 * Maps a monthly stat response to its start time, or to an empty string when that is null; for any
 * other case it maps a receipt to its id.
 */
package app.di3

import storage.KeyMapper
import app.domain.models.Receipt
import ixretra.GetHomeChargerMonthlyStatResponse

class StatLabelMapper(val caseIndex: Int) : KeyMapper<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when(caseIndex) {
            0 -> (p1 as GetHomeChargerMonthlyStatResponse).startTime ?: ""
            else -> (p1 as Receipt).id
        }
}
