/*
 * Tests how the messaging service turns Firebase push data into entries of an in-memory reactive
 * store, or drops the message. The init block starts a Koin graph that serves that store under the
 * "firebaseNotifications" name, together with a JSON parser that ignores unknown keys, a
 * preferences-backed key-value store, two holders from ServiceFactory and a reservation mapper.
 * Each receive call builds a message bundle, hands it to a newly created service, idles the main
 * looper and reads the store's current snapshot. The store lives as long as the test instance, so
 * entries from earlier receive calls in the same test are still there.
 */
package fi.melranex.features.firebase.service

import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.ServiceFactory
import app.json.JsonParser
import app.model2.ChargeStarted
import app.model2.Countable
import app.model2.ReservationCreated
import app.state.ReactiveStore
import com.google.firebase.messaging.RemoteMessage
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.data.store.disk.SharedPreferencesStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import notifications.NotificationRepositoryHolder
import notifications.NotificationStoreHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reservations.ReservationMapper
import storage.KeyMapper
import storage.KeyValueStore

/** Push messages as Firebase hands them to the service: mapped by action into the store, or dropped. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    /**
     * The same ordinal mapper keys both the memory store and its bounded reactive wrapper, so the
     * two layers agree on each entry's key.
     */
    private val ordinal = KeyMapper<Countable, Any?> { it.ordinal }
    private val store = BoundedReactiveStore(MemoryStore(ordinal), ordinal)

    init {
        val parser = JsonParser(Json { ignoreUnknownKeys = true })
        // Koin refuses to start while a graph is already running, so any graph left over from an
        // earlier test is stopped first.
        stopKoin(); startKoin {
            modules(module {
                single<ReactiveStore<*, *>>(named("firebaseNotifications")) { store }
                single { parser }
                single<KeyValueStore> { SharedPreferencesStore(ApplicationProvider.getApplicationContext(), parser) }
                // The unchecked casts give these factories the holder types that Koin looks them
                // up by.
                single(definition = ServiceFactory(11) as Definition<NotificationStoreHolder>)
                single(definition = ServiceFactory(16) as Definition<NotificationRepositoryHolder>)
                single { ReservationMapper() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun receive(sentAgoMillis: Long, vararg data: Pair<String, String>): List<Countable> {
        val bundle = Bundle().apply {
            putString("google.message_id", "m1")
            // The sent time is moved back by sentAgoMillis so that a message's age can be tested.
            putLong("google.sent_time", System.currentTimeMillis() - sentAgoMillis)
            data.forEach { (key, value) -> putString(key, value) }
        }
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
        // Idling the main looper lets the work the service posted finish before the store is read.
        shadowOf(Looper.getMainLooper()).idle()
        // A null snapshot becomes an empty list, so dropped messages can be compared with
        // emptyList.
        return runBlocking { store.all().first() }.orEmpty()
    }

    @Test
    fun messagesAreStoredByTheirAction() {
        assertTrue(receive(0, "action" to "1").single() is ChargeStarted)
        // The first receive call's ChargeStarted is still in the store, so the ReservationCreated
        // entry is picked out by type.
        val created = receive(
            0, "action" to "4", "reservationId" to "7", "stationLocationId" to "42", "stationProvider" to "abc", "poolName" to "Pool A",
            "startTime" to "2026-01-01T10:00:00Z", "stopTime" to "2026-01-01T10:30:00Z", "customerTag" to "TAG-1",
        ).filterIsInstance<ReservationCreated>().single()
        // The ids arrive as strings but are read back as the Ints 7 and 42.
        assertEquals(listOf(7, 42, "abc", "Pool A", "TAG-1"),
            listOf(created.reservationId, created.stationLocationId, created.stationProvider, created.poolName, created.customerTag))
    }

    @Test
    fun oldUnknownAndUndecodableMessagesAreDropped() {
        // 25 × 3,600,000 ms = 90,000,000 ms, so this message was sent 25 hours ago and is dropped
        // as too old.
        assertEquals(emptyList<Countable>(), receive(25 * 3600_000L, "action" to "1"))
        assertEquals(emptyList<Countable>(), receive(0, "action" to "9"))
        assertEquals(emptyList<Countable>(), receive(0, "action" to "3", "reservationId" to "7"))
    }
}
