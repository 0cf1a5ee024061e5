/*
 * Supplies a SecondaryLayoutFeature from Koin through the owner each time it is called.
 */
package fi.melranex.refactor.base

import android.content.ComponentCallbacks
import fi.melranex.ui.base.layoutfeature.SecondaryLayoutFeature
import org.koin.android.ext.android.get

class InjectSecondaryLayoutFeature(private val owner: ComponentCallbacks) :
    () -> SecondaryLayoutFeature by {

        owner.get<SecondaryLayoutFeature>()
    }
