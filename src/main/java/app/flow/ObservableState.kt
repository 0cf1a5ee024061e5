package app.flow

/** kotlinx.coroutines.flow.StateFlow under the name that Kotlin bindings cast an observed field to. */
typealias ObservableState<T> = kotlinx.coroutines.flow.StateFlow<T>
