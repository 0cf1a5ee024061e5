package selectaccount

import app.account.ui2.AccountListUiModel
import app.account.ui2.AccountUiModel
import fi.melranex.R
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.EmpsWrapper

/** Turns the accounts that login returned into the rows of the account choice; a disabled or locked account is shown greyed. */
class AccountLoader {
    fun load(emps: EmpsWrapper): AccountListUiModel = AccountListUiModel(emps.emps.map {
        val inactive = it.isDisabled || it.isLocked
        AccountUiModel(
            name = it.name,
            sellerId = it.sellerId,
            isDisabled = it.isDisabled,
            isLocked = it.isLocked,
            isEmailConfirmed = it.isEmailConfirmed,
            backgroundColor = if (inactive) R.color.placeholder else R.color.white,
            pressedBackgroundColor = R.color.surface_highlight,
            arrowTintColor = if (inactive) R.color.icon_disabled else R.color.accent,
            accountIconDrawable = R.drawable.ic_account,
        )
    })
}
