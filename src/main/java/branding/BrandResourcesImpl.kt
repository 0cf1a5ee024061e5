package branding

import app.ui.helpers.BrandResources

/** The brand resources that BrandResourcesFactory wraps; no member of it is called. */
class BrandResourcesImpl(val resources: BrandResources)
