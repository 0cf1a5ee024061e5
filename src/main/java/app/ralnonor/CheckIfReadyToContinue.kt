package app.ralnonor

import app.navigation.NavAnimations

/**
 * Holds the documents to check; equality compares the list contents.
 */
data class CheckIfReadyToContinue(
    val docList: List<ViewDocumentUiModel>
) : NavAnimations()
