/*
 * Wraps a factory lambda so that an untyped call produces a nullable ViewModel that has been
 * registered with Coroutines.track. The entry point is invoke, which accepts (Any?, Any?) as a
 * two-argument function type. It casts the arguments to Scope and FactoryParameters, then
 * delegates to create. create calls the stored lambda, casts the result, tracks it against the
 * same scope, and returns it. The two constructor values are the only state, and variant affects
 * nothing except which identical when branch runs.
 */
package app.di3

import androidx.lifecycle.ViewModel
import org.koin.core.scope.Scope
import parameters.FactoryParameters
import app.logging.lazy.Coroutines

/**
 * factory is invoked anew on every call, with no caching here. variant accepts any Int, and
 * anything not in 0 to 28 falls to else.
 */
class IndexedViewModelFactoryCopy(val factory: (Scope, FactoryParameters) -> Any?, val variant: Int) :
	(Any?, Any?) -> Any? {
	/**
	 * The first parameter must be a Scope and the second a FactoryParameters. Swapped, mistyped or
	 * null arguments make the cast throw before the factory is called.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? =
		when (variant) {
			// All branches, including else, perform the same cast-and-create call, so for example
			// variant 0 and variant 100 behave alike.
			0 -> create(p1 as Scope, p2 as FactoryParameters)
			1 -> create(p1 as Scope, p2 as FactoryParameters)
			2 -> create(p1 as Scope, p2 as FactoryParameters)
			3 -> create(p1 as Scope, p2 as FactoryParameters)
			4 -> create(p1 as Scope, p2 as FactoryParameters)
			5 -> create(p1 as Scope, p2 as FactoryParameters)
			6 -> create(p1 as Scope, p2 as FactoryParameters)
			7 -> create(p1 as Scope, p2 as FactoryParameters)
			8 -> create(p1 as Scope, p2 as FactoryParameters)
			9 -> create(p1 as Scope, p2 as FactoryParameters)
			10 -> create(p1 as Scope, p2 as FactoryParameters)
			11 -> create(p1 as Scope, p2 as FactoryParameters)
			12 -> create(p1 as Scope, p2 as FactoryParameters)
			13 -> create(p1 as Scope, p2 as FactoryParameters)
			14 -> create(p1 as Scope, p2 as FactoryParameters)
			15 -> create(p1 as Scope, p2 as FactoryParameters)
			16 -> create(p1 as Scope, p2 as FactoryParameters)
			17 -> create(p1 as Scope, p2 as FactoryParameters)
			18 -> create(p1 as Scope, p2 as FactoryParameters)
			19 -> create(p1 as Scope, p2 as FactoryParameters)
			20 -> create(p1 as Scope, p2 as FactoryParameters)
			21 -> create(p1 as Scope, p2 as FactoryParameters)
			22 -> create(p1 as Scope, p2 as FactoryParameters)
			23 -> create(p1 as Scope, p2 as FactoryParameters)
			24 -> create(p1 as Scope, p2 as FactoryParameters)
			25 -> create(p1 as Scope, p2 as FactoryParameters)
			26 -> create(p1 as Scope, p2 as FactoryParameters)
			27 -> create(p1 as Scope, p2 as FactoryParameters)
			28 -> create(p1 as Scope, p2 as FactoryParameters)
			else -> create(p1 as Scope, p2 as FactoryParameters)
		}
	
	/**
	 * Typed entry that invoke delegates to. as ViewModel? lets a null factory result through, and
	 * that null is still passed to Coroutines.track. A non-ViewModel result throws
	 * ClassCastException before any tracking happens.
	 */
	fun create(scope: Scope, parameters: FactoryParameters): ViewModel? {
		// Under invoke this is the second check of the same variant, so the branch taken matches
		// the one already chosen there.
		return when (variant) {
			// The factory runs first, then tracking, then also returns the model unchanged. An
			// exception from track means no model reaches the caller.
			0 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			1 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			2 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			3 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			4 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			5 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			6 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			7 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			8 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			9 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			10 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			11 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			12 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			13 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			14 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			15 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			16 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			17 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			18 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			19 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			20 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			21 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			22 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			23 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			24 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			25 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			26 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			27 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			// Variant 28, like every other value, including those handled by else, performs the
			// same factory call, cast and tracking.
			28 -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
			else -> {
				(factory(scope, parameters) as ViewModel?).also { model ->
				Coroutines.track(scope, model)				}
			}
		}
	}
}
