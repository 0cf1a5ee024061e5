package app.flow.core

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a view model's state: bindings and collectors see its values but cannot set them. */
class ErrorFlow<T>(state: StateFlow<T>) : StateFlow<T> by state
