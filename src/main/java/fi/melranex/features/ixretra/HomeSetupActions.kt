@file:Suppress("ClassName")

package fi.melranex.features.ixretra

import app.ui.ChargeStatus
import app.ui.RequestErrorState
import fi.melranex.ui.common.dialog.SolidLoadingAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import fi.melranex.features.ixretra.close as closeSetup
import fi.melranex.features.ixretra.submitCode as submitCodeNow

/** The suspend actions that the home setup view models' Java code creates by name: each runs one of the setup steps. */
class `HomeSetupViewModel$close$1`(vm: HomeSetupViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.closeSetup() })

/** The success screen's button: the fleet form for a fleet driver, else the end of the setup. */
class `HomeSetupViewModel$success$1`(showSuccess: Boolean, vm: HomeSetupViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.success(showSuccess) })

class `HomeSetupViewModel$submitCode$1`(code: String?, vm: HomeSetupViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.submitCodeNow(code) })

/** The personalize step's current-limit row, once its dialog is confirmed. */
class `HomeSetupPagerViewModel$openCurrentLimit$1`(vm: app.ui.CurrentLimitState, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.openCurrentLimit() })

class `HomeSetupViewModel$openPrivateProInstalledHelp$1`(vm: HomeSetupViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.openPrivateProInstalledHelp() })

/** The code entry's scan link and the current-limit step's close, once the keyboard is hidden. */
class `HomeSetupEnterCodeManuallyViewModel$openScanCode$1`(vm: homesetup.HomeSetupEnterCodeManuallyViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.openScanCode() })

class `HomeSetupSelectCurrentLimitViewModel$close$1`(vm: app.ui.CodeInputHandler, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ CurrentLimitCloseAction(vm)() })

/** The scan screen's two clicks: typing the code by hand, and the app's settings for the camera permission. */
class `HomeSetupScanCodeViewModel$openEnterCode$1`(vm: HomeSetupScanCodeViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ EnterCodeAction(vm)() })

class `HomeSetupViewModel$openSettingsApplicationDetails$1`(vm: HomeSetupViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.openSettingsApplicationDetails() })

/** Each install state that the setup reaches is handled by the inner view model. */
class `HomeSetupInnerViewModel$onCreate$1`(vm: HomeSetupInnerViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<ChargeStatus>({ vm.handleChargeStatus(this) })

/** A code that was not accepted shows its error dialog on the scan screen. */
class `HomeSetupScanCodeViewModel$onCreate$1`(vm: HomeSetupScanCodeViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<ChargeStatus>({ if (this is RequestErrorState) ErrorStateHandler(vm).handle(this) })
