package analytics

import app.serial.StationStatusDto

internal object ItemCache {
    var items: List<StationStatusDto> = listOf()
        private set

    // Entries in data replace cached items with the same id; only the newest items are kept
    fun updateCache(data: Map<Int, StationStatusDto>) {
        val newItems = items.filter { item -> !data.any { (key, _) -> key == item.id } }
            .plus(data.values)
            .takeLast(maxOf(2000, data.size))
        items = newItems
    }
}
