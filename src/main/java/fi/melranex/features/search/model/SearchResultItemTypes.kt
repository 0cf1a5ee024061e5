/*
 * Row kinds of the search results list: header or entry.
 */
package fi.melranex.features.search.model

enum class SearchResultItemTypes {
    Header, Entry
}
