/*
 * Turns the typed password and the eye toggle into a PasswordRequirementsState for the
 * requirements display. An empty password maps straight to EMPTY without calling the validator.
 * Any other password is validated, and the result selects a branch. Each branch loads a label and
 * a highlight phrase, inserts the phrase into the shared requirements template with String.format,
 * and asks the highlighter to emphasise it. The branch then picks a colour and a numeric style.
 * The red flag is computed once and shared by all branches.
 */
package fi.melranex.refactor.profile.changepassword.newpassword

import app.ui3.PasswordValidateResult
import settings.model.PasswordRequirementsState
import settings.model.SettingsState
import passwordvalidation.PasswordMedium
import passwordvalidation.PasswordRule
import passwordvalidation.PasswordWeak

class AddNewPasswordStateMapper(private val settings: SettingsState) {
    suspend operator fun invoke(password: String, eyeVisible: Boolean): PasswordRequirementsState {

        // Checking for empty first means the validator never sees an empty string.
        val passwordValidateResult: PasswordValidateResult =
            if (password.isEmpty()) PasswordRule.EMPTY
            else settings.validator.validate(password)

        // Example: with eyeVisible true, red is false for every result. With eyeVisible false and
        // a PasswordMedium.DEFAULT result, red is true.
        val red = !eyeVisible && (passwordValidateResult is PasswordWeak || passwordValidateResult is PasswordMedium)

        val resources = settings.resources
        // Used as a format string in every non-empty branch, with that branch's highlight phrase
        // as its only argument.
        val passwordRequirements = resources.getResourceString(R.string.password_requirements_text)

        return when (passwordValidateResult) {
            // The empty case has no info text, so the second argument is null, and it uses black
            // instead of a warning colour.
            PasswordRule.EMPTY -> {
                val labelText = resources.getResourceString(R.string.enter_password)
                PasswordRequirementsState(
                    passwordValidateResult,
                    null,
                    resources.getColor(R.color.black),
                    labelText,
                    red,
                    2132083582
                )
            }

            else -> {
                val highlighter = settings.highlighter
                // Results are matched against fixed constants. A validator result not listed here
                // falls through to the else branch and throws NoWhenBranchMatchedException.
                when (passwordValidateResult) {
                    PasswordRule.TOO_SHORT -> {
                        val labelText = resources.getResourceString(R.string.password_requirement_length_not_met)
                        val highlightText = resources.getResourceString(R.string.length_at_least_12)
                        // Arguments are a numeric style, the full formatted sentence, and the
                        // phrase inside it to emphasise.
                        val infoText = highlighter.highlightText(
                            2132083585,
                            String.format(passwordRequirements, highlightText),
                            highlightText
                        )
                        PasswordRequirementsState(
                            passwordValidateResult,
                            infoText,
                            resources.getColor(R.color.incorrect_red),
                            labelText,
                            red,
                            2132083582
                        )
                    }

                    // This weak result gets the orange colour and the same last style number as
                    // TOO_SHORT and medium.
                    PasswordWeak.DEFAULT -> {
                        val labelText = resources.getResourceString(R.string.password_weak)
                        val highlightText = resources.getResourceString(R.string.not_just_characters)
                        val infoText = highlighter.highlightText(
                            2132083583,
                            String.format(passwordRequirements, highlightText),
                            highlightText
                        )
                        PasswordRequirementsState(
                            passwordValidateResult,
                            infoText,
                            resources.getColor(R.color.darker_orange),
                            labelText,
                            red,
                            2132083582
                        )
                    }

                    // NO_SPECIAL and NO_NUMBER share the highlighted colour and the same two
                    // numbers, and differ only in their strings.
                    PasswordRule.NO_SPECIAL -> {
                        val labelText = resources.getResourceString(R.string.password_requirement_special_chars_not_met)
                        val highlightText = resources.getResourceString(R.string.special_char)
                        val infoText = highlighter.highlightText(
                            2132083587,
                            String.format(passwordRequirements, highlightText),
                            highlightText
                        )
                        PasswordRequirementsState(
                            passwordValidateResult,
                            infoText,
                            resources.getColor(R.color.highlighted),
                            labelText,
                            red,
                            2132083586
                        )
                    }

                    // Medium strength is shown in blue with its own highlight style number.
                    PasswordMedium.DEFAULT -> {
                        val labelText = resources.getResourceString(R.string.password_medium)
                        val highlightText = resources.getResourceString(R.string.not_just_numbers)
                        val infoText = highlighter.highlightText(
                            2132083584,
                            String.format(passwordRequirements, highlightText),
                            highlightText
                        )
                        PasswordRequirementsState(
                            passwordValidateResult,
                            infoText,
                            resources.getColor(R.color.text_blue),
                            labelText,
                            red,
                            2132083582
                        )
                    }

                    PasswordRule.NO_NUMBER -> {
                        val labelText = resources.getResourceString(R.string.password_requirement_number_not_met)
                        val highlightText = resources.getResourceString(R.string.number_0_9)
                        val infoText = highlighter.highlightText(
                            2132083587,
                            String.format(passwordRequirements, highlightText),
                            highlightText
                        )
                        PasswordRequirementsState(
                            passwordValidateResult,
                            infoText,
                            resources.getColor(R.color.highlighted),
                            labelText,
                            red,
                            2132083586
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

    }

}
