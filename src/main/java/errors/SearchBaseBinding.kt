package errors

import kotlinx.coroutines.flow.MutableSharedFlow

/** Where view models report errors that they log rather than show (the receipts list's failed loads). */
class SearchBaseBinding {
    val messages = MutableSharedFlow<ErrorMessage>(extraBufferCapacity = 16)
}
