package app.state

import app.ui.helpers.BrandResources

/** Holds the brand resources for DefinitionDispatcher 17. */
class StateMapper(val resources: BrandResources)
