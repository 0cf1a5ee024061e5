package fi.melranex.features.v2g

import analytics.AnalyticsTrackerWrapper
import android.content.Context
import fi.melranex.R as CoreR
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.coroutines.BaseViewModel

class V2gSetupViewModel(
    private val localStore: UserPreferencesFlows,
    private val analytics: AnalyticsTrackerWrapper,
    private val v2gLogic: V2gLogic,
    private val context: Context,
    private val attachable: NavigationViewModel
) : BaseViewModel(0) {

    val readyBy = MutableStateFlow<Date?>(null)

    /**
     * Emits "null" until a ready-by date is set.
     */
    val readyByTest = readyBy.map {
        it.toString()
    }.toStateFlow("", scope(), started())

    val readyDateLabel = readyBy.filterNotNull().map {
        context.getString(
            CoreR.string.app_v2g_ready_date,
            DateFormat.getDateInstance(DateFormat.FULL).format(it)
        )
    }.toStateFlow("", scope(), started())

    val selectedHour = MutableStateFlow<Int>(0)

    /**
     * Pads single digits, e.g. 7 becomes "07".
     */
    val selectedHourText = selectedHour.map { hour ->
        "$hour".padStart(2, '0')
    }.toStateFlow("", scope(), started())

    val enabled = MutableStateFlow<Boolean>(true)

    val isLoading = MutableStateFlow(false)
    val isSaving = MutableStateFlow(false)
    val hasUnsavedChanges = MutableStateFlow(false)
    /**
     * Captured once when the model is created and not refreshed here.
     */
    val now = MutableStateFlow<Date>(Calendar.getInstance().time)

    var formattedTime = ""

    private suspend fun getHourOnly() = Calendar.getInstance().run {
        time = this@V2gSetupViewModel.getTime()
        get(Calendar.HOUR_OF_DAY)
    }

    /**
     * Minutes and seconds are zeroed but milliseconds are kept. A past time moves forward by a
     * single day only.
     */
    suspend fun getTime() = Calendar.getInstance().apply {
        time = readyBy.value ?: v2gLogic.getV2gReadyByValueAsTime()

        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)

        if (time.before(Date())) {
            add(Calendar.DAY_OF_YEAR, 1)
        }
    }.time

    fun save() {
        // The save runs asynchronously, so enabled is set before it completes.
        launchJob {
            v2gLogic.saveValues(getHourOnly(), selectedHour.value)
        }
        enabled.value = true
    }

}
