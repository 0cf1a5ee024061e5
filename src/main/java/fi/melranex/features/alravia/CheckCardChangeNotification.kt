/*
 * Fetches remote card info and, when its notification asks for a card change, formats the stored
 * re-enter deadline as a date and shows the migration banner.
 */
package fi.melranex.features.alravia

import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.first

internal suspend fun PublicFragmentViewModel.checkCardChangeNotification() {

    // Returns early, leaving banner state untouched, when the fetch or its notification is null.
    val cards = payment.fetchCardsInfoFromRemote() ?: return
    val migrationNotification = cards.pspNotification ?: return

    if (migrationNotification.showCardChangeNotification == true) {
        // Formats in UTC so the shown date does not shift with the device zone; the deadline is
        // read as epoch milliseconds.
        val formatter = SimpleDateFormat("MM-dd-yyyy").apply {
            timeZone = TimeZone.getTimeZone(ZoneOffset.UTC)
        }

        reenterCardDate.value = formatter.format(
            Date(
                localDataSource.reenterCardDeadLine.first()
            )
        )
        migrationBannerVisible.value = true
    }
}
