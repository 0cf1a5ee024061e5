package app.ui3

/** Receives the position in the account list of the row that was clicked. */
interface AccountInteraction {
    fun onAccountClick(position: Int)
}
