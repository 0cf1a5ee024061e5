/*
 * Backs the search screen by turning the query and search mode flows into boolean UI flags and
 * passing the query, once settled for 300 ms, to onSearchPhraseChanged. stationsResults combines
 * the stored location and the profile's seller flag with the query and maps the returned stations
 * to entries. Chosen entries reach observers through events.
 */
package fi.melranex.features.search

import analytics.AnalyticsTrackerWrapper
import android.content.Context
import app.coroutines.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.search.model.SearchResultEntry
import fi.melranex.features.search.model.SearchResultEntryTypes
import fi.melranex.features.search.model.SearchResultItemTypes
import fi.melranex.features.search.model.SearchUiModes
import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl
import app.ui.helpers.InputChecks as TextFormatter
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import android.location.Location
import station.StationSearchUseCase as StationRepositoryHolder

class SearchViewModel(
    context: Context,
    private val localDataSource: UserPreferencesFlows,
    val analytics: AnalyticsTrackerWrapper,
    private val profileLogic: AccountInfoLogic,
    private val stationRepository: StationRepositoryHolder,
) : BaseViewModel(0) {
    val placesClient = Places.createClient(context)
    /**
     * Starts empty; an empty query runs no lookup.
     */
    val query = MutableStateFlow("")
    /**
     * True whenever the query is non-empty: typing "a" gives true, clearing back to "" gives
     * false.
     */
    val suggestions = stateOf(false, stateScope(), query.map { it.isNotEmpty() }, sharingStarted())

    val searchMode = MutableStateFlow<SearchUiModes>(SearchUiModes.EmptySearchPhrase)

    /**
     * True only in the SearchResultEmpty mode.
     */
    val modeLabel = stateOf(false, stateScope(), searchMode.map { it == SearchUiModes.SearchResultEmpty }, sharingStarted())

    /**
     * True only in SearchResultAvailable.
     */
    val modeIcon = stateOf(false, stateScope(), searchMode.map { it == SearchUiModes.SearchResultAvailable }, sharingStarted())

    /**
     * True in every mode except EmptySearchPhrase, so it agrees with its initial false while
     * searchMode holds its starting value.
     */
    val modeVisible = stateOf(false, stateScope(), searchMode.map { it != SearchUiModes.EmptySearchPhrase }, sharingStarted())

    /**
     * True only while a search is in progress.
     */
    val modeEnabled = stateOf(false, stateScope(), searchMode.map { it == SearchUiModes.SearchInProgress }, sharingStarted())

    val stationResults = MutableStateFlow<List<SearchResultEntry>>(listOf())

    /**
     * Has no replay or buffer, so emit suspends until current collectors take the entry and drops
     * it when none collect.
     */
    override val events = MutableSharedFlow<SearchResultEntry>()

    init {
        // Station and place results follow the typed query once it has settled for 300 ms
        launchDefault(
            { query: String -> onSearchPhraseChanged(query) },
            query.debounce(300.milliseconds),
        )
    }

    fun openResult(cell: SearchResultEntry) {
        // emit suspends, hence the launched job.
        launchJob { events.emit(cell) }
    }

    internal suspend fun stationsResults(query: String): List<SearchResultEntry> {
        // Reads the stored location once; null when none is saved.
        val lastLocation = localDataSource.lastKnownLocation.first()
        // Copies only latitude and longitude; with no stored location the origin stays null and is
        // passed on as null.
        val origin = lastLocation?.let { Location("").apply { latitude = it.latitude; longitude = it.longitude } }
        // False until the profile has loaded.
        val searchFlag = profileLogic.stateFlow.value?.isChargingSolutionSeller == true
        // Passes origin, the constant 3, the raw query and the seller flag to the repository's
        // station search.
        val stations = (stationRepository.repository as StationRepositoryImpl)
            .requestSearchStations(origin, 3, query, searchFlag)
        // Each station becomes one Station entry: a null name gives an empty title, address and
        // city form the second line, and the station rides along in sourceStation.
        return stations.map {
            SearchResultEntry(
                itemType = SearchResultItemTypes.Entry,
                entryType = SearchResultEntryTypes.Station,
                id = it.stationId.toString(),
                titlePrimary = it.name ?: "",
                titleSecondary = TextFormatter.joinWithComma(it.address, it.city),
                geoLocation = LatLng(it.latitude, it.longitude),
                sourceStation = it,
            )
        }
    }
}
