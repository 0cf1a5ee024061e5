package ui

import app.account.ui2.LoginAction
import app.account.ui2.SimpleAction

/** The state of the account choice while a chosen account is redeemed: the loader shows. */
val SelectingAccount: LoginAction get() = SimpleAction.Primary
