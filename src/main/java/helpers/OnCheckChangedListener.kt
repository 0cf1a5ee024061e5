/*
 * A fun interface, so a lambda taking the checked Boolean implements it.
 */
package helpers

fun interface OnCheckChangedListener {
    fun onChanged(checked: Boolean)
}
