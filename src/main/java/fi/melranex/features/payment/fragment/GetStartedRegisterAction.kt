/*
 * Starts registration on the in-app register screen when the is_show_register flag holds, and
 * otherwise opens the register web address.
 */
package fi.melranex.features.payment.fragment

import app.navigation3.ActionGetStartedFragmentToRegister
import fi.melranex.R
import app.resourcestring.ResourceStringKeys

suspend fun GetStartedViewModel.registerAction() = if (resources.getBooleanResource(R.bool.is_show_register))
    attachable.navigate(ActionGetStartedFragmentToRegister(false), GetStartedNavOptions(2))
else
    attachable.openUrl(ResourceStringKeys.UrlRegister)
