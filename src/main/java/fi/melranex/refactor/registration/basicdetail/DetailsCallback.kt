/*
 * Accepts a BasicDetailUiModel and ignores it, so invoking this callback has no effect at all.
 */
package fi.melranex.refactor.registration.basicdetail

import app.registration.ui.BasicDetailUiModel

internal class DetailsCallback : suspend (BasicDetailUiModel) -> Unit {

    override suspend operator fun invoke(details: BasicDetailUiModel) = Unit
}
