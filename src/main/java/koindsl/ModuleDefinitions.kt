/*
 * A definition becomes a single-instance factory indexed in the module; register is the same step
 * under a second name.
 */
package koindsl

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Koin's single-definition step of its module DSL, under its short name. */
object ModuleDefinitions {
    @OptIn(KoinInternalApi::class)
    fun <T> createSingleFactory(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
        val factory = SingleInstanceFactory(definition)
        // Without this indexing the module would not resolve the type to this factory.
        module.indexPrimaryType(factory)
        return factory
    }

    fun <T> register(definition: BeanDefinition<T>, module: Module) = createSingleFactory(definition, module)
}
