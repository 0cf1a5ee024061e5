package app.helpers

import kotlinx.serialization.json.Json

/** The asset file store: the JSON settings that cached asset files are written and read with. */
class Asset(val settings: Json)
