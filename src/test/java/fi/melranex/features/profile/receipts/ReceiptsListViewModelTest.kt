package fi.melranex.features.profile.receipts

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.activityresult.ComponentActivityBinding
import app.config2.AppConfig
import app.domain.models.Receipt
import app.helpers.Asset
import app.json.JsonParser
import app.ui.helpers.BrandResources
import charging2.StartChargingRequestBody
import charging2.StationStopRequest
import datasource.PaymentLocalDataSource
import errors.SearchBaseBinding
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.feature.receipts.ReceiptsRemoteDataSource
import fi.melranex.sharedlogic.feature.receipts.ReceiptsRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipt
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipts
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import profile.holder.ProfileHolder
import receipts.Filters
import app.flow.core.FlowUtils
import fi.melranex.features.profile.receipts.receiptsfilters.ReceiptsFiltersViewModel
import fi.melranex.features.profile.receipts.receiptsfilters.ReceiptsFiltersBottomSheet
import androidx.fragment.app.FragmentActivity
import kotlinx.datetime.LocalDate
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import receipts.filters.ReceiptsCalendarDateListener
import receipts.PdfAction
import receipts.ReceiptLocalStore
import receipts.SharePdfAction
import reporting.RetrofitFactory
import repository.AccountRepository
import standin.StandInClients
import standin.turnMainLooperUntil
import token.TokenStore
import standin.throwingReporter

/** Receipts list (job 23): a finished charge shows as a receipt cell, its PDF is shared from the cell and the filters sheet's picked date range is applied to the list. */
@RunWith(RobolectricTestRunner::class)
class ReceiptsListViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }


    @Test
    fun receiptIsListedAndShared() = runBlocking<Unit> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppConfig.appContext = context
        val api = clients.signedInApi()
        val store = clients.store
        val auth = clients.auth
        api.startStation(StartChargingRequestBody(id = 1011, connectorId = 1))
        Thread.sleep(50)
        api.stopStation(StationStopRequest(evseId = 1011))
        val byId = { receipt: Receipt -> receipt.id }
        val repository = ReceiptsRepositoryImpl(ReceiptLocalStore(BoundedReactiveStore(MemoryStore(byId), byId)), ReceiptsRemoteDataSource(api))
        val deviceId = RetrieveDeviceId(PaymentRepositoryImpl(ProfileHolder(api), PaymentLocalDataSource(store), TokenStore()))
        startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) }
        val noAccount = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, method, _ ->
            if (method.name == "getStore") flowOf(null) else throw UnsupportedOperationException()
        } as AccountRepository
        val tracker = object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) {}
        }
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), AnalyticsTrackerWrapper(tracker), RetrieveResourceStrings(noAccount))
        val viewModel = ReceiptsListViewModel(RetrieveReceipts(repository, IsLoggedInUseCase(auth), deviceId), RetrieveReceipt(repository, deviceId),
            tracker, RetrieveUser(noAccount), IsLoggedInUseCase(auth), Asset(Json), BrandResources(context), SearchBaseBinding(), navigation)
        viewModel.filesDir.set(context.filesDir)
        val shared = mutableListOf<PdfAction>()
        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
        scope.launch { viewModel.cells.collect {} }
        scope.launch { viewModel.shareRequests.collect { shared += it } }

        turnMainLooperUntil { viewModel.cells.value.any { it is ReceiptsListUiContract.ReceiptCell } }
        val cell = viewModel.cells.value.filterIsInstance<ReceiptsListUiContract.ReceiptCell>().single()
        viewModel.shareReceipt(cell, ShareType.Share)
        turnMainLooperUntil { shared.isNotEmpty() }
        val file = (shared.single() as SharePdfAction).pdfFile
        assertEquals("%PDF", String(file.readBytes().copyOf(4)))

        // The filters sheet: range mode starts from today at both ends; a picked start date and the title's apply set the list's range.
        loadKoinModules(module { factory { ReceiptsFiltersViewModel(viewModel) } })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ReceiptsFiltersBottomSheet().also { it.show(activity.supportFragmentManager, null) }
        turnMainLooperUntil { sheet.isResumed }
        assertEquals(true, sheet.binding.singleRadio.isChecked)
        sheet.binding.rangeRadio.performClick()
        assertEquals(Filters(FlowUtils.now(), FlowUtils.now()), sheet.viewModel.selectedRange.value)
        ReceiptsCalendarDateListener(sheet, 0).onSelectedDayChange(sheet.binding.startCalendar, 2024, 0, 1)
        turnMainLooperUntil { sheet.viewModel.filtersState.value?.startDate == LocalDate(2024, 1, 1) }
        sheet.binding.includedBar.titleView.performClick()
        turnMainLooperUntil { viewModel.appliedFilters.value == Filters(LocalDate(2024, 1, 1), FlowUtils.now()) }
        scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
    }
}
