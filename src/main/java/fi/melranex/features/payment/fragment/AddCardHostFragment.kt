/*
 * Declares a navigation fragment bound to AddCardViewModel, with all of its behaviour coming from
 * the base class.
 */
package fi.melranex.features.payment.fragment

import fi.melranex.features.payment.AddCardViewModel
import app.navigation.BaseViewModelNavFragment

class AddCardHostFragment : BaseViewModelNavFragment<AddCardViewModel>(2131820544, AddCardViewModel::class)
