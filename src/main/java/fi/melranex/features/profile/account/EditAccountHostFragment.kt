/*
 * Hosts the account navigation graph and supplies its EditAccountViewModel.
 */
package fi.melranex.features.profile.account

import app.navigation.BaseViewModelNavFragment
import fi.melranex.R

class EditAccountHostFragment : BaseViewModelNavFragment<EditAccountViewModel>(R.navigation.nav_account, EditAccountViewModel::class)
