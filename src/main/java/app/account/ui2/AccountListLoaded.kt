/*
 * A LoginAction that carries a loaded AccountListUiModel.
 */
package app.account.ui2

data class AccountListLoaded(
    val accountListUiModel: AccountListUiModel
) : LoginAction() {

    override fun toString(): String {
        return "AccountListLoaded(accountListUiModel=$accountListUiModel)"
    }

}
