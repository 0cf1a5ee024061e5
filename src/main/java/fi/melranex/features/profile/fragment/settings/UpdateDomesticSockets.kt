package fi.melranex.features.profile.fragment.settings

/**
 * One switch controls both domestic socket types, so they always change together.
 */
internal fun ProfileSettingsFiltersViewModel.toggleDomesticSockets(isActive: Boolean) {
    // Ignored while the stored settings are being loaded into the view
    if (isClosed) {
        return
    }

    schukoSocket.value = isActive
    typeJSocket.value = isActive
}
