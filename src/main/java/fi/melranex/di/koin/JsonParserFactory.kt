/*
 * Koin factory that builds a JsonParser from the SettingsStore resolved in the same scope.
 */
package fi.melranex.di.koin

import app.json.JsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tc.b_2 as SettingsStore

internal val JsonParserFactory: (Scope, ParametersHolder) -> Any = { scope, _ ->
    val store = scope.get<SettingsStore>()
    JsonParser(store)
}
