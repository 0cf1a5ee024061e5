/*
 * Update information shows when either flag is true.
 */
package fi.melranex.features.profile.account

class ShowUpdateInformationCombiner {

        suspend operator fun invoke(a: Boolean, b: Boolean): Boolean = a || b
}
