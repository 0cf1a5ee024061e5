package transform

/** A view transform that app.inflater.TransformingInflater applies to each inflated view. */
interface Transformer
