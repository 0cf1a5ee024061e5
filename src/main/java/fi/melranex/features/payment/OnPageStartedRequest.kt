/*
 * Maps a started page URL to a PageStatus through cardRepository and turns that status into an
 * event on addCardUrl. The loading flag is cleared afterwards in every case.
 */
package fi.melranex.features.payment

import app.events2.DismissEvent
import app.events2.ResumeEvent
import app.events2.ShowMessageEvent
import status.PageStatus

internal suspend fun AddCardViewModel.onPageStartedRequest(url: String) {
    when (cardRepository.map(url)) {
        PageStatus.Completed -> addCardUrl.value = ResumeEvent
        PageStatus.Failed -> {
            // String resource ids of the error title and message
            addCardUrl.value = ShowMessageEvent(
                2132018421,
                2132018420
            )
        }
        PageStatus.Cancelled -> {
            loading.value = false
            addCardUrl.value = DismissEvent
        }
        // A page still in progress emits no event; only the loading flag below is cleared.
        PageStatus.InProgress -> {
        }
    }

    loading.value = false
}
