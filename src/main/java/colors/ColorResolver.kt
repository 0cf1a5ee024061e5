package colors

/** The colour resolver under the name that the views import. */
typealias ColorResolver = app.compat.ColorResolver
