/*
 * Passes the socket type and its enabled flag to updateSocket, suspending until it returns.
 */
package fi.melranex.features.profile.fragment.settings

import app.constant.SocketTypes

internal suspend fun ProfileSettingsFiltersViewModel.setSocketEnabled(socketType: SocketTypes, isEnabled: Boolean) {
    updateSocket(socketType, isEnabled)
}
