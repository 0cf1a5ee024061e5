package args

/** The verified old password that the new-password step gets as its argument. */
data class OldPassword(val value: String)
