package app.flow.core

/** kotlinx.coroutines.flow.Flow under the name some Kotlin files import it by. */
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
