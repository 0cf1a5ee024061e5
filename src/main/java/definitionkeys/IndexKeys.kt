package definitionkeys

import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** Koin's mapping key of a type, qualifier and scope. */
object IndexKeys {
    fun indexKey(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String = org.koin.core.definition.indexKey(type, qualifier, scopeQualifier)
}
