package fi.melranex.sharedlogic.feature.auth.domain

import kotlin.coroutines.Continuation

/** The step of [IsLoggedInUseCase.isLoggedIn]: a non-blank bearer token means logged in, as in [RetrieveIsLoggedIn]. */
internal class `RetrieveIsLoggedIn$invoke$1`(arity: Int, completion: Continuation<*>?) : suspend (String) -> Boolean {
    override suspend fun invoke(token: String): Boolean = token.isNotBlank()
}
