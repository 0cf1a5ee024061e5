/*
 * Opens the selected point's PDF link, and does nothing if there is no point or no link.
 */
package fi.melranex.features.profile.fragment

import kotlinx.coroutines.launch

fun ProfileAccountHistoryViewModel.export() = launch {
    val point = selectedPoint.value ?: return@launch
    val pdfUrl = point.downloadLink ?: return@launch
    navigate.openPdf(pdfUrl)
}
