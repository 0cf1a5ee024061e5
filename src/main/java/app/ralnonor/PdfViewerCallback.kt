package app.ralnonor

import androidx.core.view.isVisible
import fi.melranex.refactor.ralnonor.LegalDocumentViewDocFragment

/** The document viewer's outcome on its screen: kind 0 (loaded) hides the retry button, kind 1 (failed) shows it. */
class PdfViewerCallback(val fragment: LegalDocumentViewDocFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.binding.actionButton.isVisible = kind == 1
    }
}
