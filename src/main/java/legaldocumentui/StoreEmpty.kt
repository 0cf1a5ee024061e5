package legaldocumentui

import app.ui.helpers.BrandResources

/** The texts of the legal-document screen. */
class StoreEmpty(val brandResources: BrandResources)
