package app.ui.helpers

import androidx.lifecycle.MutableLiveData

/** A value holder that observers follow: LiveData that its owner sets. */
typealias StoreUpdate<T> = MutableLiveData<T>
