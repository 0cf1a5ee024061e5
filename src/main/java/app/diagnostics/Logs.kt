/*
 * Describes a crash report holding the thread name, the throwable, a timestamp, a message and a
 * dump of the threads. The logger name is fixed to "crash" for every instance. Equality, hashing
 * and the text form cover all these values, including the constant logger name.
 */
package app.diagnostics

import app.helpers.CommonHelpers

public class Logs(public val threadName: String,
public val throwable: Throwable,
public val timestamp: Long,
public val message: String,
public val threads: List<ThreadDump>) : CommonHelpers() {
    /**
     * A computed getter, so it is not a constructor value and is identical across instances.
     */
    public val loggerName: String
        get() = "crash"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Logs) return false
        if (threadName != other.threadName) return false
        if (throwable != other.throwable) return false
        if (timestamp != other.timestamp) return false
        if (message != other.message) return false
        if (loggerName != other.loggerName) return false
        if (threads != other.threads) return false

        return true
    }

    override fun toString(): String {
        return "Logs(threadName=$threadName, throwable=$throwable, timestamp=$timestamp, message=$message, loggerName=$loggerName, threads=$threads)"
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order as equals, multiplying by 31 at each step.
        var result = threadName.hashCode()
        result = 31 * result + throwable.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + loggerName.hashCode()
        result = 31 * result + threads.hashCode()
        return result
    }
}
