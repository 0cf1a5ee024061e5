/*
 * Koin factory that builds a SharedPreferencesStore from the scope's Context and JsonParser, so
 * stored non-native values go through that parser.
 */
package fi.melranex.di.koin

import android.content.Context
import fi.melranex.data.store.disk.SharedPreferencesStore
import app.json.JsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SharedPreferencesStoreFactory: (Scope, ParametersHolder) -> Any = { scope, _ ->
    val context = scope.get<Context>()
    val parser = scope.get<JsonParser>()
    SharedPreferencesStore(context = context, serializer = parser)
}
