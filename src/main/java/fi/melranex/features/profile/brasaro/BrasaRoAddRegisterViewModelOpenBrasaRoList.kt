package fi.melranex.features.profile.brasaro

import app.brasaro.BrasaRoState
import fi.melranex.R

/**
 * Back to the tag list once the new tag is added: the add and register screens close.
 */
internal fun BrasaRoState.openBrasaRoList() = launchJob {
    attachable.close(R.id.brasaRoListFragment, false)
}
