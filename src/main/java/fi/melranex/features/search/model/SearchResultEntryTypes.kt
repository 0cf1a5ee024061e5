/*
 * Kinds of search result entries: a place or a station.
 */
package fi.melranex.features.search.model

enum class SearchResultEntryTypes {
    Place, Station
}
