package fi.melranex.features.invoice.fragment

import android.view.View
import android.view.ViewGroup
import app.databinding.InvoiceFragmentBinding
import app.databinding.ToggleRowBinding
import app.listeners2.ToolbarController
import fi.melranex.R
import ui.layout.LayoutFragment

// The names under which the invoice list reads the members of the classes it is built on.

/** The toolbar's label, which shows the history title beside the invoices' one. */
internal val ToggleRowBinding.secondaryText: View get() = firstLabel

internal fun ToggleRowBinding.setSecondaryTitle(title: String) = setLabel(title)

internal fun ToolbarController.attachView(group: ViewGroup?) = ToolbarController.attachView(this, group)

internal fun LayoutFragment.beforeCreateView() = markReady()

/** The pay button under the invoice list. */
internal val InvoiceFragmentBinding.firstButton: View? get() = root.findViewById(R.id.bottomView)
