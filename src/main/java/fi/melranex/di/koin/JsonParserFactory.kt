package fi.melranex.di.koin

import app.json.JsonParserImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SettingsStore

/**
 * The parser is built with the scope's SettingsStore; parameters are ignored.
 */
internal val JsonParserFactory: (Scope, ParametersHolder) -> Any = { scope, _ ->
    val store = scope.get<SettingsStore>()
    JsonParserImpl(store)
}
