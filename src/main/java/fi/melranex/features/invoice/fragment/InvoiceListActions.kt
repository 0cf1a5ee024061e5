/*
 * Declares two SolidLoadingAction subclasses; each binds one suspend call on the
 * InvoiceListViewModel it is given as the action's block.
 */
@file:Suppress("ClassName")

package fi.melranex.features.invoice.fragment

import fi.melranex.ui.common.dialog.SolidLoadingAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The suspend actions that InvoiceListClickListener creates by name and launches. */
class `InvoiceListViewModel$openManageCards$1`(vm: InvoiceListViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.openManageCards() })

/**
 * Same form, bound to openHistory instead.
 */
class `InvoiceListViewModel$openHistory$1`(vm: InvoiceListViewModel, unused: Continuation<*>?) :
    SolidLoadingAction<CoroutineScope>({ vm.openHistory() })
