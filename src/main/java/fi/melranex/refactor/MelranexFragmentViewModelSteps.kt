package fi.melranex.refactor

import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

/* The coroutine bodies that MelranexFragmentViewModel launches, under the names it builds them by; each runs its block. */

internal class `MelranexFragmentViewModel$show$1`(private val owner: MelranexFragmentViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ShowBlock(owner)()
}

// Duration comes boxed from Java, which can't call a constructor that takes the value class.
internal class `MelranexFragmentViewModel$dismiss$1`(
    private val duration: Any?, private val owner: MelranexFragmentViewModel,
    private val block: (suspend () -> Unit)?, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DismissBlock(duration as Duration?, owner, block)()
}

internal class `MelranexFragmentViewModel$completeWithAnimation$2`(
    private val owner: MelranexFragmentViewModel, private val block: (suspend () -> Unit)?, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CompleteWithAnimationBlock(owner, block)()
}

internal class `MelranexFragmentViewModel$completeWithImageTop$1`(
    private val block: (suspend () -> Unit)?, private val owner: MelranexFragmentViewModel,
    private val title: String, private val imageUrl: String, private val imageRes: Int, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CompleteWithImageTopBlock(owner, block, title, imageUrl, imageRes)()
}
