package fi.melranex.features.payment

import app.events2.DismissEvent
import app.events2.ResumeEvent
import app.events2.ShowMessageEvent

internal suspend fun AddCardViewModel.onPageStartedRequest(url: String) {
    // OTHER emits no event. Loading is still cleared below for every status.
    when (cardRepository.map(url)) {
        PageStatus.SUCCESS -> addCardUrl.value = ResumeEvent
        PageStatus.ERROR -> {
            // String resource ids of the error title and message
            addCardUrl.value = ShowMessageEvent(
                2132018421,
                2132018420
            )
        }
        PageStatus.CANCELLED -> {
            loading.value = false
            addCardUrl.value = DismissEvent
        }
        PageStatus.OTHER -> {
        }
    }

    loading.value = false
}
