package providers

/** Koin's FactoryInstanceFactory under its short name. */
typealias FactoryProvider<T> = org.koin.core.instance.FactoryInstanceFactory<T>

/** The bean definition of a factory, under the name its callers use. */
val <T> FactoryProvider<T>.definition get() = beanDefinition
