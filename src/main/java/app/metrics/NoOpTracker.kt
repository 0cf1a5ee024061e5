/*
 * Accepts values and listener changes but does nothing with them, so listeners never receive a
 * value.
 */
package app.metrics

class NoOpTracker : ValueSource, ListenerRegistry {
    override fun setValue(value: Double) {}
    override fun addListener(listener: ValueListener) {}
    override fun removeListener(listener: ValueListener) {}

}
