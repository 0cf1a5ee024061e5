package app.di3

import androidx.lifecycle.ViewModel
import org.koin.core.scope.Scope
import parameters.FactoryParameters
import app.logging.lazy.Coroutines.track

/**
 * Called with a scope and its parameters. Each invocation runs block once and tracks the result
 * against the scope it was built in.
 */
class ScopedFactoryShort(
	@JvmField val block: Scope.(FactoryParameters) -> ViewModel,
	// Index of the merged definition; every kind is built the same way.
	@JvmField val kind: Int,
) : Function2<Scope, FactoryParameters, ViewModel> {

	/**
	 * Any Int kind is accepted: values past 25 or below 0 reach else, which builds the same way.
	 */
	override fun invoke(p1: Scope, p2: FactoryParameters): ViewModel = when (kind) {
		0 -> p1.create(p2)
		1 -> p1.create(p2)
		2 -> p1.create(p2)
		3 -> p1.create(p2)
		4 -> p1.create(p2)
		5 -> p1.create(p2)
		6 -> p1.create(p2)
		7 -> p1.create(p2)
		8 -> p1.create(p2)
		9 -> p1.create(p2)
		10 -> p1.create(p2)
		11 -> p1.create(p2)
		12 -> p1.create(p2)
		13 -> p1.create(p2)
		14 -> p1.create(p2)
		15 -> p1.create(p2)
		16 -> p1.create(p2)
		17 -> p1.create(p2)
		18 -> p1.create(p2)
		19 -> p1.create(p2)
		20 -> p1.create(p2)
		21 -> p1.create(p2)
		22 -> p1.create(p2)
		23 -> p1.create(p2)
		24 -> p1.create(p2)
		25 -> p1.create(p2)
		else -> p1.create(p2)
	}

	// Builds the view model from the definition and hands it to track() together with its scope.
	fun Scope.create(parameters: FactoryParameters): ViewModel = block(parameters).also { track(this@create, it) }

}
