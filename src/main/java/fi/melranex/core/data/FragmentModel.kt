package fi.melranex.core.data

/** [FlowsHandler] under the name the add-card screen's configure takes it. */
typealias FragmentModel = FlowsHandler
