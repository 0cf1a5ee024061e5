package extensions

import fi.melranex.customview.ProfileEditText

/** Opens the field as a tap does: focusing it runs its own line and hint animations. */
fun ProfileEditText.animateEditText() {
    editText.requestFocus()
}
