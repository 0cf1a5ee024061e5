package chargehistory

import android.content.Context
import app.di.lambdas.CoroutineLauncher
import fi.melranex.core.data.FlowsHandler
import flows.createFlowsHandler
import kotlinx.coroutines.flow.StateFlow
import app.ui.helpers.PriceFormatter
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import ralnonor.UserDataResponse

/**
 * Implements CoroutineLauncher by forwarding every member to one handler.
 */
class DataFlowDelegate(
  retrieveUser: RetrieveUser,
  private val appContext: Context,
  private val preferences: PriceFormatter,
  /**
   * Every member of CoroutineLauncher delegates here, so they all share this handler's scope and
   * sharing policy.
   */
  private val dataStore: FlowsHandler = createFlowsHandler(),
): CoroutineLauncher by dataStore {

  /**
   * The value starts as null until a user is emitted.
   */
  val state: StateFlow<UserDataResponse?> = retrieveUser.observeUser().asState(null)
}
