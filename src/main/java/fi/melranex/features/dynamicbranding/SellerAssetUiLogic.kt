/*
 * Applies a seller's branding to the app. Each time the seller asset stream emits, it rebuilds a
 * shared map from original color values to replacement colors, and switches the enabled launcher
 * component when the resolved brand differs from the stored one. The seller's own colors are used
 * unless the seller is null, has no colors, or is flagged co-brand. In that case each numbered
 * dynamic brand color maps to its default resource. Brand names come from a string array plus
 * "Neutral", which is also the fallback.
 */
package fi.melranex.features.dynamicbranding

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import app.di.lambdas.CoroutineLauncher
import app.logging.lazy.Coroutines
import app.inflater.ColorOverrides
import api.serialization.SellerAssetConfigResponse
import config.getColors as brandColors
import config.isFlagEnabled as flagValue
import fi.melranex.R
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.sharedlogic.api.model.DynamicFlag
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SellerAssetUiLogic(
    private val appContext: Context,
    private val localStore: UserPreferencesFlows,
    private val authRepository: IsLoggedInUseCase,
    private val sellerRepository: RetrieveSellerAssets
) : CoroutineLauncher by Coroutines.newLauncher() {

    init {
        // The subscription starts at construction, so every emission, null included, runs
        // applySellerConfiguration.
        sellerRepository.observeAssets().launchDefault { applySellerConfiguration(it) }
    }

    private val brandNames by lazy { appContext.resources.getStringArray(R.array.bfx_brand_names) + "Neutral" }

    private suspend fun chooseBrandedAppIcon() {
        // Reads the latest emission again instead of reusing the seller passed to
        // applySellerConfiguration.
        val identifier = resolveBrandName(sellerRepository.observeAssets().first())

        // The stored name is written before any component is toggled, so a later shouldChangeIcon
        // compares against it.
        localStore.setBrandedConfigName(identifier)

        // Only the launcher component of the chosen brand stays enabled
        brandNames.forEach {
            val state =
                if (it == identifier) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                else PackageManager.COMPONENT_ENABLED_STATE_DISABLED

            try {
                appContext.packageManager?.setComponentEnabledSetting(
                    ComponentName(appContext.packageName, "fi.melranex.$it"),
                    state,
                    PackageManager.DONT_KILL_APP,
                )
            } catch (e: Exception) {
                // A failed toggle is only printed, and the loop goes on with the remaining names.
                e.printStackTrace()
            }
        }
    }

    /**
     * A missing stored name counts as "Neutral", so a first run with an unmatched seller changes
     * no component.
     */
    private suspend fun currentIconName() = localStore.brandedConfigName.first() ?: "Neutral"

    private suspend fun shouldChangeIcon(seller: SellerAssetConfigResponse?): Boolean {
        return resolveBrandName(seller) != currentIconName()
    }

    /**
     * Spaces are removed and the match ignores case: "Foo Bar" matches an entry "FooBar", and a
     * name with no entry gives "Neutral".
     */
    private fun resolveBrandName(seller: SellerAssetConfigResponse?): String {
        return seller?.meta?.name
            ?.replace(" ", "")
            ?.let { brandName -> brandNames.find { it.equals(brandName, ignoreCase = true) } }
            ?: "Neutral"
    }

    suspend fun applySellerConfiguration(seller: SellerAssetConfigResponse?) {
        // Clearing first keeps a previous seller's entries from surviving.
        ColorOverrides.colors.clear()

        val colors = seller.brandColors()
        when {
            seller != null && colors != null && seller.flagValue(DynamicFlag.IS_COBRAND) != true -> {
                colors.forEach { (variableName, hex) ->
                    val colorId = appContext.resources.getIdentifier(variableName, "color", appContext.packageName)
                    if (colorId != 0) {
                        // The key is the resolved color value, not the resource id; names with no
                        // color resource are skipped.
                        ColorOverrides.colors[appContext.resources.getColor(colorId, null)] = Color.parseColor(hex)
                    }
                }
            }
            else -> {
                // Maps each numbered brand color to its "_default" counterpart until one of them is missing
                var i = 0
                var continueOverriding = true
                // If colors 0 to 2 and their defaults exist but 3 does not, three entries are
                // added and the loop stops at i = 3, so any gap ends it early.
                while (continueOverriding) {
                    val variableName = "dynamic_brand_color_${i}"
                    val defaultVariableName = "${variableName}_default"
                    val colorId = appContext.resources.getIdentifier(variableName, "color", appContext.packageName)
                    val defaultColorId = appContext.resources.getIdentifier(defaultVariableName, "color", appContext.packageName)
                    if (colorId != 0 && defaultColorId != 0) {
                        ColorOverrides.colors[appContext.resources.getColor(colorId, null)] =
                            appContext.resources.getColor(defaultColorId, null)
                        i++
                    } else {
                        continueOverriding = false
                    }
                }
            }
        }

        if (shouldChangeIcon(seller)) {
            withContext(Dispatchers.Main.immediate) {
                chooseBrandedAppIcon()
            }
        }
    }
}
