/*
 * Routes a tapped charger to a view-model action chosen by the handler's mode and the station's
 * status. Busy stations get an end-charge prompt and disabled ones a disabled notice. Any other
 * status opens the editor or a reboot prompt.
 */
package fi.melranex.features.profile.fragment

import ixretra.Charger

class ChargerStationActionHandler(val fragment: HomeChargersFragment, val handlerType: Int) :
        (Charger) -> Unit {
        override fun invoke(station: Charger) {
            // Stations without a known status are ignored.
            val status = station.meta?.status ?: return
            // Mode 0 is the edit flow, and every other value takes the reboot flow.
            if (handlerType == 0) {
                when (status) {
                    "inuse", "charging" -> {
                        fragment.viewModel.showEndChargeEditing()
                    }
                    "disabled" -> fragment.viewModel.showChargerDisabledEditing()
                    else -> fragment.viewModel.openHomeEditCharger(station)
    }
            } else {
                when (status) {
                    "inuse", "charging" -> {
                        fragment.viewModel.showEndChargeRebooting()
                    }
                    "disabled" -> fragment.viewModel.showChargerDisabledRebooting()
                    else -> fragment.viewModel.showReboot(station.stationId)
                }
            }
        }
    }
