package accountflow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.k0_2
import app.account.ui.EditEmailNewEmailFragment
import fi.melranex.features.profile.account.EditEmailPasswordFragment
import fi.melranex.features.profile.account.EditEmailScreens

/** The email change's pages, one per [EditEmailScreens] position; the loading step shows an empty page. */
class EditEmailPagerAdapter(manager: FragmentManager) : k0_2(manager) {
    override fun c(): Int = EditEmailScreens.values().size

    override fun j(i: Int): Fragment = when (i) {
        EditEmailScreens.NewEmail.position -> EditEmailNewEmailFragment()
        EditEmailScreens.Password.position -> EditEmailPasswordFragment()
        else -> Fragment()
    }
}
