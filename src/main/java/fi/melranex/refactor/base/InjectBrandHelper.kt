/*
 * Supplies the BrandHelper from Koin through the owner each time it is called.
 */
package fi.melranex.refactor.base

import android.content.ComponentCallbacks
import helpers.BrandHelper
import org.koin.android.ext.android.get

class InjectBrandHelper(private val owner: ComponentCallbacks) : () -> BrandHelper by {
    owner.get<BrandHelper>()
}
