package token

/** Handed to the payment repository beside its sources; no member of it is called. */
class TokenStore
