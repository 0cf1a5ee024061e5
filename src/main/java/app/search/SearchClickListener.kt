/*
 * Handles the search screen's buttons. Id 0 clears the query, focuses the query input and opens
 * the keyboard. Every other id navigates back through onBackPressed.
 */
package app.search

import android.view.View
import fi.melranex.features.search.SearchActivity
import kotlinx.coroutines.flow.j

class SearchClickListener(
    val activity: SearchActivity,
    val id: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                activity.viewModel.query.j("")
                val searchEditText = activity.binding.queryInput
                // showSoftInput works on the focused view, so focus has to be requested first.
                searchEditText.requestFocus()
                activity.inputMethodManager.showSoftInput(searchEditText, 0)
            }
            1 -> {
                activity.onBackPressed()
            }
            2 -> {
                activity.onBackPressed()
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
