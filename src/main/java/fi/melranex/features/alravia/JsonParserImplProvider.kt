/*
 * Exposes JsonParserImpl as a zero-argument function, and each call fetches it from the scope of
 * callbacks.
 */
package fi.melranex.features.alravia

import android.content.ComponentCallbacks
import di.getScope
import app.json.JsonParserImpl
import kotlin.jvm.internal.Lambda

class JsonParserImplProvider(
    val callbacks: ComponentCallbacks
) : Lambda<JsonParserImpl>(0), () -> JsonParserImpl {
    override fun invoke(): JsonParserImpl {
        // Both extra lookup arguments are passed as null.
        return getScope(callbacks).get(JsonParserImpl::class, null, null)
    }
}
