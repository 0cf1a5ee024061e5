package fi.melranex.features.profile.fragment.settings

import global.virta.SharedModel.Constant.SocketTypes

/**
 * Passes the call straight to updateSocket with the same socket type and flag.
 */
internal suspend fun ProfileSettingsFiltersViewModel.setSocketEnabled(socketType: SocketTypes, isEnabled: Boolean) {
    updateSocket(socketType, isEnabled)
}
