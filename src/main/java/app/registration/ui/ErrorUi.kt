package app.registration.ui

import app.helpers.CommonHelpers

data class ErrorUi(val error: String,val title : String?) : CommonHelpers() {
    /**
     * Prints as "Error(...)"; a null title appears as "title=null".
     */
    override fun toString(): String = "Error(error=$error, title=$title)"
}
