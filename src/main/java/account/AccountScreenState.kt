package account

/** The account screen's state holder that the account module registers; nothing reads it yet. */
class AccountScreenState
