package di

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** The scope of [callbacks] when it has its own, else Koin's root scope. */
@OptIn(KoinInternalApi::class)
fun getScope(callbacks: ComponentCallbacks): Scope =
    (callbacks as? AndroidScopeComponent)?.scope ?: callbacks.getKoin().scopeRegistry.rootScope
