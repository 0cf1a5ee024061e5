/*
 * Supplies a fragment's arguments Bundle as a no-argument function, and throws
 * IllegalStateException when the fragment has no arguments.
 */
package fi.melranex.features.profile.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class AccountHistoryNavArgsLambda(private val fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
