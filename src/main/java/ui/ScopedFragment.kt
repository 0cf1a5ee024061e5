package ui

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.scope.Scope

/** A screen with a Koin scope and view models of its own, inside the nearest such screen, its [parent]. */
interface ScopedFragment : ViewModelStoreOwner {
    val parent: ScopedFragment?

    fun getKoinScope(): Scope

    fun getCreationExtras(): CreationExtras

    fun getArgumentsOrEmpty(): Bundle
}
