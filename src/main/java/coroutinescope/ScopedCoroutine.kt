@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package coroutinescope

/** kotlinx.coroutines' scope coroutine (coroutineScope, withContext) under its short name. */
typealias ScopedCoroutine = kotlinx.coroutines.internal.ScopeCoroutine<*>
