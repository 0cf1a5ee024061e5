/*
 * Keeps the latest value and a running summary for each listener, pushes every setValue to all
 * registered listeners, and replays the latest value to a new listener.
 */
package app.metrics

class ValueTracker : ValueSource {
    /**
     * NaN means no value has been set yet, so addListener sends nothing.
     */
    var latest = Double.NaN
    val listeners = mutableMapOf<ValueListener, Summary>()
    override fun setValue(value: Double) {
        latest = value
        synchronized(listeners) {
            listeners.keys.forEach {
                notifyListener(it, value)
            }
        }
    }
    override fun addListener(listener: ValueListener) {
        val value = latest
        synchronized(listeners) {
            // Adding the same listener again resets its summary.
            listeners[listener] = Summary.EMPTY
        }
        if (!value.isNaN()) notifyListener(listener, value)
    }
    override fun removeListener(listener: ValueListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    fun notifyListener(listener: ValueListener, value: Double) {
        val last = listeners[listener] ?: Summary.EMPTY
        // For example, with count 2 and mean 3, a new value 6 gives n 3 and mean (2*3+6)/3 = 4.
        val n = last.count + 1
        // Running mean over every value this listener has received
        val mean = (last.count * last.mean + value) / n
        val newSummary = Summary(
            count = n,
            min = kotlin.math.min(value, last.min),
            max = kotlin.math.max(value, last.max),
            mean = mean
        )
        listener.onValue(newSummary)
        synchronized(listeners) {
            listeners[listener] = newSummary
        }
    }
}
