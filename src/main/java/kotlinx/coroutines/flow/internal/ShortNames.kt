package kotlinx.coroutines.flow.internal

/** The flow that transformLatest returns, under its short name. */
typealias d_2<T> = kotlinx.coroutines.flow.Flow<T>
