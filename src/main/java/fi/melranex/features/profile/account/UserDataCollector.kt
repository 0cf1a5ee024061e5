package fi.melranex.features.profile.account

import kotlin.coroutines.Continuation

class UserDataCollector(
    private val formField: AccountUserData
) {
    /**
     * The input string is not read; each call clears this field's error message.
     */
    suspend operator fun invoke(input: String) {
        formField.errorFlow.value = ""
    }
}

/** The collector that AccountUserData launches on its text, under the name it builds it by. */
internal class `EditAccountViewModel$UserData$1`(formField: AccountUserData, completion: Continuation<*>?) :
    suspend (String) -> Unit {
    private val collector = UserDataCollector(formField)
    override suspend fun invoke(input: String) = collector(input)
}
