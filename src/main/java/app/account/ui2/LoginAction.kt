package app.account.ui2

/**
 * What the account choice after login hands its screen: the loaded list, a chosen account, an error
 * or a plain step (SimpleAction).
 */
abstract class LoginAction
