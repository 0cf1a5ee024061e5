package fi.melranex.refactor.ui.widget.common.type

/** Which side follows the other in aspect-ratio sizing: Vertical sets height from width. */
enum class RatioPivot { Vertical, Horizontal, Undefined }
