/*
 * Fragment that hosts BrasaRoViewModel through the shared navigation base fragment.
 */
package fi.melranex.features.profile.brasaro

import app.navigation.BaseViewModelNavFragment

class BrasaRoHostFragment : BaseViewModelNavFragment<BrasaRoViewModel>(2131820547, BrasaRoViewModel::class)
