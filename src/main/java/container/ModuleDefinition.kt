package container

/** Koin's Module under its short name. */
typealias ModuleDefinition = org.koin.core.module.Module

/** Whether the module's singletons are created at start, in the forms that its callers use. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val ModuleDefinition.createdAtStart: Boolean get() = _createdAtStart

@JvmName("createdAtStartFlag")
fun ModuleDefinition.getCreatedAtStart() = createdAtStart
