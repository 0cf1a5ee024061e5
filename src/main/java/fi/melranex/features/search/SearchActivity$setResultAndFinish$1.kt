package fi.melranex.features.search

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that SearchActivity.setResultAndFinish (and PlaceFetchListener, once a place's location
 * has been fetched) runs in the activity's lifecycle scope: it sets [resultCode] and [data] as the
 * result and closes the screen. The continuation argument is unused.
 */
class `SearchActivity$setResultAndFinish$1`(
    private val activity: SearchActivity,
    private val resultCode: Int,
    private val data: Intent?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.finishWithResult(resultCode, data)
}
