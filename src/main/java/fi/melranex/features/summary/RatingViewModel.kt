package fi.melranex.features.summary

import com.bumptech.glide.d_2
import fi.melranex.core.util.createSignal
import fi.melranex.core.util.transformLatest
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import storage.ApiService
import app.coroutines.BaseViewModel

/**
 * Every storage call casts apiService to SharedPreferencesStore, so it must be one at runtime.
 */
class RatingViewModel(val apiService: ApiService, val navigation: NavigationViewModel) :
	BaseViewModel(0) {

	val events = createSignal<(() -> Unit)?>()

	/**
	 * SUSPENSION: suspend/coroutines
	 */
	suspend fun incrementCounter() {
		(apiService as SharedPreferencesStore).observe<Int>("ratingDialogCounter")
			.transformLatest { emit(it ?: 0) }
			.first().let { (apiService as SharedPreferencesStore).putValue("ratingDialogCounter", it + 1) }
	}

	override fun onCreate() {
		launch { ratingOnCreateAction(this@RatingViewModel) }

		val store = apiService as SharedPreferencesStore
		// Reacts to both settings together; unset values default to enabled and a counter of 0.
		d_2.f(
			store.observe<Boolean>("ratingDialogEnabled")
			.transformLatest { emit(it ?: true) },
			store.observe<Int>("ratingDialogCounter")
			.transformLatest { emit(it ?: 0) },
		) { enabled, counter ->
			ratingOnCombineAction(this)(enabled, counter)
		}
	}

	fun positive() {
		launch { ratingPositiveAction(this@RatingViewModel) }
	}

	fun negative() {
		launch { ratingNegativeAction(this@RatingViewModel) }
	}

	fun postpone() {
		launch { ratingPostponeAction(this@RatingViewModel) }
	}
}
