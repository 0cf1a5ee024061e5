/*
 * Turns each list of payment cards from a flow into one notification banner and forwards it to the
 * wrapped downstream collector. emit reads the login state and the payment feature flags from the
 * view model, chooses a banner for the first card, and emits that banner exactly once per incoming
 * value. The banner is either filled in or default-constructed.
 */
package app.profile.flow

import app.ui.helpers.isCardExpired
import app.ui.helpers.isCardExpiredBefore
import clock.currentTime
import datetime.Zone
import datetime.toDate
import fi.melranex.R
import fi.melranex.features.profile.main.ProfileViewModel
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus

/**
 * Maps the list of the user's payment cards into a [NotificationBannerDisplayable].
 * For a logged-in user with the card feature enabled, a banner is emitted when no card is added
 * (postpaid by card only) or when the first card has expired or expires within a week;
 * otherwise an empty banner is emitted.
 */
class CardWarningMapper(
    val downstream: FlowCollector<Any?>,
    val viewModel: ProfileViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only the first card is inspected. An empty list gives null, which skips every expiry
        // check, and a value that is not a List throws ClassCastException.
        val card = (value as List<*>).firstOrNull() as Card?
        val isLoggedIn = viewModel.authDomain.isLoggedIn().first()
        val notificationBanner =
            if (isLoggedIn && viewModel.paymentFeature.isCardFeatureEnabled()) {
                val context = viewModel.context
                // Postpaid-by-card is tested before prepaid, so if both flags hold, the postpaid
                // banners are the ones used.
                if (viewModel.paymentFeature.isPostpaidByCard()) {
                    // hasCards is asked of the payment feature, not of the incoming list, so the
                    // missing-card banner does not depend on the list being empty.
                    if (!viewModel.paymentFeature.hasCards()) {
                        NotificationBannerDisplayable(
                            title = context.resources.getString(R.string.str_pm_card_adding_error_title),
                            description = context.resources.getString(R.string.str_pm_date_plan_unlimited_desc),
                            visible = true,
                        )
                    } else if (card != null && isCardExpired(card) == true) {
                        // The expired check runs before the one-week check, so an already expired
                        // card gets this banner rather than the expiring one. The == true
                        // comparison makes a null result count as not expired.
                        NotificationBannerDisplayable(
                            title = context.resources.getString(R.string.str_pm_card_expired_29_header),
                            description = context.resources.getString(R.string.str_pm_date_only_desc),
                            visible = true,
                        )
                    } else if (card != null &&
                        isCardExpiredBefore(
                            card = card,
                            date = toDate(currentTime(), Zone.DEFAULT).plus(1, DateTimeUnit.WEEK),
                        ) == true
                    ) {
                        // The cutoff is today's date in the default zone plus one week. For
                        // example, a card whose expiry falls three days ahead lands here.
                        NotificationBannerDisplayable(
                            title = context.resources.getString(R.string.str_settings_pm_cc_expiring_header),
                            description = context.resources.getString(R.string.str_settings_pm_cc_expiring),
                            visible = true,
                        )
                    } else {
                        NotificationBannerDisplayable()
                    }
                } else if (viewModel.paymentFeature.isPrepaid()) {
                    // Prepaid users get no missing-card banner. Without a first card, both checks
                    // fail and the default banner follows.
                    if (card != null && isCardExpired(card) == true) {
                        NotificationBannerDisplayable(
                            title = context.resources.getString(R.string.str_pm_card_expired_30_header),
                            description = context.resources.getString(R.string.str_pm_card_expired_30_desc),
                            visible = true,
                        )
                    } else if (card != null && isCardExpiredBefore(card, toDate(currentTime(), Zone.DEFAULT).plus(1, DateTimeUnit.WEEK)) == true) {
                        NotificationBannerDisplayable(
                            title = context.resources.getString(R.string.str_settings_pm_cc_expiring_header),
                            description = context.resources.getString(R.string.str_settings_pm_cc_expiring),
                            visible = true,
                        )
                    } else {
                        NotificationBannerDisplayable()
                    }
                } else {
                    NotificationBannerDisplayable()
                }
            } else {
                // Logged-out users, or a disabled card feature, also yield the default banner, so
                // downstream still receives a value.
                NotificationBannerDisplayable()
            }

        downstream.emit(value = notificationBanner)
    }
}
