@file:JvmName("LifecycleShortNames")

package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

// androidx.lifecycle under the short names that the app's files use.

typealias Z_2 = SavedStateHandle
typealias h0_2 = ViewModel
typealias n0_2 = ViewModelStore

/** ViewModelProvider under its short name: a = get (class first). */
open class m0_2(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) :
    ViewModelProvider(store, factory, extras) {

    open fun <T : ViewModel> a(modelClass: Class<T>, key: String): T = get(key, modelClass)
}
