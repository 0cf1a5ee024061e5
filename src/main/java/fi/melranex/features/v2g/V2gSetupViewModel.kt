package fi.melranex.features.v2g

import analytics.AnalyticsTrackerWrapper
import android.content.Context
import fi.melranex.R as CoreR
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.NavAnimations
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.coroutines.BaseViewModel

class V2gSetupViewModel(
    val localStore: UserPreferencesFlows,
    val analytics: AnalyticsTrackerWrapper,
    val v2gLogic: V2gLogic,
    private val context: Context,
    val attachable: NavigationViewModel
) : BaseViewModel(0) {

    val readyByDate = MutableStateFlow<Date?>(null)

    /** Set once the user picks a ready-by time, which the screen then keeps over the stored one. */
    val isEndTimeSelected = readyByDate.map { it != null }.toStateFlow(false, scope(), SharingStarted.Eagerly)

    /**
     * The ready-by time as hours and minutes, empty until a ready-by date is set.
     */
    val readyByTest = readyByDate.map {
        it?.let { date -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(date) }.orEmpty()
    }.toStateFlow("", scope(), started())

    val readyDateLabel = readyByDate.filterNotNull().map {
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

    /** The settings screen's own state: editable once initialized, and its two info sections, collapsed at first. */
    @JvmField val ready = MutableStateFlow(false)
    @JvmField val firstInfoExpanded = MutableStateFlow(false)
    @JvmField val secondInfoExpanded = MutableStateFlow(false)

    /** The texts that the settings screen shows under its own names. */
    @JvmField val headerText = readyDateLabel
    @JvmField val firstSectionTitle = selectedHourText
    @JvmField val secondSectionTitle = readyByTest

    private suspend fun getHourOnly() = Calendar.getInstance().run {
        time = this@V2gSetupViewModel.getTime()
        get(Calendar.HOUR_OF_DAY)
    }

    /**
     * Minutes and seconds are zeroed but milliseconds are kept. A past time moves forward by a
     * single day only.
     */
    suspend fun getTime() = Calendar.getInstance().apply {
        time = readyByDate.value ?: v2gLogic.getV2gReadyByValueAsTime()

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

    fun initialize(enabled: Boolean) {
        launchJob {
            isLoading.value = enabled
            formattedTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(v2gLogic.getV2gReadyByValueAsTime())
            ready.value = !enabled
        }
    }

    /** A change left unsaved when the editable screen pauses is marked as such. */
    fun onScreenPaused() {
        hasUnsavedChanges.value = !enabled.value
    }

    fun openInfo() {
        launchJob { attachable.navigate(ActionOnlyNavDirections(CoreR.id.action_v2g_to_info)) { NavAnimations.fromBottom(this) } }
    }

    /** A choice that differs from the stored level marks the settings as changed. */
    fun onStateOfChargeInteracted(selectedValue: Int) {
        launchJob {
            selectedHour.value = selectedValue
            if (localStore.v2gDesiredCharge.first() != selectedValue) {
                enabled.value = false
            }
        }
    }

    /** Keeps the chosen time and level for the charge being started, then closes the screen. */
    fun saveSettingsForCurrentCharge() {
        launchJob {
            v2gLogic.readyBy = getTime()
            v2gLogic.desiredCharge = selectedHour.value
            attachable.closeCurrent()
        }
    }

}
