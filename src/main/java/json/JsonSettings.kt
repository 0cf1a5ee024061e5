package json

/** kotlinx-serialization's Json builder under its short name. */
typealias JsonSettings = kotlinx.serialization.json.JsonBuilder
