/*
 * Navigates to a fixed action id with GetStartedNavOptions(4), passing no arguments.
 */
package fi.melranex.features.payment.fragment

import androidx.navigation.ActionOnlyNavDirections

suspend fun GetStartedViewModel.openLoginAction() =
    attachable.navigate(ActionOnlyNavDirections(2131361896), GetStartedNavOptions(4))
