package fi.melranex.features.profile.fragment

import fi.melranex.features.profile.fragment.ProfileAccountHistoryFragment.ProfileAccountHistoryViewModel
import kotlinx.coroutines.launch

/**
 * Silently does nothing without a selected point or its download link.
 */
fun ProfileAccountHistoryViewModel.export() = launch {
    val point = selectedPoint.value ?: return@launch
    val pdfUrl = point.downloadLink ?: return@launch
    navigator.openPdf(pdfUrl)
}
