package fi.melranex.features.summary.receipt

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.createGraph
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import app.listeners2.ToolbarController
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import app.ui.AttachableHolder
import app.ui.helpers.BrandResources
import app.ui.helpers.EventBus
import app.ui.helpers.PriceFormatter
import app.ui3.ActivityResultOwner
import charging.CurrentEventData
import datasource.PaymentLocalDataSource
import fi.melranex.R
import fi.melranex.features.odometer.OdometerLogic
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.main.ProfileFixture
import fi.melranex.features.summary.ReceiptLogic
import fi.melranex.features.summary.mapper.ReceiptDisplayableMapper
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.payment.domain.RequestReceipt
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipts
import fi.melranex.ui.base.layoutfeature.LayoutFeature
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import receiptstore.ReceiptStore
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

// Job 13: after a charge on the stand-in ends, the new receipt opens the receipt screen as the main screen's view model
// opens it; the screen shows the charge's station and cost, and Done with an address sends the receipt there and closes it.
@RunWith(RobolectricTestRunner::class)
class ReceiptScreenTest : ProfileFixture() {

    @Test
    fun endedChargeShowsItsReceiptWhichIsSentByEmail() {
        val receipts = ReceiptLogic(chain.status, isLoggedIn, RetrieveReceipts(Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(ReceiptStore::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as ReceiptStore, isLoggedIn, chain.deviceId),
            chain.analytics, chain.preferences, chain.logic, chain.deviceId)
        runTurningMainLooper {
            chain.logic.startCharge(CurrentEventData(stationId = 101, evseId = 1011, connectorId = 1, isPublicChargerFree = false,
                stationName = null, stationAddress = null, stationCity = null), true)
            withTimeout(10_000) { chain.logic.isCharging.first { it } }
            chain.logic.stopCharge()
            withTimeout(10_000) { chain.logic.isCharging.first { !it } }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().also { it.get().setTheme(R.style.AppTheme) }
            .start().resume().get()
        loadKoinModules(module {
            single { chain.analytics }; single { LayoutFeature() }; factory { ToolbarController() }; single { EventBus() }
            single { BrandResources(activity) }
            single<NavControllerSource> { ActivityNavProvider(activity) }
            viewModel { AttachableHolder(navigation) }
            viewModel {
                ReceiptViewModel(isLoggedIn, AccountInfoLogic(tags, isLoggedIn, stats, RetrieveUser(accounts), otpMethods), chain.deviceId,
                    RequestReceipt(chain.deviceId, chain.payments), chain.preferences,
                    OdometerLogic(context, chain.preferences, chain.logic, isLoggedIn, chain.payments, PaymentLocalDataSource(clients.store)),
                    ReceiptDisplayableMapper(context, isLoggedIn, PriceFormatter), receipts, chain.analytics, SolidLoadingClicks(), navigation,
                    SupportViewModel(SupportTypeProvider(chain.analytics, RetrieveResourceStrings(accounts), sellers), navigation, chain.analytics),
                    BrandResources(context))
            }
            scope(named<ActivityResultOwner>()) { }
        })
        activity.setContentView(FragmentContainerView(activity).apply { id = 2131362996 })
        val host = CommonNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(2131362996, host).commitNow()
        host.navController.graph = host.navController.createGraph(100, 1) {
            fragment<Fragment>(1)
            dialog<DialogFragment>(2)
            fragment<ReceiptFragment>(R.id.receipt_fragment)
            action(2131361908) { destinationId = R.id.receipt_fragment }
            action(R.id.action_global_mapFragment) { destinationId = 1 }
            action(R.id.action_global_solidLoadingDialog) { destinationId = 2 }
        }
        navigation.attach(host)

        // The charging sheet's check after the stop, and MainActivityViewModel.maybeShowReceiptFragment's navigation.
        receipts.checkForNewReceipt(navigation, checkNoCharges = false, checkImmediately = true)
        val receipt = runTurningMainLooper { withTimeout(20_000) { receipts.newReceiptState.first { it != null } }!! }
        runTurningMainLooper { navigation.navigateWithBuilder(ActionOnlyNavDirections(2131361908)) { popUpTo(R.id.receipt_fragment) {} } }
        turnMainLooperUntil {
            val screen = host.childFragmentManager.primaryNavigationFragment as? ReceiptFragment
            screen?.view != null && screen.viewModel.receiptState.value != null
        }
        val screen = host.childFragmentManager.primaryNavigationFragment as ReceiptFragment
        val binding = androidx.databinding.DataBindingUtil.findBinding<app.databinding.ReceiptSummaryBinding>(screen.requireView())!!
        binding.executePendingBindings()
        assertEquals("Harbour Square", binding.stationView.text.toString())
        assertEquals(PriceFormatter.formatPrice(receipt.priceCents, receipt.currency, true), binding.subtotalView.text.toString())

        binding.bottomEditText.inputField.setText("ann@example.com")
        binding.commandBar.frame.performClick()
        turnMainLooperUntil { host.navController.currentDestination?.id == 1 }
        assertEquals("ann@example.com", clients.backend.receiptEmail("ann@example.com"))
    }
}
