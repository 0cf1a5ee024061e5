/*
 * Returns each event unchanged; all instances are equal and share one constant hash code.
 */
package eventserialization

class IdentityEventMapper : EventMapper {
  override fun map(event: Any): Any? {
    return event
  }

  override fun equals(other: Any?): Boolean {
    return other is IdentityEventMapper
  }

  override fun hashCode(): Int {
    return 0
  }
}
