package fi.melranex.features.profile.account

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine body that CountryListViewModel.close launches, under the name it builds it by. */
internal class `CountrySelectViewModel$close$1`(private val viewModel: CountryListViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.attachable.closeCurrentNow()
    }
}
