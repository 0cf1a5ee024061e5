package mappers

import status.PageStatus

/** Registered in Koin by DataModule (ModuleFactory 20): tells from the address a card page has reached how adding the card went. */
class PageStatusMapper {
    fun getStatus(url: String): PageStatus = when {
        url.contains("success", ignoreCase = true) -> PageStatus.Completed
        url.contains("cancel", ignoreCase = true) -> PageStatus.Cancelled
        url.contains("fail", ignoreCase = true) || url.contains("error", ignoreCase = true) -> PageStatus.Failed
        else -> PageStatus.InProgress
    }
}
