package fi.melranex.refactor.ui.support

import analytics.AnalyticsTrackerWrapper
import app.coroutines.BaseViewModel
import app.nav.SectionItem
import app.nav2.ActivityNavProvider
import app.ui.args.DialogRequest
import com.bumptech.glide.e_2
import coroutines.launchCoroutine
import coroutines.shareFlow
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import app.constant.AnalyticsEvents
import fi.melranex.data.model.charging.EventTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import routing.navigate
import supporttype.AuthenticatedState
import supporttype.SupportTypeTriple
import tracking.trackEvent
import util.paramsOf

class SupportViewModel(
    supportTypeProvider: SupportTypeProvider,
    private val navigationViewModel: NavigationViewModel,
    private val analytics: AnalyticsTrackerWrapper,
) : BaseViewModel(0) {

    private val authState = shareFlow(supportTypeProvider.supportType)

    /**
     * Starts false and is true only while the state is SupportTypeTriple, the one state that
     * report-issue and how-to-use accept.
     */
    val uiState = stateOf(false, stateScope(), authState.map { it is SupportTypeTriple }, sharingStrategy())

    /** [uiState] under the name the profile's support row binds. */
    val visibility get() = uiState

    /** The error dialog whose first button opens help; its second only closes it. */
    suspend fun showError() = showDialog(
        commonDialog("Error", titleText = 2132017664, messageText = 2132017665, buttonCaptionText = 2132017663,
            cancelCaptionText = 2132017594, onButtonClick = { open() })
    )

    /** The admin screen's sample of [item], which only closes. */
    suspend fun sendRequest(item: SectionItem) = sendDialog(item)

    suspend fun sendDialog(item: SectionItem) =
        showDialog(commonDialog(item.name, title = item.name, cancelCaptionText = 2132017594))

    /**
     * Opens [request] through the activity's navigator, as [openUrl] goes through the activity: this view model lives in
     * its screen's parent store and outlasts the screen whose navigator it was built with (a tab left and opened again).
     */
    private suspend fun showDialog(request: DialogRequest) = withContext(Dispatchers.Main.immediate) {
        ActivityNavProvider(navigationViewModel.urlViewModel.awaitAttached()).navigate(request, null, null)
    }

    /** [getHelp] under the names the tag, home-charger and station screens call. */
    fun open() = getHelp()

    fun openSupport() = getHelp()

    fun getHelp() {
        launchCoroutine {
            // Authenticated users get the FAQ page; only SupportTypeTriple has a separate help
            // URL.
            when (val state = authState.first()) {
                is AuthenticatedState -> showFaqInner()
                is SupportTypeTriple -> openUrl(state.helpUrl)
            }
        }
    }

    private suspend fun showFaqInner() {
        // Reads the state again rather than reusing the caller's value.
        when (val state = authState.first()) {
            is SupportTypeTriple -> openUrl(state.defaultUrl)
            is AuthenticatedState -> openUrl(state.defaultUrl)
        }
    }

    /**
     * Open url and log it as an opened FAQ page
     */
    private suspend fun openUrl(url: String?) {
        // Navigation runs first, so if e_2.S returns null the page is already open, no event is
        // tracked, and InvalidSupportUrl ends the coroutine.
        navigationViewModel.openUrl(url ?: throw InvalidSupportUrl())
        val hostUrl = e_2.S(url) ?: throw InvalidSupportUrl()
        analytics.trackEvent(AnalyticsEvents.faqOpened, paramsOf("url" to hostUrl))
    }

    /**
     * Report issue
     */
    fun reportIssueOrGetHelp() {
        launchCoroutine {
            // For AuthenticatedState, error() throws IllegalStateException; how-to-use below does
            // the same.
            when (val state = authState.first()) {
                is SupportTypeTriple -> openUrl(state.reportIssueUrl)
                is AuthenticatedState -> error("Self help not supported for report issue")
            }
        }
    }

    /**
     * Show charging support page
     */
    fun showChargingSupport() {
        launchCoroutine {
            when (val state = authState.first()) {
                is SupportTypeTriple -> openUrl(state.defaultUrl)
                is AuthenticatedState -> openUrl(state.chargingUrl)
            }
        }
    }

    /**
     * Show the FAQ page
     */
    fun showFaq() {
        launchCoroutine {
            showFaqInner()
        }
    }

    /**
     * Show how to use page
     */
    fun showHowToUse() {
        launchCoroutine {
            when (val state = authState.first()) {
                is SupportTypeTriple -> openUrl(state.defaultUrl)
                is AuthenticatedState -> error("Self help not supported for how to use")
            }
        }
    }

    /** The home tab hands on whether a charge runs; nothing in the code asks more of it, so it does nothing. */
    fun onOngoingEvent(event: EventTypes) {}

    class InvalidSupportUrl : Exception()

}
