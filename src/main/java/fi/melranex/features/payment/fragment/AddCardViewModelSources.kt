package fi.melranex.features.payment.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavOptionsBuilder
import app.ui3.ViewModelInitializer
import fi.melranex.features.payment.AddCardViewModel
import fi.melranex.refactor.base.BaseFragment
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Where a screen of the add-card graph takes a view model from. */
internal fun interface ViewModelSource<VM> {
    fun create(fragment: BaseFragment): VM
}

internal fun <VM> BaseFragment.viewModel(source: ViewModelSource<VM>): VM = source.create(this)

/**
 * The add-card state that the graph's host (AddCardHostFragment) created, so that the card page and
 * the card-added screen share its flow; a screen shown outside the host keeps its own.
 */
internal val AddCardViewModelFactory = ViewModelSource { fragment ->
    val owner = generateSequence<Fragment>(fragment) { it.parentFragment }.filterIsInstance<AddCardHostFragment>().firstOrNull() ?: fragment
    ViewModelInitializer(0, owner, AddCardViewModel::class, null).invoke() as AddCardViewModel
}

/** The card page's own view model, over the activity's navigation and the graph's add-card state. */
internal val PaymentAddCardViewModelFactory = ViewModelSource { fragment ->
    val navigation = fragment.getViewModel<NavigationViewModel>()
    val addCard = AddCardViewModelFactory.create(fragment)
    val factory = viewModelFactory { initializer { PaymentAddCardViewModel(navigation, addCard, fragment.get()) } }
    ViewModelProvider(fragment, factory)[PaymentAddCardViewModel::class.java]
}

/**
 * The success icon of the card-added screen, named where the card page navigates there: that
 * screen's layout shows [imageDrawable] itself, so the navigation options carry nothing for it.
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
internal fun NavOptionsBuilder.successIcon(imageDrawable: Int) = Unit
