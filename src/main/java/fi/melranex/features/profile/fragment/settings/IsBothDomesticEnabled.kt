/*
 * Emits true only while both the schukoSocket and typeJSocket flows hold true.
 */
package fi.melranex.features.profile.fragment.settings

import kotlinx.coroutines.flow.combine

internal val ProfileSettingsFiltersViewModel.isBothDomesticEnabled get() =
    combine(schukoSocket, typeJSocket) { schuko, typeJ ->
        schuko && typeJ
    }
