/*
 * Handles the positive button by calling close() first, then opening the URL only when the current
 * state holds an OpenUrl action.
 */
package fi.melranex.features.sellernotifications

import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTixButtonAction

internal suspend fun ZalbeTixViewModel.confirmBody() {
    close()
    when (val action = state.value?.positiveButtonAction) {
        is ZalbeTixButtonAction.OpenUrl -> attachable.openUrl(action.url)
        // A Nothing action or missing state does only the close.
        ZalbeTixButtonAction.Nothing,
        null -> Unit
    }
}
