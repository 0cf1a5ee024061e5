/*
 * Describes one thread in a dump: its name, its state, its stack text and whether it is the thread
 * that crashed. Equality and hashing cover all four values, which lets lists of dumps compare
 * element by element.
 */
package app.diagnostics

public class ThreadDump(
  public val name: String,
  public val state: String,
  public val stack: String,
  public val crashed: Boolean,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ThreadDump) return false

    if (name != other.name) return false
    if (state != other.state) return false
    if (stack != other.stack) return false
    if (crashed != other.crashed) return false

    return true
  }

  override fun toString(): String {
    return "ThreadDump" +
       "(name=$name, state=$state, stack=$stack, crashed=$crashed)"
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + state.hashCode()
    result = 31 * result + stack.hashCode()
    // The crashed flag adds 1 when set and 0 otherwise.
    result = 31 * result + (if (crashed) 1 else 0)
    return result
  }
}
