/*
 * Lets code obtain PublicFragmentGoogleMapHelper by invoking this function, which resolves the
 * helper from the callbacks' scope.
 */
package fi.melranex.features.alravia

import android.content.ComponentCallbacks
import di.getScope
import fi.melranex.features.alravia.clustor.PublicFragmentGoogleMapHelper
import kotlin.jvm.internal.Lambda

/**
 * The arity of 0 passed to Lambda matches the no-argument invoke.
 */
class PublicFragmentGoogleMapHelperProvider(
    val callbacks: ComponentCallbacks
) : Lambda<PublicFragmentGoogleMapHelper>(0), () -> PublicFragmentGoogleMapHelper {
    override fun invoke(): PublicFragmentGoogleMapHelper {
        return getScope(callbacks).get(PublicFragmentGoogleMapHelper::class, null, null)
    }
}
