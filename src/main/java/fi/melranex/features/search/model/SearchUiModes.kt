/*
 * Search screen states: no phrase, searching, no results, results shown.
 */
package fi.melranex.features.search.model

enum class SearchUiModes {
    EmptySearchPhrase, SearchInProgress, SearchResultEmpty, SearchResultAvailable
}
