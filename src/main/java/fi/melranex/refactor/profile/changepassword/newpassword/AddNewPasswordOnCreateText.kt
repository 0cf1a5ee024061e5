package fi.melranex.refactor.profile.changepassword.newpassword

class AddNewPasswordOnCreateText(private val viewModel: AddNewPasswordViewModel) {

    /**
     * Any text change clears the error flag. The text itself is never read.
     */
    suspend operator fun invoke(
        password: String
    ) {
        viewModel.passwordError.value = false
    }
}
