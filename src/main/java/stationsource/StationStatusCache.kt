package stationsource

import app.serial.StationStatusDto
import kotlinx.coroutines.flow.MutableStateFlow

/** The latest fetched station statuses, by station id; each update replaces the whole value. */
class StationStatusCache {
    val store = Store()
    val dispatcher = Dispatcher()

    class Store {
        val flow = MutableStateFlow<Map<Int, StationStatusDto>>(emptyMap())
    }

    inner class Dispatcher {
        fun update(statuses: () -> List<StationStatusDto>) {
            store.flow.value = statuses().associateBy { it.id }
        }
    }
}
