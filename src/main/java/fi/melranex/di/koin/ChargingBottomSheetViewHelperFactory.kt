/*
 * Builds a ChargingBottomSheetViewHelper from an OdometerDialog and a ChargeLogic. Both are
 * fetched through scope.b in that order and cast to their types before the constructor runs.
 */
package fi.melranex.di.koin

import fi.melranex.features.odometer.OdometerDialog
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.logic.charging.ChargingBottomSheetViewHelper
import org.koin.core.scope.Scope
import definition.DefinitionParameters

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class ChargingBottomSheetViewHelperFactory : Function2<Scope, DefinitionParameters, ChargingBottomSheetViewHelper> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChargingBottomSheetViewHelper {
        val odometerDialog: Any? = scope.b(null, OdometerDialog::class, null)
        val chargeLogic: Any? = scope.b(null, ChargeLogic::class, null)
        // If either value is null or of another type, its cast throws and no helper is created.
        return ChargingBottomSheetViewHelper( odometerDialog as OdometerDialog, chargeLogic as ChargeLogic)
    }
}
