/*
 * Builds the receipts list screen's state as flows. The applied filters drive both the receipts
 * query and the filter summary text. The query results are combined with the loading flag and the
 * selected cell ids to produce the cells and the empty-state flag. loadReceipts raises the loading
 * flag around a refresh for the given dates and sends handled HTTP failures as error messages. The
 * share calls end in a PdfAction emitted on shareRequests, and openFilters copies the applied
 * filters into pendingFilters before opening the filters sheet.
 */
package fi.melranex.features.profile.receipts

import analytics.AnalyticsTracker
import app.helpers.Asset
import errors.ErrorMessage
import errors.SearchBaseBinding
import fi.melranex.R
import receipts.Filters
import fi.melranex.features.profile.receipts.ReceiptsListUiContract.ReceiptCell
import java.util.concurrent.atomic.AtomicReference
import fi.melranex.features.profile.receipts.ReceiptsListUiContract.ReceiptPlaceholderCell
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipt
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipts
import flows.onError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import receipts.OtpAlertUiModel
import receipts.PdfAction
import receipts.SharePdfAction
import receipts.ShowAndSharePdfAction
import app.ui.helpers.BrandResources as ResourceProvider
import app.coroutines.BaseViewModel
import java.io.File

class ReceiptsListViewModel(
    private val receiptsUseCase: RetrieveReceipts,
    internal val receiptsQueryUseCase: RetrieveReceipt,
    private val analyticsTracker: AnalyticsTracker,
    internal val accountUseCase: RetrieveUser,
    private val authRepository: IsLoggedInUseCase,
    private val asset: Asset,
    internal val dispatchers: ResourceProvider,
    internal val errorLogger: SearchBaseBinding,
    internal val fileAttacher: NavigationViewModel
) : BaseViewModel(0) {

    /**
     * Only openFilters writes this here, setting it to a snapshot of the applied filters taken
     * just before the sheet opens.
     */
    private val pendingFilters = MutableStateFlow<Filters?>(null)
    /**
     * Null means no date filter. Both filterSummary and the receipts query read this, so each new
     * value updates the summary and starts a new query.
     */
    val appliedFilters = MutableStateFlow<Filters?>(null)

    /**
     * The empty string is shown only until the mapped filters flow first emits.
     */
    val filterSummary = stateFlowOf(
        "",
        started(),
        appliedFilters.map { filters ->
            if (filters != null) {
                // Non-null filters get their text from ReceiptsListHelpers.summary, which is
                // handed the resource provider.
                ReceiptsListHelpers.summary(filters, dispatchers)
            } else {
                // With no filters, the receipts_all string resource is shown instead.
                dispatchers.getString(R.string.receipts_all)
            }
        },
        scope()
    )

    /**
     * With no replay and no buffer, an action emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    val shareRequests = MutableSharedFlow<PdfAction>()

    /** The OTP alert above the list; nothing in the app raises it, so it stays hidden. */
    val otpAlert = MutableStateFlow<OtpAlertUiModel?>(null)

    /** The app's files folder, where the receipt PDFs are kept; the fragment sets it. */
    val filesDir = AtomicReference<File>()

    private val isLoading = MutableStateFlow(false)
    /**
     * Ten placeholder cells, numbered 0 to 9, are built once when the view model is created and
     * reused afterwards.
     */
    val placeholderCells = (0 until 10).map(::ReceiptPlaceholderCell)
    /**
     * Changing the selection rebuilds the cells through receiptsWithSelection without running the
     * query again.
     */
    internal val selectedCellIds = MutableStateFlow<Set<String>>(emptySet())
    /**
     * flatMapLatest drops the previous query whenever the applied filters change, so results from
     * old dates never reach the list. The list and its empty state share one collection, so one load serves both.
     */
    private val receipts = onError(
        appliedFilters.flatMapLatest { appliedFilters -> receiptsUseCase(appliedFilters?.startDate, appliedFilters?.endDate) }
    ).share(replay = 1)

    /**
     * A null receipts value is passed to receiptsCellsFor as an empty list.
     */
    private val receiptsWithSelection = receipts.combine(selectedCellIds) { receipts, selectedCellIds ->
        receiptsCellsFor(receipts.orEmpty(), selectedCellIds)
    }

    /**
     * While loading, this emits null, so the empty state is neither true nor false. Otherwise it
     * is true only for a non-null empty list: receipts [] gives true, and receipts null gives
     * false.
     */
    private val isEmptyFlow = isLoading.combine(receipts) { isLoading, receipts ->
        if (!isLoading) receipts != null && receipts.isEmpty() else null
    }

    val isEmptyState = stateFlowOf(false, started(), isEmptyFlow, scope())

    /**
     * A change in either the selection-aware cells or the loading flag rebuilds the whole cell
     * list through cellsFor.
     */
    private val cellsFlow = receiptsWithSelection.combine(isLoading) { receiptsWithSelection, isLoading ->
        cellsFor(receiptsWithSelection, isLoading)
    }

    val cells = stateFlowOf(emptyList(), started(), cellsFlow, scope())
    /**
     * The value stays null until isLoggedIn first emits; the map passes each value through
     * unchanged.
     */
    val authState = stateFlowOf(
        null,
        started(),
        authRepository.isLoggedIn().map { loggedIn -> loggedIn },
        scope()
    )

    /**
     * This is the non-suspending entry point: it wraps loadReceiptAndShare in launchJob.
     */
    fun shareReceipt(cell: ReceiptCell, type: ShareType) {
        launchJob { loadReceiptAndShare(cell, type) }
    }

    internal suspend fun shareReceipt(type: ShareType, file: File) {
        // The when is an expression, so it must cover every ShareType. Both cases wrap the same
        // file and differ only in the action type.
        val action: PdfAction = when (type) {
            ShareType.Share -> SharePdfAction(file)
            ShareType.PreviewAndShare -> ShowAndSharePdfAction(file)
        }
        shareRequests.emit(action)
    }

    /**
     * The loading flag is set before the refresh and cleared in finally. It therefore resets on
     * success, on a handled HTTP failure, and on any other exception, which still propagates to
     * the caller.
     */
    suspend fun loadReceipts(filters: Filters?) {
        try {
            isLoading.value = true
            if (filters == null) {
                // Null filters refresh with both dates null, the same dates the query uses when no
                // filter is applied.
                receiptsUseCase.refresh(null, null)
            } else {
                receiptsUseCase.refresh(filters.startDate, filters.endDate)
            }
        } catch (ex: HandledHttpException) {
            // The failure is not rethrown. The message carries the error code and API message, and
            // emit suspends this coroutine until the message is delivered.
            errorLogger.messages.emit(
                ErrorMessage("load receipts error ${ex.errorCode} ${ex.apiMessage}")
            )
        } finally {
            isLoading.value = false
        }
    }

    fun close() {
        launchJob { closeScreen() }
    }

    fun openFilters() {
        launchJob {
            // The snapshot is taken inside the job, so it is the value current when the job runs.
            val currentFilters = appliedFilters.value
            pendingFilters.value = currentFilters
            // The filters sheet writes its result to appliedFilters; a null result clears the date
            // filter and reloads through appliedFilters.
            openFiltersSheet()
        }
    }
}
