@file:Suppress("ClassName")

package fi.melranex.features.profile.brasaro

import app.brasaro.BrasaRoViewState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The tag page's commands that BrasaRoItemClickListener creates by name and launches on its inner view model. */
class `ChargingTagsInnerViewModel$removeTag$1`(private val vm: BrasaRoViewState, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.removeTag()
    }
}

class `ChargingTagsInnerViewModel$close$1`(private val vm: BrasaRoViewState, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.close()
}
