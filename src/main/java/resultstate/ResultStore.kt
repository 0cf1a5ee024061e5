package resultstate

import app.ui.helpers.BrandResources

/** Holds the brand resources for DefinitionDispatcher 16. */
class ResultStore(val resources: BrandResources)
