/*
 * Serializes whatever the mapper turns a model into; a null mapping returns null without calling
 * the serializer.
 */
package eventserialization

import serialization.JsonSerializer

class MappedEventSerializer(val mapper: EventMapper, val serializer: JsonSerializer) : JsonSerializer {
  override fun serialize(model: Any): String? {
    return mapper.map(model)?.let { serializer.serialize(it) }
  }
}
