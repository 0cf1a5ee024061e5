/*
 * Adapts an untyped two-argument call into building a typed view model and passes each result to
 * Coroutines.track. Callers can treat an instance as a plain function from (Any?, Any?) to Any?.
 * invoke casts the two arguments to Scope and FactoryParameters and forwards them to create.
 * create runs the stored factory lambda, casts its result to a nullable ViewModel, hands scope and
 * model to Coroutines.track, and returns the model. The variant number is set at construction and
 * only picks a when branch, and every branch in both methods performs the same steps.
 */
package app.di3

import androidx.lifecycle.ViewModel
import org.koin.core.scope.Scope
import parameters.FactoryParameters
import app.logging.lazy.Coroutines

/**
 * The factory lambda runs once per call, so each call yields a fresh object only if the lambda
 * builds one. variant may be any Int; values outside 0 to 28 go to the else branch.
 */
class IndexedViewModelFactory(val factory: (Scope, FactoryParameters) -> Any?, val variant: Int) :
	(Any?, Any?) -> Any? {
	/**
	 * Argument order matters. The first argument must be a Scope and the second a
	 * FactoryParameters, or the cast throws before the factory runs. A null in either position
	 * also throws, because both cast targets are non-null types.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? =
		when (variant) {
			// Every numbered branch and the else branch make the same create call, so variant 7
			// and variant -3 run identical code.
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
	 * Can be called directly with typed arguments, which skips the casts in invoke. The factory
	 * result is cast with as ViewModel?, so a null result passes through and is still handed to
	 * Coroutines.track. A non-null value of another type throws ClassCastException, and track is
	 * never reached.
	 */
	fun create(scope: Scope, parameters: FactoryParameters): ViewModel? {
		// When called through invoke, the variant check runs a second time here, and it picks the
		// same branch it picked there.
		return when (variant) {
			// also returns the model unchanged after tracking, so the caller gets exactly the
			// object the factory produced. If track throws, nothing is returned.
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
			// Variant 28, and any value above it or below 0, ends in this same sequence of factory
			// call, cast and tracking.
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
