package fi.melranex.features.profile.account

class UserDataCollector(
    private val formField: EditAccountViewModel.UserData
) {
    /**
     * The input string is not read; each call clears this field's error message.
     */
    suspend operator fun invoke(input: String) {
        formField.errorFlow.value = ""
    }
}
