/*
 * Suspends until the owner's dismissFlow emits, then returns that first DialogEvent.
 */
package fi.melranex.ui.common.dialog

import app.flow3.DialogEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal suspend fun CoroutineScope.awaitDismiss(owner: SolidLoadingClicks): DialogEvent = owner.dismissFlow.first()
