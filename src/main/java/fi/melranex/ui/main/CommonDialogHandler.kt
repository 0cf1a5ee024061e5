/*
 * Watches the handled HTTP error stream and pushes a Unit to the dialog state's updates whenever
 * an UnauthorizedException carries a logout reason other than the default one.
 */
package fi.melranex.ui.main

import fi.melranex.core.util.emitWhenSubscribed
import fi.melranex.sharedlogic.feature.auth.data.UnauthorizedException
import fi.melranex.sharedlogic.refactored.data.remote.networking.HandledHttpExceptionSource
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import fi.melranex.sharedlogic.feature.auth.domain.LogoutReasons
import app.nav.NavigationHolder as DialogStateSource

class CommonDialogHandler(
  private val dialogState: DialogStateSource,
  handledHttpExceptionSource: HandledHttpExceptionSource
) : CoroutineLauncher by createFlowsHandler() {

  init {
    handledHttpExceptionSource.errorFlow.observe(::onApiErrorChanged)
  }

  private suspend fun onApiErrorChanged(it: Throwable?) {
    // A null error fails the type check, so clearing the error emits nothing, and a default-reason
    // logout emits nothing either.
    if (it is UnauthorizedException && it.reason != LogoutReasons.DEFAULT_REASON) {
      dialogState.updates.emitWhenSubscribed(Unit)
    }
  }
}
