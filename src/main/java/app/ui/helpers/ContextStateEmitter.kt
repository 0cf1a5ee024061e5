package app.ui.helpers

import android.content.Context

/** Holds the app context for DefinitionDispatcher 10. */
class ContextStateEmitter(val context: Context)
