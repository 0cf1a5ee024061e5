/*
 * Runs the launch flow. It exposes the launch image as state and routes the first screen from
 * deep-link events. onCreate collects those events and runs initialLoader.initialize() when
 * collection starts. A non-null link goes straight to requestStartMainActivity. Otherwise location
 * permission is requested and startUpSequence decides between the main screen and the launcher
 * destination.
 */
package fi.melranex.ui.splash

import fi.melranex.R
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.refactor.ui.attachable.DeepLinkViewModel
import fi.melranex.refactor.ui.attachable.LocationPermissionViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.auth.domain.SessionValidator
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import app.ui.helpers.BrandResources
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import api.serialization.ImageAsset
import fi.melranex.sharedlogic.api.model.ImageAssetName
import launcher.BindingHolder
import launcher.CardsRepository
import launcher.LauncherDirections
import logging.Logger
import util.BindingUtils
import app.coroutines.BaseViewModel
import deeplink.DeepLinkRouter

class LauncherViewModel(
    private val retrieveSellerAssets: RetrieveSellerAssets,
    private val sessionStore: IsLoggedInUseCase,
    private val chargingRepository: ChargeLogic,
    private val featureFlags: BrandResources,
    private val authChecker: SessionValidator,
    private val dispatchers: DeepLinkRouter,
    private val navigator: NavigationViewModel,
    private val locationPermissions: LocationPermissionViewModel,
    private val initialLoader: DeepLinkViewModel,
) : BaseViewModel(0) {
    /**
     * null is passed first, and LauncherFragment treats a null value as nothing to show. When
     * seller assets exist, they become a BindingHolder with the LOGO_LAUNCH URL and app colors.
     * When they are null, the result is CardsRepository.
     */
    @JvmField
    val state = BindingUtils.readOnly(
        sharedState(
            null,
            getScope(),
            retrieveSellerAssets().map { assets ->
                assets?.let { BindingHolder(retrieveSellerAssets.resolveAssetUrl(it, ImageAsset(ImageAssetName.LOGO_LAUNCH)), it.data?.app?.colors) } ?: CardsRepository
            },
            getStarted()
        )
    )

    override fun onCreate() {
        observe({ deepLink ->
            if (deepLink != null) {
                requestStartMainActivity()
            } else {
                locationPermissions.request(R.string.location_permission_title, R.string.location_permission_message, R.string.location_permission_background_message, R.string.message_permission_required)
                startUpSequence()
            }
        }, dispatchers.events().onStart { initialLoader.initialize() })
    }


    private suspend fun startUpSequence() {
        // The flag is set before any suspension, so it is already true while the flows below are
        // awaited.
        LauncherActivity.startRequested = true
        // This suspends until state yields a value.
        state.first()
        val loggedIn = sessionStore.isLoggedIn().first()
        val isCharging = chargingRepository.isCharging.first()
        val sessionValid = authChecker.isSessionValid()

        // Any one condition opens the main screen: logged in, charging, offline_splash_enabled
        // false, or a valid session. For example, a user who is not logged in, not charging, has
        // the flag on and has an invalid session goes to LauncherDirections(false).
        if (loggedIn || isCharging || !featureFlags.getBoolean(R.bool.offline_splash_enabled) || sessionValid) {
            requestStartMainActivity()
        }  else {
            navigator.navigate(LauncherDirections(false), com.bumptech.glide.c_2.a())
        }
    }

    /**
     * This runs both for a received deep link and from startUpSequence.
     */
    suspend fun requestStartMainActivity() {
        LauncherActivity.startRequested = true
        // A failed asset refresh is logged and swallowed so navigation still proceeds.
        try {
            retrieveSellerAssets.refresh()
        } catch (e:Exception) {
            Logger.error("LauncherViewModel, refreshAssets: ", e)
        }
        // navigation action id; the launcher's extras (a shortcut's action that MainActivity handed over) go on with it
        navigator.navigateWithoutArgs(2131362805, initialLoader.activity().intent?.extras)
    }
}
