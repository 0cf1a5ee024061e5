package fi.melranex.features.v2g

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The V2G setup screen's argument: opened from a station (during a charge, see
 * StationDetailToV2gSetupAction) it is read-only; from the settings it is editable.
 */
data class V2gSetupArgs(val isReadOnly: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): V2gSetupArgs = V2gSetupArgs(bundle.getBoolean("fromStation", false))
    }
}
