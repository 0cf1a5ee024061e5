package providers

/** Koin's FactoryInstanceFactory under its short name. */
typealias FactoryProvider<T> = org.koin.core.instance.FactoryInstanceFactory<T>
