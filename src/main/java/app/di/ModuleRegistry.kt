/*
 * Holds Koin instance factories for one registry: registerFactory files each factory under a key
 * built from its definition, and single-instance factories go into a set. Two registries are equal
 * only when they share the random id drawn at construction, so separately built registries never
 * compare equal.
 */
package app.di

import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import java.util.UUID

internal class ModuleRegistry(
	val enabled: Boolean,
) {
	private val scopeId: String = UUID.randomUUID().toString()
	val beanRegistry = HashSet<SingleInstanceFactory<*>>()
	val factoryRegistry = HashMap<String, InstanceFactory<*>>()
	val rootRegistry = HashSet<Any>()
	val scopeRegistry = ArrayList<Any>()

	fun registerFactory(instanceFactory: InstanceFactory<*>) {
		// The mapping key is derived from the factory's definition
		val definition = instanceFactory.beanDefinition
		val name = indexKey(definition.primaryType, definition.qualifier, definition.scopeQualifier)
		// A second factory with the same primary type, qualifier and scope qualifier replaces the
		// first in the map.
		putFactory(name, instanceFactory)
	}

	fun addInstance(instance : SingleInstanceFactory<*>)
	{
		beanRegistry.add(instance)
	}

	fun putFactory(mapping: String, factory : InstanceFactory<*>)
	{
		factoryRegistry[mapping] = factory
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ModuleRegistry) return false
		return scopeId == other.scopeId
	}

	override fun hashCode(): Int {
		return scopeId.hashCode()
	}
}
