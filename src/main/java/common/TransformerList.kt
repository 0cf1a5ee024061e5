package common

import transform.Transformer

/** The transformers that one TransformingInflater applies, in order. */
class TransformerList(capacity: Int) {
    val items = ArrayList<Transformer>(capacity)

    fun add(transformer: Transformer) {
        items.add(transformer)
    }
}
