/*
 * Supplies a fragment with no view of its own, because onCreateView returns null and nothing is
 * inflated.
 */
package fi.melranex.ui.main.wrapper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fi.melranex.refactor.base.BaseFragment

class EmptyFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        null
}
