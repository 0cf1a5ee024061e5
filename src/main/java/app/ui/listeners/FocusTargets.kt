package app.ui.listeners

/**
 * The targets that [FocusChangeDispatcher]'s kinds 0 and 1 cast to: no file holds them and no caller passes
 * those kinds, so they stand here with only the members the dispatcher calls.
 */
interface AddCardViewModel {
    fun computeState(): Any?

    fun applyState(state: Any?)
}

/** A form field's focus state, refreshed when its field gains or loses focus. */
interface ListenerCallback {
    var focused: Boolean
    var needsRefresh: Boolean

    fun refreshState()

    fun setActive(active: Boolean)
}
