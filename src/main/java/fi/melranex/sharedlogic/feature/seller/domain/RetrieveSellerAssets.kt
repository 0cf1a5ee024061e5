/*
 * Supplies seller image-asset configuration as a flow and builds image URLs from it. invoke
 * follows the concrete repository's assets flow. When that flow emits null, invoke starts refresh,
 * then waits for the isRefreshing flag to clear before following assets again. refresh loads
 * config only for a logged-in user and clears the stored config on a not-found error. Both share
 * the isRefreshing state flow, and resolveAssetUrl reads the remote base URL from the same
 * repository.
 */
package fi.melranex.sharedlogic.feature.seller.domain

import http.ApiErrorCodes
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import logging.Logger
import repository.SellerRepository
import api.serialization.ImageAsset
import api.serialization.SellerAssetConfigResponse

class RetrieveSellerAssets(
    private val dataSource: SellerRepository,
    private val authSession: IsLoggedInUseCase,
) {
    /**
     * True while refresh runs; invoke waits on it, and refresh checks it to skip calls that
     * overlap a running refresh.
     */
    private val isRefreshing = MutableStateFlow(false)

    /** The repository, as the callers that reset it reach it. */
    val repository: SellerRepository get() = dataSource

    /** [invoke] under the names its callers use. */
    fun observeAssets() = invoke()
    fun sellerConfig() = invoke()

    fun resolveAssetUrl(
        assetsData: SellerAssetConfigResponse?,
        asset: ImageAsset
    ): String {
        // Requires the repository to be SellerRepositoryImpl; any other implementation makes this
        // cast throw.
        val repository = dataSource as SellerRepositoryImpl
        return assetsData?.data?.app?.let { config ->
            val baseUrl = repository.remoteSource.baseUrl()
            val imagePath = config.images?.get(asset.toKey())
            // Only the segment after the last "/" is kept, so "x/logo.png" becomes baseUrl +
            // "/logo.png". A missing image still yields baseUrl + "/", and missing config yields
            // "".
            baseUrl + "/" + imagePath?.split("/")?.lastOrNull().orEmpty()
        }.orEmpty()
    }

    /**
     * The outer filterNot and distinctUntilChanged pass only the first false value, so the inner
     * chain is set up once. The inner flatMapLatest drops the follow of an older config when
     * assets emits a new one.
     */
    operator fun invoke(): Flow<SellerAssetConfigResponse?> = isRefreshing
        .filterNot { it }
        .distinctUntilChanged()
        .flatMapLatest {
            val assets = (dataSource as SellerRepositoryImpl).assets
            assets.distinctUntilChanged()
                .flatMapLatest { config ->
                    if (config == null) {
                        // Failures are logged and swallowed, so the flow goes on with the current,
                        // possibly still null, assets.
                        runCatching {
                            refresh()
                        }.onFailure { error ->
                            Logger.log("RefreshAssets: $error")
                        }
                    }
                    // Wait until no refresh is running before following the assets.
                    isRefreshing.filter { !it }.first()
                    assets.map { it }
                }
        }

    suspend fun refresh() {
        // A call made while another refresh runs returns at once without waiting for it.
        if (isRefreshing.value) return
        try {
            isRefreshing.value = true
            try {
                if (authSession.isLoggedIn().first()) {
                    (dataSource as SellerRepositoryImpl).refreshConfig()
                }
            } catch (e: HandledHttpException) {
                // A 401 while still logged in goes through the when below. Errors other than 401
                // or 404 are rethrown, and the remaining cases fall through to clearing the stored
                // config.
                if (e.statusCode == ApiErrorCodes.UNAUTHORIZED.code) {
                    if (authSession.isLoggedIn().first()) {
                        when (e.statusCode) {
                            ApiErrorCodes.NOT_FOUND.code -> {}
                            else -> throw e
                        }
                    }
                } else if (e.statusCode != ApiErrorCodes.NOT_FOUND.code) {
                    throw e
                }
                (dataSource as SellerRepositoryImpl).clearConfig()
            }
        } finally {
            // Resetting in finally keeps a failed refresh from leaving invoke waiting forever for
            // the flag to clear.
            isRefreshing.value = false
        }
    }
}
