/*
 * Holds the AccountUiModel rows of one account list, in order.
 */
package app.account.ui2

data class AccountListUiModel(
    val items: List<AccountUiModel>
) {
    override fun toString(): String {
        return "AccountListUiModel(items=$items)"
    }
}
