/*
 * Opens LegalDocumentActivity and finishes the host activity when the status list is non-empty; a
 * null or empty list does nothing.
 */
package fi.melranex.features.alravia

import android.content.Intent
import fi.melranex.refactor.ralnonor.LegalDocumentActivity
import ralnonor.LegalDocumentStatus

internal suspend fun PublicFragment.publicFragmentAddObservers5(items: List<LegalDocumentStatus>?) {
    if (!items.isNullOrEmpty()) {
        startActivity(Intent(requireContext(), LegalDocumentActivity::class.java))
        requireActivity().finish()
    }
}
