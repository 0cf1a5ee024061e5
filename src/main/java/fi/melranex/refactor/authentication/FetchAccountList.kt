/*
 * Builds the account picker's list from the navigation arguments. Each account is styled by
 * whether its name is one of the listed partner names and whether it is disabled, locked or
 * unconfirmed. The partner accounts are then placed before the rest, and the result is published
 * as a loaded state.
 */
package fi.melranex.refactor.authentication

import app.account.ui2.AccountListLoaded
import app.account.ui2.AccountListUiModel
import app.account.ui2.AccountUiModel

@Suppress("SpellCheckingInspection")
internal suspend fun AuthenticationSelectAccountViewModel.fetchAccountList() {
    // The Boolean sort puts disabled or locked accounts first, and because the sort is stable each
    // group keeps its input order. Example: X usable, Y locked partner, Z usable partner sorts to
    // Y, X, Z and ends as Y, Z, X.
    val accounts = args.emps.emps
        .sortedByDescending { it.isDisabled || it.isLocked }

    val userAccounts: MutableList<AccountUiModel> = mutableListOf()
    val userOwnAccounts: MutableList<AccountUiModel> = mutableListOf()
    accounts.forEachIndexed { _, it ->
        val actionDisabled = it.isDisabled || it.isLocked
        // Exact but case-insensitive name match: "Melranex Global" matches, "Melranex Oy" does not.
        val melranexPartner = listOf("liikennevirta", "melranex", "melranex global")
            .contains(it.name.lowercase())

        val backgroundColor = when {
            // A partner account that is blocked or unconfirmed falls back to the same colors as a
            // non-partner account.
            melranexPartner && (actionDisabled || !it.isEmailConfirmed) -> 2131101017
            melranexPartner -> 2131099851
            else -> 2131101017
        }
        val textColor = when {
            melranexPartner && (actionDisabled || !it.isEmailConfirmed) -> 2131099686
            melranexPartner -> 2131099852
            else -> 2131099686
        }
        val iconTint = when {
            melranexPartner -> 2131100548
            actionDisabled -> 2131100922
            else -> 2131099676
        }
        val icon = if (actionDisabled) 2131232611 else 2131232535

        AccountUiModel(
            name = it.name,
            sellerId = it.sellerId,
            isDisabled = it.isDisabled,
            isLocked = it.isLocked,
            isEmailConfirmed = it.isEmailConfirmed,
            backgroundColor = backgroundColor,
            textColor = textColor,
            iconTint = iconTint,
            icon = icon
        ).apply {
            if (melranexPartner) {
                userAccounts.add(this)
            } else {
                userOwnAccounts.add(this)
            }
        }
    }

    // Melranex's own accounts are listed before the others
    userAccounts.addAll(userOwnAccounts)

    uiState.value = AccountListLoaded(AccountListUiModel(userAccounts))
}
