/*
 * Supplies a LayoutFeature from Koin through the owner each time it is called.
 */
package fi.melranex.refactor.base

import android.content.ComponentCallbacks
import fi.melranex.ui.base.layoutfeature.LayoutFeature
import org.koin.android.ext.android.get

class InjectLayoutFeature(private val owner: ComponentCallbacks) : () -> LayoutFeature by {

    owner.get<LayoutFeature>()
}
