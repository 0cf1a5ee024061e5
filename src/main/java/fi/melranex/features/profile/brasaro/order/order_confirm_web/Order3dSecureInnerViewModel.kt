package fi.melranex.features.profile.brasaro.order.order_confirm_web

import app.coroutines.BaseViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel

/** The 3-D Secure page's own view model: the page opens its dialogs through [navigator]. */
class Order3dSecureInnerViewModel(val navigator: NavigationViewModel) : BaseViewModel(0)
