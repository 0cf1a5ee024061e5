/*
 * Lets a class reach Koin's get and inject as a KoinComponent.
 */
package component

typealias ComponentOwner = org.koin.core.component.KoinComponent
