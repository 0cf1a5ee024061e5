/*
 * Turns an API payment Card into display data. toCardUiModel builds the masked number, the expiry
 * text, the expired flag, a capitalised issuer name and a brand icon. map reuses that result for
 * the OTP screen, and the two state methods derive a status string and a colour from a
 * CardDisplayable's expired flag.
 */
package app.payments.card

import android.graphics.drawable.Drawable
import app.payment.model.CardDisplayable
import app.ui.helpers.BrandResources
import fi.melranex.R
import app.ui.helpers.isCardExpired
import app.ui.helpers.parseCardExpiration
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import java.util.Locale

class CardUiMapper(private val resources: BrandResources) {
    /**
     * The three fixed icons are loaded once per mapper and shared by every call; only the Twint
     * icon is loaded per call.
     */
    private val mastercardIcon: Drawable? = resources.getDrawable(R.drawable.ic_mc_mini)
    private val visaIcon: Drawable? = resources.getDrawable(R.drawable.ic_visa_mini)
    private val defaultIcon: Drawable? = resources.getDrawable(R.drawable.ic_credit_card_mini)

    fun toCardUiModel(
        card: Card,
        isLimose: Boolean,
        isTwintTheme: Boolean
    ): CardDisplayable {
        val issuer = card.issuer
        // A case-insensitive match; a null issuer never matches.
        val isTwint = issuer.equals("Twint", true)
        // Twint cards and cards with no issuer get an empty string. Otherwise, an ending of "1234"
        // gives "xxxx 1234" when isLimose is set and "XXXX XXXX XXXX 1234" when it is not. A card
        // with no ending gives null.
        val cardNumber: String? = when {
            isTwint || issuer.isNullOrBlank() -> ""
            card.cardending != null ->
                if (isLimose) "xxxx ${card.cardending}" else "XXXX XXXX XXXX ${card.cardending}"
            else -> null
        }
        // A parsed expiry is shown as month number, slash, year. When parsing yields null, the raw
        // cardexpire string is used as is.
        val expiryDate: String? = when {
            isTwint || issuer.isNullOrBlank() -> ""
            else -> card.parseCardExpiration()?.let { exp ->
                "${exp.monthNumber}/${exp.year}"
            } ?: card.cardexpire
        }

        // A null result counts as not expired.
        val isExpired: Boolean = card.isCardExpired() == true

        // Uppercases only the first character, using the root locale, so "visa" becomes "Visa"; a
        // null issuer stays null.
        val cardIssuer: String? = issuer?.replaceFirstChar { it.uppercase(Locale.ROOT) }

        val brandIcon: Drawable? = when {
            issuer.equals("Visa", true) -> visaIcon
            issuer.equals("Mastercard", true) -> mastercardIcon
            // The Twint icon depends on the per-call theme flag, so it is fetched here rather than
            // cached.
            issuer.equals("Twint", true) -> resources.getDrawable(
                if (isTwintTheme) R.drawable.ic_twint_mini_dark else R.drawable.ic_twint_mini
            )

            else -> defaultIcon
        }

        val isDefaultCard: Boolean = card.defaultCard == true

        return CardDisplayable(
            id = card.cardId,
            cardName = card.name,
            number = cardNumber,
            expirationDate = expiryDate,
            expired = isExpired,
            issuer = cardIssuer,
            issuerIcon = brandIcon,
            isDefault = isDefaultCard
        )
    }

    /** The OTP card screen's view of [card]: its number, expiry date, an expiry warning and the issuer's icon. */
    fun map(card: Card): OtpCardUiModel = toCardUiModel(card, false, false).let {
        // Passing false for both flags means the full 16-digit mask and the light Twint icon; a
        // null number becomes an empty string.
        OtpCardUiModel(it.number.orEmpty(), it.expirationDate, if (it.expired) resources.getResourceString(R.string.card_expired) else null, it.issuerIcon)
    }

    /** The status line of the manage-card screen for [card]: its text, and the colour it shows in. */
    fun cardInfoState(card: CardDisplayable?): String? =
        card?.let { resources.getResourceString(if (it.expired) R.string.card_expired else R.string.card_valid) }

    /**
     * Returns null for a null card, otherwise the error colour for an expired card and the success
     * colour for a valid one.
     */
    fun cardUpdateState(card: CardDisplayable?): Int? = card?.let { resources.getColor(if (it.expired) R.color.error else R.color.success) }
}

/** What the OTP card screen shows of its card; selectedCard is the issuer's icon. */
class OtpCardUiModel(val inputText: String, val cardLabel: String?, val errorMessage: String?, val selectedCard: Drawable?)
