/*
 * Holds a message, a throwable and a thread dump list for reporting. Equality and hashing compare
 * all three values, so two records differ whenever any one of them differs.
 */
package app.diagnostics

import app.helpers.CommonHelpers

public class Rum(public val message: String,
public val throwable: Throwable,
public val threads: List<ThreadDump>) : CommonHelpers() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rum) return false

        if (throwable != other.throwable) return false
        if (message != other.message) return false
        if (threads != other.threads) return false

        return true
    }

    override fun toString(): String {
        return "Rum(throwable=$throwable, message=$message, threads=$threads)"
    }

    override fun hashCode(): Int {
        // Hashes the same three fields as equals, so equal records always hash alike.
        var result = throwable.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + threads.hashCode()
        return result
    }
}
