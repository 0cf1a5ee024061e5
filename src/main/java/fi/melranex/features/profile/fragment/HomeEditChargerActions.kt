/*
 * Wraps each step that HomeEditChargerViewModel launches in a SolidLoadingAction whose lambda
 * calls the matching action on the view model. The Java side creates these classes by name with
 * positional arguments, so renaming a class or reordering its parameters breaks those call sites.
 * The continuation argument is accepted but never used.
 */
@file:Suppress("ClassName")

package fi.melranex.features.profile.fragment

import fi.melranex.ui.common.dialog.SolidLoadingAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The suspend actions that HomeEditChargerViewModel's Java code creates by name and launches. */
class `HomeEditChargerViewModel$loadStationFromId$1`(stationId: Int, vm: HomeEditChargerViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.loadStationFromIdAction(stationId) })

class `HomeEditChargerViewModel$close$1`(vm: HomeEditChargerViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.closeCurrentNowAction() })

/**
 * Unlike loadStationFromId, this class takes the view model before the flag, so callers must pass
 * them in this order.
 */
class `HomeEditChargerViewModel$enablePlugAndCharge$1`(vm: HomeEditChargerViewModel, enable: Boolean, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.enablePlugAndChargeAction(enable) })

class `HomeEditChargerViewModel$openHomeSetupFleetReimbursement$1`(vm: HomeEditChargerViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.openHomeSetupFleetReimbursementAction() })

class `HomeEditChargerViewModel$openSelectCurrentLimit$1`(vm: HomeEditChargerViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.openSelectCurrentLimitAction() })

class `HomeEditChargerViewModel$showRemoveStation$1`(vm: HomeEditChargerViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.showRemoveStationAction() })

class `HomeEditChargerViewModel$submitChargerDetails$1`(vm: HomeEditChargerViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.submitChargerDetailsAction() })
