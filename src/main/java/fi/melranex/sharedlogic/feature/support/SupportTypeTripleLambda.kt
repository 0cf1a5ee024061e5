/*
 * Suspending function object that builds a SupportTypeTriple from two non-null strings and a
 * nullable third, in order.
 */
package fi.melranex.sharedlogic.feature.support

import supporttype.SupportTypeTriple

internal class SupportTypeTripleLambda : suspend (String, String, String?) -> SupportTypeTriple {
    override suspend operator fun invoke(first: String, second: String, third: String?): SupportTypeTriple {
        return SupportTypeTriple(first, second, third)
    }
}
