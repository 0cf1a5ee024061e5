package model

/** A latitude/longitude box; the map keeps the cached items that lie inside it. */
data class BoundingBox(val minLat: Double, val maxLat: Double, val minLng: Double, val maxLng: Double)
