/*
 * Stops a charge through ChargeChain, then asks ReceiptLogic to check for a new receipt and waits
 * for newReceiptState to carry one. The receipt must be finished and on EVSE 1011.
 * ReceiptDisplayableMapper must show its total exactly as PriceFormatter formats the receipt's
 * cents and currency.
 */
package fi.melranex.features.summary

import app.activityresult.ComponentActivityBinding
import app.ui.helpers.PriceFormatter
import fi.melranex.features.summary.mapper.ReceiptDisplayableMapper
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipts
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import receiptstore.ReceiptStore
import repository.AccountRepository
import standin.StandInClients
import standin.runTurningMainLooper
import standin.ChargeChain

// Job 13: once a charge on the stand-in has stopped, ReceiptLogic finds it as the new receipt and the
// receipt screen's mapper shows its cost.
@RunWith(RobolectricTestRunner::class)
class ReceiptLogicTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun aStoppedChargeBecomesTheNewReceipt() {
        runTurningMainLooper { chargeAndReceipt() }
    }

    private suspend fun chargeAndReceipt() {
        val api = clients.signedInApi()
        val chain = ChargeChain(clients, clients.store, clients.auth, api)
        val charging = chain.logic
        charging.pollIntervalMillis = 300
        // Builds an implementation of the given interface whose every call throws
        // UnsupportedOperationException, so if this path touches the receipt store or account
        // repository, the test fails instead of passing.
        val unused = { type: Class<*> -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> throw UnsupportedOperationException() } }
        val receipts = RetrieveReceipts(unused(ReceiptStore::class.java) as ReceiptStore, chain.isLoggedIn, chain.deviceId)
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), chain.analytics,
            RetrieveResourceStrings(unused(AccountRepository::class.java) as AccountRepository))
        val logic = ReceiptLogic(chain.status, chain.isLoggedIn, receipts, chain.analytics, chain.preferences, charging, chain.deviceId)

        // The charge is stopped before the check, because the receipt asserted below must no
        // longer be in progress.
        chain.chargeAndStop()

        logic.checkForNewReceipt(navigation, checkNoCharges = false, checkImmediately = true)
        // first suspends until a non-null receipt is emitted; if none comes within 20 000 ms,
        // withTimeout throws and the test fails.
        val receipt = withTimeout(20_000) { logic.newReceiptState.first { it != null } }!!
        assertFalse(receipt.inProgress)
        assertEquals(1011, receipt.evseId)
        val shown = ReceiptDisplayableMapper(chain.context, chain.isLoggedIn, PriceFormatter).mapToReceiptDisplayable(receipt)
        // The expected text comes from formatPrice on the receipt's own cents and currency, so the
        // mapper's output is compared with that same formatting call rather than with a fixed
        // string.
        assertEquals(PriceFormatter.formatPrice(receipt.priceCents, receipt.currency, true), shown.totalCost)
    }
}
