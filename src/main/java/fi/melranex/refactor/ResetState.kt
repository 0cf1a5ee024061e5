package fi.melranex.refactor

/** Resets the activity's loading overlay, as a screen does after its step has failed: hides it at once. */
fun MelranexFragmentViewModel.resetState() = dismiss()
