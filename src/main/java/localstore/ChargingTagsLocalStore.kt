package localstore

import app.domain.models.ChargingTag
import kotlinx.coroutines.flow.MutableStateFlow

/** The last fetched charging tags; null until the first fetch. */
class ChargingTagsLocalStore {
    val tags = MutableStateFlow<List<ChargingTag>?>(null)
}
