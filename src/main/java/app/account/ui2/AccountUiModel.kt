/*
 * Describes one account row: its name, seller id and state flags, plus color and drawable resource
 * ids that AccountListAdapter applies when binding. The clickable and textColor properties live in
 * the class body, so the generated equals ignores them while the custom hashCode mixes them in.
 * Both are constant for every instance, so equal objects still hash alike.
 */
package app.account.ui2

import fi.melranex.R

data class AccountUiModel(
    val name: String,
    val sellerId: Int,
    val isDisabled: Boolean,
    val isLocked: Boolean,
    val isEmailConfirmed: Boolean,
    val backgroundColor: Int,
    val pressedBackgroundColor: Int,
    val arrowTintColor: Int,
    val accountIconDrawable: Int
) {
    /**
     * Fixed values declared in the body, not the constructor, so copy and equals never see them.
     */
    val clickable: Boolean = true
    val textColor: Int = R.color.dark_text_primary

    /**
     * Folds each property in by multiplying by 31 and adding; for example, name hash h and
     * sellerId 5 give h*31+5 after the second step. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + sellerId.hashCode()
        result = result * 31 + clickable.hashCode()
        result = result * 31 + isDisabled.hashCode()
        result = result * 31 + isLocked.hashCode()
        result = result * 31 + isEmailConfirmed.hashCode()
        result = result * 31 + textColor.hashCode()
        result = result * 31 + backgroundColor.hashCode()
        result = result * 31 + pressedBackgroundColor.hashCode()
        result = result * 31 + arrowTintColor.hashCode()
        result = result * 31 + accountIconDrawable.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountUiModel(name=$name, sellerId=$sellerId, clickable=$clickable, " +
                "isDisable=$isDisabled, isLocked=$isLocked, isEmailConfirmed=$isEmailConfirmed, " +
                "textColor=$textColor, backgroundColor=$backgroundColor, pressedBackgroundColor=" +
                "$pressedBackgroundColor, arrowTintColor=$arrowTintColor, accountIconDrawable=" +
                "$accountIconDrawable)"
    }
}
