/*
 * Runs a rating dialog whose state is kept in a key-value store that the code casts to
 * SharedPreferencesStore. On create it launches a start-up block. It also hands the enabled flag
 * (missing means true) and the dialog counter (missing means 0) to ratingOnCreateCountBlock
 * through d_2.f. The positive, negative and postpone actions each launch their own block.
 */
package fi.melranex.features.summary

import com.bumptech.glide.d_2
import fi.melranex.core.util.createSignal
import kotlinx.coroutines.flow.transformLatest
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import kotlinx.coroutines.flow.first
import storage.KeyValueStore as ApiService
import storage.observe
import app.coroutines.BaseViewModel

class RatingViewModel(val apiService: ApiService, val navigation: NavigationViewModel) :
	BaseViewModel(0) {

	val reviewRequests = createSignal<Unit>()

	val store get() = apiService

	/**
	 * Reads the counter once, treating a missing value as 0, and writes it back plus one; for
	 * example, a missing counter becomes 1.
	 */
	suspend fun incrementCounter() {
		(apiService as SharedPreferencesStore).observe<Int>("ratingDialogCounter")
			.transformLatest { emit(it ?: 0) }
			.first().let { (apiService as SharedPreferencesStore).putValue("ratingDialogCounter", it + 1) }
	}

	override fun onCreate() {
		launchJob { ratingOnCreateBlock() }

		val store = apiService as SharedPreferencesStore
		d_2.f(
			store.observe<Boolean>("ratingDialogEnabled")
			.transformLatest { emit(it ?: true) },
			store.observe<Int>("ratingDialogCounter")
			.transformLatest { emit(it ?: 0) },
		) { enabled, counter ->
			ratingOnCreateCountBlock(enabled, counter)
		}.launchDefault {}
	}

	fun positive() {
		launchJob { ratingPositiveBlock() }
	}

	fun negative() {
		launchJob { ratingNegativeBlock() }
	}

	fun postpone() {
		launchJob { ratingPostponeBlock() }
	}
}
