/*
 * Wraps one of five view-model actions, picked by position, so it can be passed as a reset
 * callback and compared like a function reference. getFunctionDelegate and reset use the same
 * position table. Both equals and hashCode go through the delegate, so two instances match when
 * they target the same method on the same view model.
 */
package fi.melranex.features.profile.fragment

import app.coroutines.BaseViewModel
import chargehistory.HomeEditChargerInnerViewModel
import common.StoreReset
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailViewModel
import fi.melranex.features.qr.ScannedEvseResultViewModel
import fi.melranex.features.summary.receipt.ReceiptViewModel
import home.MyChargesViewModel
import kotlin.jvm.internal.FunctionAdapter

class MenuActionReference(val baseViewModel: BaseViewModel, val position: Int) : StoreReset, FunctionAdapter {
    /**
     * Each cast must fit its position, so position 3 needs a ReceiptViewModel or a
     * ClassCastException is thrown; every position above 3, and every negative one, goes to
     * getHelp.
     */
    override fun getFunctionDelegate(): Function<*> = when (position) {
        0 -> (baseViewModel as HomeEditChargerInnerViewModel)::showPlugAndChargeInfo
        1 -> (baseViewModel as StationDetailViewModel)::openTermsAndCondition
        2 -> (baseViewModel as ScannedEvseResultViewModel)::openTermsAndConditions
        3 -> (baseViewModel as ReceiptViewModel)::openImpactLearnMore
        else -> (baseViewModel as MyChargesViewModel)::getHelp
    }

    override fun reset() {
        when (position) {
            0 -> (baseViewModel as HomeEditChargerInnerViewModel).showPlugAndChargeInfo()
            1 -> (baseViewModel as StationDetailViewModel).openTermsAndCondition()
            2 -> (baseViewModel as ScannedEvseResultViewModel).openTermsAndConditions()
            3 -> (baseViewModel as ReceiptViewModel).openImpactLearnMore()
            else -> (baseViewModel as MyChargesViewModel).getHelp()
        }
    }

    // Two references are equal when they point to the same function on the same receiver.
    override fun equals(other: Any?): Boolean =
        other is StoreReset && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
