package app.helpers

import kotlinx.serialization.json.Json

/** The seller's asset file store: the Json its asset config is written and read with. */
class Asset(val settings: Json)
