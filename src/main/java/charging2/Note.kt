package charging2

import kotlinx.serialization.Serializable

/**
 * NoteSerializer calls the secondary constructor with arguments in the order value, seen,
 * valueType.
 */
@Serializable(with = NoteSerializer::class)
data class Note(
  val value: Double,
  val valueType: String,
) {
  companion object {}

  // Bits of seen mark the decoded properties; the others take their defaults.
  constructor(value: Double, seen: Int, valueType: String?) : this(
      if ((seen and 1) == 0) 0.0 else value,
      if ((seen and 2) == 0) "" else valueType!!,
  )
}
