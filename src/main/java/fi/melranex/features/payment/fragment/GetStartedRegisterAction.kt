package fi.melranex.features.payment.fragment

import fi.melranex.R
import app.resourcestring.ResourceStringKeys

/**
 * With is_show_register off, registration opens as a resource URL instead.
 */
suspend fun GetStartedViewModel.registerAction() = if (resources.booleanFor(R.bool.is_show_register))
    attachable.navigate(ActionGetStartedFragmentToRegister(false), GetStartedNavOptions(2))
else
    attachable.openResourceUrl(ResourceStringKeys.UrlRegister)
