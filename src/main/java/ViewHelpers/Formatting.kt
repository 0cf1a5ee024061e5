package ViewHelpers

/** Whether the receipt hides the brand's logo and shows its footer text instead; the brand shows its logo. */
@JvmField
val hideLogo: Boolean = false
