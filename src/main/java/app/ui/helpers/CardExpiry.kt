/*
 * Reads a card's cardexpire digits as a date and answers expiry questions from it.
 * parseCardExpiration gives the last day of the expiry month, the expired checks compare that day
 * with today or a given date, and isExpiringSoon splits the expiry month at a halfway day. Each
 * returns null when the string is missing, too short or can't be parsed.
 */
package app.ui.helpers

import app.flow.core.FlowUtils
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import logging.ErrorLogger

private val expiryFormatter = LocalDate.Format {
    year()
    monthNumber()
    dayOfMonth()
}

fun Card.parseCardExpiration(): LocalDate? {
    val expire = cardexpire ?: return null
    if (expire.length < 6) {
        DebugLog.logWarning("Card has wrong expiration date format {cardexpire=$expire}")
        return null
    }
    return try {
        // Six characters get day 01 added, e.g. "202507" becomes "20250701" and then 2025-07-31; a
        // longer string must already be year, month and day digits, or parsing throws and null is
        // returned.
        val dateString = if (expire.length == 6) "${expire}01" else expire
        // last day of the expiry month
        LocalDate.parse(dateString, expiryFormatter)
            .plus(1, DateTimeUnit.MONTH)
            .minus(1, DateTimeUnit.DAY)
    } catch (e: Exception) {
        ErrorLogger.logError("getCardExpirationDate invalid $expire", e)
        null
    }
}

fun Card.isCardExpired(): Boolean? {
    return isCardExpiredBefore(FlowUtils.today())
}

fun Card.isCardExpiredBefore(reference: LocalDate): Boolean? {
    val cardDate = parseCardExpiration() ?: return null
    // Strict less-than keeps a card valid through its last day.
    return cardDate < reference
}

/** The two checks above in the plain-argument form the profile's card banner calls. */
@JvmName("isCardExpiredOf")
fun isCardExpired(card: Card) = card.isCardExpired()

@JvmName("isCardExpiredBeforeOf")
fun isCardExpiredBefore(card: Card, date: LocalDate) = card.isCardExpiredBefore(date)

fun Card.isExpiringSoon(hideExpiredNearMonth: Boolean): Boolean? {
    val cardDate = parseCardExpiration() ?: return null
    val cardMonth = cardDate.month
    val cardYear = cardDate.year
    val reference = FlowUtils.today()
    val sameMonth = reference.year == cardYear && reference.month == cardMonth
    val dayOfMonth = reference.dayOfMonth
    // E.g. 30 days to next month gives 15; hideExpiredNearMonth picks days 15 and later, otherwise
    // days before 15, and both only in the expiry month.
    val monthHalfway = reference.daysUntil(reference.plus(1, DateTimeUnit.MONTH)) / 2
    return when {
        hideExpiredNearMonth -> {
            sameMonth && dayOfMonth >= monthHalfway
        }
        else -> {
            sameMonth && dayOfMonth < monthHalfway
        }
    }
}
