/*
 * Checks that a component has the type chosen by type: 0 expects an Activity, 1 a platform
 * Fragment and any other value F_2. Both methods only perform this cast, which throws
 * ClassCastException on a mismatch.
 */
package app.tracking

import android.app.Activity
import android.app.Fragment
import androidx.fragment.app.F_2

class ComponentInjector(val type: Int) : AuthenticationLoginViewModel {
    override fun injectComponent(component: Any) {
        when (type) {
            0 -> component as Activity
            1 -> component as Fragment
            else -> component as F_2
        }
    }

    override fun injectComponentAlt(component: Any) {
        when (type) {
            0 -> component as Activity
            1 -> component as Fragment
            else -> component as F_2
        }
    }

    // Equality depends only on the class, so instances of every type compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return ComponentInjector::class.java == other?.javaClass
    }

    /**
     * Hashes the class alone, so it agrees with equals.
     */
    override fun hashCode(): Int {
        return ComponentInjector::class.java.hashCode()
    }
}
