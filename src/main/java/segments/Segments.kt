package segments

/** The marker that stands in a list of segments once it is closed. */
object SegmentMarkers {
    @JvmField
    val CLOSED = Any()
}

/** One segment of a list of segments. */
open class SegmentNode
