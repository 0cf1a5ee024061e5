@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package scopes

import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry

/** Koin's root scope qualifier under its short name. */
object RootScopes {
    val rootQualifier: StringQualifier get() = ScopeRegistry.rootScopeQualifier
    fun rootQualifier() = rootQualifier
}
