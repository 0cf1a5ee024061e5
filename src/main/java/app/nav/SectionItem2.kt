/*
 * Wraps a text as a SnackbarMessage built with -1 and null.
 */
package app.nav

class SectionItem2(val text: CharSequence) : SnackbarMessage(-1, null)
