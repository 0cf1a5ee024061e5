/*
 * Holds the admin screen's state and actions. Four base URLs and a device id are read from
 * DiskStore as state flows, checked together into canSave and written back by the save methods.
 * Cell taps arrive in onCellClicked, which launches one coroutine and chooses refresh, colour
 * reset, brand switch or token clearing by the cell's key. Colour reset and brand switching end by
 * emitting progress, which AdminFragment observes to restart MainActivity; the other cell actions
 * do not.
 */
package fi.melranex.features.admin

import androidx.lifecycle.viewModelScope
import com.bumptech.glide.d_2
import events.EventSink
import events.MessageEvent
import fi.melranex.core.util.createSignal
import fi.melranex.core.util.emitSignal
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.AuthSessionManager
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.data.clearConfigsAndFavorites
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import storage.DiskStore
import app.coroutines.BaseViewModel

class AdminViewModel(
  private val accountRepository: RetrieveUser,
  private val localStore: AuthLocalDataSource,
  private val sellerRepository: RetrieveSellerAssets,
  private val sellerDataSource: SellerLocalDataSource,
  private val authRepository: AuthSessionManager,
  val diskStore: DiskStore,
  val attachable: NavigationViewModel,
  val supportHandler: SupportViewModel,
  private val eventSink: EventSink,
) : BaseViewModel(0) {

  /**
   * Emitted only by resetColors and switchBrand.
   */
  val progress = createSignal<Unit>()

  /**
   * Each URL flow mirrors one DiskStore key, turns a missing value into "" and starts as "" until
   * the store emits.
   */
  val baseUrlV1 = diskStore
    .getStringFlow("Version1")
    .map { it.orEmpty() }
    .stateFlow(viewModelScope, "")

  val baseUrlV4 = diskStore
    .getStringFlow("Version4")
    .map { it.orEmpty() }
    .stateFlow(viewModelScope, "")

  val baseUrlChubSage = diskStore
    .getStringFlow("ChubSage")
    .map { it.orEmpty() }
    .stateFlow(viewModelScope, "")

  val baseUrlAuth = diskStore
    .getStringFlow("Tokens")
    .map { it.orEmpty() }
    .stateFlow(viewModelScope, "")

  /**
   * True only when none of the four URLs fails isUrlInvalid; it starts as true before the first
   * combined value arrives.
   */
  val canSave = d_2.i(baseUrlV1, baseUrlV4, baseUrlChubSage, baseUrlAuth) { v1, v4, sage, auth ->
    !isUrlInvalid(v1) && !isUrlInvalid(v4) && !isUrlInvalid(sage) && !isUrlInvalid(auth)
  }.stateFlow(viewModelScope, true)

  val deviceId = diskStore
    .getStringFlow("MelranexOTPDeviceId")
    .map { it.orEmpty() }
    .stateFlow(viewModelScope, "")

  /**
   * One cell per Key, in the enum's declaration order.
   */
  val cells = AdminCell.Key.values().map { AdminCell(it) } as ArrayList<AdminCell>

  /**
   * Blank strings fail, and so does any string with neither a slash nor an "http" prefix: "" and
   * "example" fail, "api/v1" and "httpx" pass.
   */
  fun isUrlInvalid(url: String) = url.isBlank() || !(url.contains("/") || url.startsWith("http"))

  /**
   * Repeats the canSave check on the current values, so nothing is written unless all four URLs
   * pass. The four puts then run in order inside one coroutine.
   */
  fun saveBaseUrls() {
    if (!isUrlInvalid(baseUrlV1.value) && !isUrlInvalid(baseUrlV4.value) && !isUrlInvalid(baseUrlChubSage.value) && !isUrlInvalid(baseUrlAuth.value)) {
      launch {
        diskStore.put("Version1", baseUrlV1.value)
        diskStore.put("Version4", baseUrlV4.value)
        diskStore.put("ChubSage", baseUrlChubSage.value)
        diskStore.put("Tokens", baseUrlAuth.value)
      }
    }
  }

  fun saveDeviceId() {
    launch {
      // Surrounding whitespace is trimmed before the id is stored.
      diskStore.put("MelranexOTPDeviceId", deviceId.value.trim())
    }
  }

  /**
   * Each show method runs its dialog helper in a new coroutine, so callers do not wait for the
   * dialog.
   */
  fun showChargeError() {
    launch {
      chargeError()
    }
  }

  fun showError() {
    launch {
      errorDialog()
    }
  }

  fun showErrorWithHelp() {
    launch {
      errorWithHelpButton()
    }
  }

  fun showErrorWithHelpAndFallback() {
    launch {
      errorWithHelpButtonAndFallbackAction()
    }
  }

  fun showUnknownError() {
    launch {
      unknownErrorDialog()
    }
  }

  fun showUnknownErrorWithRetry() {
    launch {
      unknownErrorWithRetryButton()
    }
  }

  fun onCellClicked(cell: AdminCell) {
    launch {
      // Keys without a branch fall to else and do nothing.
      when (cell.key) {
        AdminCell.Key.RETRIEVE_ASSETS -> refreshAssets()
        AdminCell.Key.REFRESH_TOKENS -> refreshTokens()
        AdminCell.Key.RESET_COLORS -> resetColors()
        AdminCell.Key.SWITCH_TO_NORTHWIND -> switchBrand("northwind")
        AdminCell.Key.SWITCH_TO_FABRIKAM -> switchBrand("fabrikam")
        AdminCell.Key.SWITCH_TO_CONTOSO -> switchBrand("contoso")
        AdminCell.Key.SWITCH_TO_LITWARE -> switchBrand("litware")
        AdminCell.Key.SWITCH_TO_TAILSPIN -> switchBrand("tailspin")
        AdminCell.Key.SWITCH_TO_WINGTIP -> switchBrand("wingtip")
        AdminCell.Key.SWITCH_TO_PROSEWARE -> switchBrand("proseware")
        AdminCell.Key.SWITCH_TO_ADATUM -> switchBrand("adatum")
        AdminCell.Key.SWITCH_TO_FOURTHCOFFEE -> switchBrand("fourthcoffee")
        AdminCell.Key.CLEAR_DATA -> clearData()
        else -> Unit
      }
    }
  }

  suspend fun sendRequest(message: String) {
    eventSink.events.emit(MessageEvent(message))
  }

  /**
   * Starts its own coroutine, so the coroutine launched by onCellClicked finishes without waiting
   * for the refresh.
   */
  private fun refreshAssets() = launch {
    sellerRepository.refresh()
  }

  private fun refreshTokens() = launch {
    authRepository.refresh()
  }

  private suspend fun resetColors() {
    (sellerRepository.repository as SellerRepositoryImpl).clearConfigsAndFavorites()
    progress.emitSignal()
  }

  private suspend fun switchBrand(brand: String) {
    // The brand name is set on remoteConfigFlow before the refresh runs.
    sellerDataSource.remoteConfigFlow.value = brand
    try {
      sellerRepository.refresh()
    } catch (e: Exception) {
      Logger.log("AdminViewModel, refreshAssets: ", e)
    }
    progress.emitSignal()
  }

  private suspend fun clearData() {
    // Only clears the stored tokens; progress is not emitted, so the screen is not restarted.
    localStore.clearTokens()
  }
}
