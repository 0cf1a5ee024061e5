/*
 * Returns the title top margin in pixels. The plain margin is used only when title and subtitle
 * are both non-null and empty. Example: title "" and subtitle null give the default margin.
 */
package fi.melranex.ui.common.dialog

import fi.melranex.R

fun SolidLoadingViewModel.computeTitleMargin(title: CharSequence?, subtitle: CharSequence?): Float {
    val margin = if (title?.isEmpty() == true && subtitle?.isEmpty() == true) {
        R.dimen.solidwash_loading_title_top_margin
    } else {
        R.dimen.solidwash_loading_title_top_margin_default
    }
    return resources.context.resources.getDimension(margin)
}
