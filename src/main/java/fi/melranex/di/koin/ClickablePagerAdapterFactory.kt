/*
 * Builds a ClickablePagerAdapter that takes both a Context and an ImageViewerActivity from
 * scope.b. The parameters argument is ignored.
 */
package fi.melranex.di.koin

import android.content.Context
import app.adapter.ClickablePagerAdapter
import app.viewer.ImageViewerActivity
import org.koin.core.scope.Scope
import definition.DefinitionParameters

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class ClickablePagerAdapterFactory : Function2<Scope, DefinitionParameters, ClickablePagerAdapter> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClickablePagerAdapter {
        val context: Any? = scope.b(null, Context::class, null)
        val imageViewerActivity: Any? = scope.b(null, ImageViewerActivity::class, null)
        // Each cast throws when its value is null or not of the requested type, so both values
        // must be present for the adapter to exist.
        return ClickablePagerAdapter( context as Context, imageViewerActivity as ImageViewerActivity)
    }
}
