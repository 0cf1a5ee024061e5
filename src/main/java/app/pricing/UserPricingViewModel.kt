package app.pricing

import androidx.lifecycle.ViewModel
import app.ui.helpers.PriceFormatter
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser

/** A view model with the user and the price formatter (DefinitionFactory 20). */
class UserPricingViewModel(val retrieveUser: RetrieveUser, val priceFormatter: PriceFormatter) : ViewModel()
