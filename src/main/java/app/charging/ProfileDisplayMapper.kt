/*
 * Builds the profile screen's UserDisplayable from the user response and the optional seller asset
 * config. toProfileDisplay takes the name, contact, balance and seller fees from the user. It
 * takes the cobrand colors, logo and flags from the config, and it reads boolean switches from app
 * resources. The plan name string is mapped to a CustomerPlanName, which picks the plan texts and
 * decides when the cancellation and balance-info options show. Fee amounts go through formatPrice,
 * so missing or zero fees become empty strings.
 */
package app.charging

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import api.serialization.ImageAsset
import api.serialization.SellerAssetConfigResponse
import app.displayable.UserDisplayable
import logging.logError
import app.ui.helpers.PhoneFormatter
import app.ui.helpers.PriceFormatter
import app.ui.helpers.toPhoneWithPlus
import config.getColors as colorMap
import app.util.currentDateTime
import config.isFlagEnabled as dynamicFlag
import config.getAsset as imageUrl
import fi.melranex.R
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.sharedlogic.api.model.DynamicFlag
import fi.melranex.sharedlogic.api.model.ImageAssetName
import app.constant.CustomerPlanName
import java.time.format.TextStyle
import java.util.Locale
import ralnonor.UserDataResponse

class ProfileDisplayMapper(
    private val context: Context,
    private val paymentManager: PaymentCardsLogic,
    private val textHelper: PhoneFormatter,
    private val amountFormatter: PriceFormatter
) {
    /**
     * A null, zero or negative price gives an empty string; for example, null turns into 0.0 and
     * then into "". Only a positive amount is formatted with the currency.
     */
    private fun formatPrice(price: Double?, currency: String?): String {
        val realPrice = price ?: 0.0
        return if (realPrice > 0.0) amountFormatter.formatPrice(realPrice, currency, true) else ""
    }
    /** [toProfileDisplay] under the name the view models call. */
    fun map(me: UserDataResponse, assetConfig: SellerAssetConfigResponse?) = toProfileDisplay(me, assetConfig)
    fun toProfileDisplay(me: UserDataResponse, assetConfig: SellerAssetConfigResponse?): UserDisplayable {
        val name = "${me.nameFirst} ${me.nameLast}"
        val email = me.email.toString()
        val phone = textHelper.format(me.toPhoneWithPlus())
        val seller = me.seller

        // The config helpers are called on the nullable config itself, so a missing config is
        // passed to them as null.
        val colors: HashMap<String, String>? = assetConfig.colorMap()
        val brandColor = colors?.get("cobrandHighlight")
        val brandLogoUrl = assetConfig.imageUrl(ImageAsset(ImageAssetName.COBRAND))
        // The date is today's date, not any user field, written as the full month name in the
        // device locale followed by the year.
        val today = currentDateTime().date
        val joinDate = today.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + today.year
        val balance =
            amountFormatter.formatPrice(me.balance ?: 0.0, me.currency)
        // Both the prepaid check and the resource switch must hold for the balance to show.
        val showBalance =
            paymentManager.isPrepaid() && context.resources.getBoolean(R.bool.show_profile_balance)
        // An unparsable cobrand foreground color falls back to the theme color
        val brandContrastColor = assetConfig.colorMap()?.get("cobrandForeground")?.let { color ->
            try {
                Color.parseColor(color)
            } catch (e: Exception) {
                logError("backgroundColorFromString: ", e)
                null
            }
        }
        val headerColor = brandContrastColor ?: ContextCompat.getColor(context, R.color.colorOnSurface)
        // Unknown plan names are treated as Onetime
        val planName = when (me.planName) {
            "Onetime" -> CustomerPlanName.Onetime
            "Postpaid" -> CustomerPlanName.PostpaidByInvoice
            "Postpaid (by card)" -> CustomerPlanName.PostpaidByCard
            "Prepaid" -> CustomerPlanName.Prepaid
            else -> CustomerPlanName.Onetime
        }
        // Onetime, which also covers every unknown plan name, has no header and no subtitle, so
        // both stay empty.
        val selectedPlan = when (planName) {
            CustomerPlanName.Prepaid -> context.getString(R.string.sinuhetron_prepaid_plan_header)
            CustomerPlanName.PostpaidByInvoice -> context.getString((R.string.sinuhetron_postpaid_plan_header))
            CustomerPlanName.PostpaidByCard -> context.getString(R.string.sinuhetron_postpaid_by_card_plan_header)
            CustomerPlanName.Onetime -> ""
        }

        val currency = me.currency

        val planSubtitle = when (planName) {
            // Without a seller, both placeholders of the prepaid note are filled with empty
            // strings.
            CustomerPlanName.Prepaid -> context.getString(
                R.string.prepaid_payment_terms_note,
                formatPrice(seller?.defaultTopUpAmount, currency),
                formatPrice(seller?.topUpThreshold, currency)
            )
            CustomerPlanName.PostpaidByInvoice -> context.getString(R.string.postpaid_payment_terms_note)
            CustomerPlanName.PostpaidByCard -> context.getString(R.string.postpaid_by_card_payment_terms_note)
            CustomerPlanName.Onetime -> ""
        }

        val monthlyFee = formatPrice(seller?.monthlyFee?.toDouble(), currency)
        val minMonthlyFee = formatPrice(seller?.minimumMonthlyFee?.toDouble(), currency)
        // The tooltip text is built even when the minimum fee is empty.
        val minMonthlyFeeExplanation =
            context.getString(R.string.postpaid_monthly_fee_description, minMonthlyFee)
        // Comparing with == false means that a null flag result hides the line, just as true does.
        val showPoweredByMelranex =
            assetConfig.dynamicFlag(DynamicFlag.HIDE_POWERED_BY) == false && context.resources.getBoolean(
                R.bool.show_powered_by_melranex
            )
        val rfidOrderPrice = seller?.rfidOrderPrice
        // The value comes from the config's account map. Only "true" or "1" enables cancellation,
        // and a missing config or key disables it.
        val cancellationFlag = assetConfig?.data?.app?.account?.get("isAccountCancellationEnabled")
        val isAccountCancellationEnabled = cancellationFlag == "true" || cancellationFlag == "1"
        val currentBalance = me.balance
        // A Prepaid user may cancel only with a balance of exactly 0.0. A card postpaid user needs
        // a known balance of zero or below; for example, -3.0 qualifies but null does not.
        val showCancelSubscription = isAccountCancellationEnabled && (
            (planName == CustomerPlanName.Prepaid && currentBalance == 0.0) ||
            (planName == CustomerPlanName.PostpaidByCard && currentBalance != null && currentBalance <= 0)
        )
        // Because && binds tighter than ||, this reads as (Prepaid and balance not 0.0) or (card
        // postpaid and balance known and not 0.0). For Prepaid, a null balance counts as nonzero,
        // so the info shows.
        val showBalanceInfo = (planName == CustomerPlanName.Prepaid) && (currentBalance != 0.0) ||
            (planName == CustomerPlanName.PostpaidByCard) &&
            currentBalance != null && currentBalance != 0.0
        // A missing seller or a missing isGst value turns GST off.
        val showGst = seller?.isGst ?: false
        return UserDisplayable(
            fullName = name,
            email = email,
            mobile = phone,
            address = me.address,
            balance = balance,
            showBalance = showBalance,
            balanceCents = me.balance,
            logoColor = brandColor,
            logoUrl = brandLogoUrl,
            historyDate = joinDate,
            headerColor = headerColor,
            showPoweredByMelranex = showPoweredByMelranex,
            customerPlan = selectedPlan,
            customerPlanInfo = planSubtitle,
            monthlyPayment = monthlyFee,
            minimumMonthlyPayment = minMonthlyFee,
            minimumMonthlyPaymentTooltip = minMonthlyFeeExplanation,
            hasProcessingRfidTag = null,
            rfidOrderPrice = rfidOrderPrice,
            isFleetDriver = me.isFleetDriver ?: false,
            isInAppCancelContractEnabled = showCancelSubscription,
            // Only a card plan has the payment card checks that the credit-worthiness answer reports.
            isCreditWorthinessCheckRequired = planName == CustomerPlanName.PostpaidByCard,
            gst = showGst
        )
    }
}
