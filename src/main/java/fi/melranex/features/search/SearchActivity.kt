/*
 * Hosts the search screen: it binds the view model to the layout, wires the result list and
 * buttons, and observes the view model's events for a chosen entry. A place entry first triggers a
 * Places fetch for its location, and PlaceFetchListener handles the completion. Any other entry is
 * serialized to JSON and returned at once. Back presses, the back button and non-place entries
 * leave through setResultAndFinish. That path resets the search mode, hides the keyboard, may wait
 * 500 ms, then sets the result and finishes.
 */
package fi.melranex.features.search

import Y.d_2
import tracking.trackEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.C_2
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import app.databinding.SearchBaseBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import fi.melranex.features.search.model.SearchResultEntry
import fi.melranex.features.search.model.SearchResultEntryTypes
import fi.melranex.features.search.model.SearchUiModes
import fi.melranex.refactor.utils.launchInLifecycleScope
import fi.melranex.ui.base.BaseActivity
import app.constant.AnalyticsEvents
import app.json.JsonParser
import app.ui.helpers.KeyboardUtils
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import adapters.BinderAdapter
import app.search.SearchClickListener
import kotlin.time.Duration.Companion.milliseconds

class SearchActivity : BaseActivity() {

    companion object {
        /**
         * Result code used when the screen is left without a choice; it equals
         * Activity.RESULT_CANCELED.
         */
        const val DEFAULT_RESULT_CODE = 0
    }

    val viewModel: SearchViewModel by viewModel()
    /**
     * Exposed as a field; resultSerializer below reads the same lazily injected parser.
     */
    @JvmField val resultSerializerLazy = inject<JsonParser>()
    private val resultSerializer: JsonParser by resultSerializerLazy

    lateinit var inputMethodManager: InputMethodManager
    lateinit var binding: SearchBaseBinding
    private var isSearchActive: Boolean = false

    override fun finish() {
        super.finish()
        // Applied after finishing so the screen slides down while the one beneath stays in place.
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun addObservers(flows: FlowsHandler) {
        flows.launchDefault({ entry: SearchResultEntry ->
            val intent = Intent()
            if (entry.entryType == SearchResultEntryTypes.Place) {
                viewModel.placesClient.fetchPlace(
                    FetchPlaceRequest.newInstance(
                        entry.id, listOf(Place.Field.LOCATION)
                    )
                ).addOnCompleteListener(PlaceFetchListener(entry, intent, this))
            } else {
                // Non-place entries need no lookup, so the entry is returned as JSON under the
                // ResultAsJson extra.
                intent.putExtra("ResultAsJson", resultSerializer.encode(entry))
                setResultAndFinish(Activity.RESULT_OK, intent)
            }
        }, viewModel.events)
    }

    private fun setResultAndFinish(resultCode: Int, data: Intent?) =
        launchInLifecycleScope(`SearchActivity$setResultAndFinish$1`(this, resultCode, data, null))

    internal suspend fun finishWithResult(resultCode: Int, data: Intent?) {
        // When isSearchActive is false the delay always applies; otherwise the view model's
        // modeEnabled value decides.
        val showAnimation = if (isSearchActive) viewModel.modeEnabled.value else true

        // Resetting the mode before finishing returns the UI to its empty-phrase state while the
        // keyboard hides.
        viewModel.searchMode.value = SearchUiModes.EmptySearchPhrase
        KeyboardUtils.hideKeyboard(binding.e, null)
        if (showAnimation) {
            delay(500.milliseconds)
        }
        setResult(resultCode, data)
        finish()
    }

    override fun onBackPressed() {
        setResultAndFinish(DEFAULT_RESULT_CODE, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.TransparentTheme)
        super.onCreate(savedInstanceState)
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        binding = d_2.c(this, R.layout.activity_search)

        binding.viewModel = viewModel

        binding.y(this)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        binding.resultsList.addOnScrollListener(
            (C_2(this, 1)),
        )
        // Each result row opens its entry through the view model (binding variable 146).
        (binding.resultsList.adapter as BinderAdapter).run {
            putWeakValue(146, viewModel)
            addBinder(R.layout.search_result_item, SearchResultEntry::class.java) { _, _ -> }
        }
        binding.clearButton.setOnClickListener(SearchClickListener(this, 0))
        binding.backButton.setOnClickListener { setResultAndFinish(DEFAULT_RESULT_CODE, null) }
        binding.backButton.setOnClickListener { setResultAndFinish(DEFAULT_RESULT_CODE, null) }
        binding.backOverlay.setOnClickListener(SearchClickListener(this, 2))
        binding.queryInput.requestFocus()
    }

    override fun onDestroy() {
        // Logged on every destruction, including configuration changes, not only when the user
        // closes search.
        viewModel.analytics.trackEvent(AnalyticsEvents.searchClosed)
        super.onDestroy()
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // The keyboard is toggled only after the enter animation finishes, after queryInput took
        // focus in onCreate.
        KeyboardUtils.toggleKeyboard(this)
    }
}
