package app.flow5

import fi.melranex.sharedlogic.feature.firebase.data.NotificationsRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

// Emits whether the incoming list contains the repository's current user id.
// kind 0 backs infoScreenShown, any other value isEnabled; both check the same way.
class ListContainsCollector(
    private val downstream: FlowCollector<Boolean>,
    private val source: NotificationsRepositoryImpl,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws ClassCastException if value is not a List; the element type is not checked at
        // runtime.
        val list = value as List<String>
        // The id is read again for every emitted list, so a user change shows on the next
        // emission.
        val userId = source.currentUserId()
        val contains = list.contains(userId)
        downstream.emit(contains)
    }
}
