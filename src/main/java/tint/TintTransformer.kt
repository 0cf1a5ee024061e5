package tint

import transform.Transformer

/** Tints one kind of view (TransformingInflater.applyTintTransforms reads the type). */
class TintTransformer(val type: Int) : Transformer
