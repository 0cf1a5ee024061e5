/*
 * Value pairing a view id with a document version number.
 */
package app.view

data class View(val viewId: String, val documentVersion: Long)
