package fi.melranex.features.profile.receipts

import app.ui.helpers.BrandResources
import dates.formatDate
import receipts.Filters

/** Texts of the receipts list. */
object ReceiptsListHelpers {
    /** The applied date range as the list's summary shows it: one date, or "start – end". */
    fun summary(filters: Filters, resources: BrandResources): String =
        if (filters.startDate == filters.endDate) formatDate(filters.startDate)
        else "${formatDate(filters.startDate)} – ${formatDate(filters.endDate)}"
}
