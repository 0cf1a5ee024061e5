package listeners

/** What an info dialog's button tells the screen that showed it. */
interface InfoDialogListener {
    fun onButtonClicked()
}
