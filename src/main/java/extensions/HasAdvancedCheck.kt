package extensions

import api.serialization.SellerAssetConfigResponse
import config.isFlagEnabled
import fi.melranex.sharedlogic.api.model.DynamicFlag

/** The seller's advanced check flag; null without an app section. */
fun SellerAssetConfigResponse?.hasAdvancedCheck(): Boolean? = isFlagEnabled(DynamicFlag.ADVANCED_CHECK)
