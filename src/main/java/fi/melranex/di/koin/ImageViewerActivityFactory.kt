/*
 * Builds an ImageViewerActivity from the Context returned by scope.b and the fixed theme resource
 * R.style.MelranexTheme.
 */
package fi.melranex.di.koin

import android.content.Context
import fi.melranex.R
import app.viewer.ImageViewerActivity
import org.koin.core.scope.Scope
import definition.DefinitionParameters

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class ImageViewerActivityFactory : Function2<Scope, DefinitionParameters, ImageViewerActivity> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ImageViewerActivity {
        val context: Any? = scope.b(null, Context::class, null)
        // The theme is always this one resource, and nothing in the parameters can change it.
        return ImageViewerActivity( context as Context, R . style . MelranexTheme)
    }
}
