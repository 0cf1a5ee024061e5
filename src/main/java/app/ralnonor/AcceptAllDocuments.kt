package app.ralnonor

import app.navigation.NavAnimations

/**
 * Equality follows docList contents, so later edits to the ArrayList change it.
 */
data class AcceptAllDocuments(
    val docList: ArrayList<ViewDocumentUiModel>
) : NavAnimations()
