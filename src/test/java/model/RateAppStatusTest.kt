package model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

// The receipt screen's rating prompt counts charges per user in this stored list.
class RateAppStatusTest {

    @Test
    fun storedStatusesReadBackAndAbsentFieldsKeepTheirDefaults() {
        val stored = RateAppStatus(7L).apply { count = 5; timestamp = 123L }
        val text = Json.encodeToString(RateAppStatusesList.serializer(), RateAppStatusesList(arrayListOf(stored)))
        val read = Json.decodeFromString(RateAppStatusesList.serializer(), text).list.single()
        assertEquals("7 5 123", "${read.userId} ${read.count} ${read.timestamp}")

        // A user never prompted is stored without count or time, and reads back as 0 and 0.
        val fresh = Json.encodeToString(RateAppStatusesList.serializer(), RateAppStatusesList(arrayListOf(RateAppStatus(9L))))
        assertEquals("{\"list\":[{\"userId\":9}]}", fresh)
        val back = Json.decodeFromString(RateAppStatusesList.serializer(), fresh).list.single()
        assertEquals("9 0 0", "${back.userId} ${back.count} ${back.timestamp}")
    }
}
