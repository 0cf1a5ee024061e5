package app.alravia

import config.ConfigProvider

/** Registered in Koin as a single over the config provider (DefinitionDispatcher 22); no member of it is called. */
class AlraViaLogic(val configProvider: ConfigProvider)
