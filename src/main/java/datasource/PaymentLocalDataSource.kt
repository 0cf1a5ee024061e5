package datasource

import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import storage.KeyValueStore
import kotlin.reflect.typeOf

/** The OTP payment data kept on this device: its store, the cards saved there and the dispatcher for its IO. */
class PaymentLocalDataSource(
    val store: KeyValueStore,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    val cards: Flow<List<Card>> = store.observe<List<Card>>(PaymentRepositoryImpl.PAYMENT_CARDS_KEY, typeOf<List<Card>>())
        .map { it ?: emptyList() }
    val odometerLastValue: Flow<Int> = store.observe<Int>(PaymentRepositoryImpl.ODOMETER_LAST_VALUE_KEY, typeOf<Int>()).map { it ?: 0 }
}
